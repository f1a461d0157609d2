package scene;

import com.badlogic.gdx.math.Matrix4;

import l1.c_2;

/**
 * updateBones fills matrices only when boneTransforms size equals matrices length.
 */
public class Bone {
	public boolean active = true;
	public c_2 model;
	public f2.b_2<SceneNode, Matrix4> boneTransforms;
	public Matrix4[] matrices;
	public Placement placement;
}
