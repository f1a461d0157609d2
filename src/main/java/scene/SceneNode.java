package scene;

import com.badlogic.gdx.math.Matrix4;

import f2.j_2;

import y1.i_2;
import y1.m_2;

/**
 * Scene graph node with local and world transforms, parts and child nodes.
 */
public class SceneNode {

	public String name;

	// when set, localTransform is not rebuilt from position, rotation and scale
	public boolean dirty;

	public boolean inheritTransform = true; // can parent transform be inherited by this node?

	public final m_2 position = new m_2();
	public final i_2 rotation = new i_2(0, 0, 0, 1);
	public final m_2 scale = new m_2(1, 1, 1);
	public final Matrix4 localTransform = new Matrix4();

	public final Matrix4 worldTransform = new Matrix4();

	public f2.a_2<Bone> parts = new f2.a_2<Bone>(2);

	protected SceneNode parent;
	private final f2.a_2<SceneNode> children = new f2.a_2<SceneNode>(2);

	/**
	 * Searches the whole list before any children, so a match in the list wins over a nested one.
	 * Returns null when nothing matches.
	 */
	static public SceneNode findByName (f2.a_2<SceneNode> nodes, String name, boolean recursive, boolean ignoreCase) {
		final int n = nodes.m;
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

	public <T extends SceneNode> int addChild(T node) {
		return insertChild(-1, node);
	}

	public void updateBones (boolean recursive) {
		for (Bone p : parts) {
			// Parts whose transform count differs from matrices.length are skipped without error.
			if (p.boneTransforms != null && p.matrices != null && p.boneTransforms.n == p.matrices.length) {
				f2.b_2<SceneNode, Matrix4> bTransforms = p.boneTransforms;
				for (int i = 0, n = bTransforms.n; i < n; i++) {
					// Reads the bone nodes' world transforms, so computeWorld must have run on
					// those nodes first.
					p.matrices[i].set(p.boneTransforms.l[i].worldTransform).mul(p.boneTransforms.m[i]);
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
		// A dirty node keeps the localTransform that was set directly.
		if (!this.dirty) this.localTransform.set(this.position, this.rotation, this.scale);
		return this.localTransform;
	}

	public void updateAll (boolean recursive) {
		// Local comes before world, and this node before its children, because computeWorld reads
		// the parent's world transform.
		updateLocal();
		computeWorld();
		if (recursive) {
			for (SceneNode child : children) {
				child.updateAll(true);
			}
		}
	}

	public Matrix4 computeWorld () {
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
		// Walks from this node up through every ancestor; adding any of them as a child would form
		// a cycle.
		for (SceneNode sceneNode = this; sceneNode != null; sceneNode = sceneNode.getParent()) {
			if (sceneNode == node) {
				throw new j_2("Cannot add a parent as a child");
			}
		}

		SceneNode nodeParent = node.getParent();
		if (nodeParent != null && !nodeParent.removeChild(node)) {
			throw new j_2("Could not remove child from its current parent");
		}

		// An index of -1 or past the end appends. The returned index is where the node landed.
		if (index >= 0 && index < children.m) {
			children.n(index, node);
		} else {
			index = children.m;
			children.d(node);
		}
		node.parent = this;
		return index;
	}

	public <T extends SceneNode> boolean removeChild(T node) {
		if (children.v(node, true)) {
			node.parent = null;
			return true;
		}
		return false;
	}
}
