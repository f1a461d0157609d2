/*
 * Scene-graph node that keeps position, rotation and scale, a local matrix built from them and a
 * world matrix combined with the parent's. updateAll walks the subtree top-down and rebuilds local
 * and then world for each node, so every parent is current before its children read it.
 * updateBones reads the world matrices of bone nodes, so it gives current results only after those
 * nodes have been updated. Children sit in an ordered array with a parent back-pointer, and
 * insertChild keeps the tree free of cycles with one parent per node.
 */
package scene;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Quaternion;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ArrayMap;
import com.badlogic.gdx.utils.GdxRuntimeException;

/**
 * Scene graph node with local and world transforms, parts and child nodes.
 */
public class SceneNode {

	public String name;

	// when set, localTransform is not rebuilt from position, rotation and scale
	public boolean dirty;

	public boolean inheritTransform = true; // can parent transform be inherited by this node?

	public final Vector3 position = new Vector3();
	public final Quaternion rotation = new Quaternion(0, 0, 0, 1);
	public final Vector3 scale = new Vector3(1, 1, 1);
	public final Matrix4 localTransform = new Matrix4();

	public final Matrix4 worldTransform = new Matrix4();

	public Array<Bone> parts = new Array<Bone>(2);

	/**
	 * Set and cleared only by insertChild and removeChild.
	 */
	protected SceneNode parent;
	private final Array<SceneNode> children = new Array<SceneNode>(2);

	/**
	 * Each call checks every node in the given list before it recurses, then searches each node's
	 * children in list order, so a match in this list beats any deeper one. Returns null when
	 * nothing matches.
	 */
	static public SceneNode findByName (Array<SceneNode> nodes, String name, boolean recursive, boolean ignoreCase) {
		final int n = nodes.size;
		if (ignoreCase) {
			for (int i = 0; i < n; i++) {
				SceneNode node = nodes.get(i);
				if (node.name.equalsIgnoreCase(name)) {
					return node;
				}
			}
		} else {
			for (int i = 0; i < n; i++) {
				SceneNode node = nodes.get(i);
				if (node.name.equals(name)) {
					return node;
				}
			}
		}

		if (recursive) {
			for (int i = 0; i < n; i++) {
				SceneNode found = findByName(nodes.get(i).children, name, recursive, ignoreCase);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Index -1 falls outside the valid range, so insertChild appends the node and returns the new
	 * last index.
	 */
	public <T extends SceneNode> int addChild(T node) {
		return insertChild(-1, node);
	}

	public void updateBones (boolean recursive) {
		for (Bone p : parts) {
			// Parts with no bone data, or whose map and matrix array differ in length, are skipped
			// and keep their previous matrices.
			if (p.boneTransforms != null && p.matrices != null && p.boneTransforms.size == p.matrices.length) {
				ArrayMap<SceneNode, Matrix4> bTransforms = p.boneTransforms;
				for (int i = 0, n = bTransforms.size; i < n; i++) {
					// Each skinning matrix is the bone node's world transform times the offset
					// stored for it. A bone at world translation (0,1,0) with an identity offset
					// gives translation (0,1,0).
					p.matrices[i].set(p.boneTransforms.keys[i].worldTransform).mul(p.boneTransforms.values[i]);
				}
			}
		}
		if (recursive) {
			for (SceneNode child : children) {
				child.updateBones(true);
			}
		}
	}

	public Matrix4 updateLocal () {
		if (!this.dirty) this.localTransform.set(this.position, this.rotation, this.scale);
		return this.localTransform;
	}

	public void updateAll (boolean recursive) {
		// Local must come before world because computeWorld reads localTransform. The pre-order
		// recursion gives each child its parent's fresh worldTransform.
		updateLocal();
		computeWorld();
		if (recursive) {
			for (SceneNode child : children) {
				child.updateAll(true);
			}
		}
	}

	public Matrix4 computeWorld () {
		// With inheritance off, or with no parent, the world matrix is a copy of the local one.
		// Otherwise it is parent world times local, so the parent must already be current.
		if (inheritTransform && this.parent != null) {
			this.worldTransform.set(this.parent.worldTransform).mul(this.localTransform);
		} else {
			this.worldTransform.set(this.localTransform);
		}
	
		return this.worldTransform;
	}

	public SceneNode getParent () {
		return parent;
	}

	public <T extends SceneNode> int insertChild(int index, T node) {
		// Walks from this node up to the root. If node is this node or any ancestor, adding it
		// would create a cycle.
		for (SceneNode sceneNode = this; sceneNode != null; sceneNode = sceneNode.getParent()) {
			if (sceneNode == node) {
				throw new GdxRuntimeException("Cannot add a parent as a child");
			}
		}

		SceneNode nodeParent = node.getParent();
		// The node is detached from its old parent first, so it sits in at most one children list.
		// If that fails, the tree is left unchanged.
		if (nodeParent != null && !nodeParent.removeChild(node)) {
			throw new GdxRuntimeException("Could not remove child from its current parent");
		}

		// Any index outside 0..size-1 appends. With 3 children, index 3, 5 or -1 all store the
		// node at 3 and return 3.
		if (index >= 0 && index < children.size) {
			children.insert(index, node);
		} else {
			index = children.size;
			children.add(node);
		}
		node.parent = this;
		return index;
	}

	public <T extends SceneNode> boolean removeChild(T node) {
		// Compares by identity. If node is not a direct child, the method returns false and node's
		// parent is left as it is.
		if (children.removeValue(node, true)) {
			node.parent = null;
			return true;
		}
		return false;
	}
}
