/*
 * Data holder for one renderable part; SceneNode.updateBones fills matrices from the bone nodes
 * and offsets in boneTransforms.
 */
package scene;

import com.badlogic.gdx.graphics.g3d.Material;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.ArrayMap;

public class Bone {
	public boolean active = true;
	public Material material;
	public ArrayMap<SceneNode, Matrix4> boneTransforms;
	public Matrix4[] matrices;
	public Placement placement;
}
