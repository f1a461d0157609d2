/*
 * Describes a range of a mesh (offset, count and layer) and caches its bounds. apply() measures
 * that range and derives the center, the half extents and a bounding radius. Two placements are
 * equal when they share the same mesh instance and the same three integers.
 */
package scene;

import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.BoundingBox;

public class Placement {
	public String label;
	public Mesh mesh;
	public int offset;
	public int count;
	public int layer;
	public final Vector3 position = new Vector3();
	public final Vector3 halfExtents = new Vector3();
	/**
	 * apply() always yields a nonnegative length, so -1 shows that apply() has not run yet.
	 */
	public float radius = -1;

	/**
	 * Scratch box shared by every instance and overwritten by each apply() call.
	 */
	static private final BoundingBox bounds = new BoundingBox();
	public boolean sameAs (Placement arg) {
		// Label, position, halfExtents and radius play no part in equality.
		return arg == this || (arg != null && arg.mesh == this.mesh && arg.offset == this.offset && arg.count == this.count && arg.layer == this.layer);
	}

	public void apply () { 
		mesh.calculateBoundingBox(bounds, offset, count);
		bounds.getCenter(position);
		bounds.getDimensions(halfExtents).scl(0.5f);
		// The radius is the half-diagonal: dimensions 2x4x4 give half extents (1,2,2) and a radius
		// of sqrt(1+4+4) = 3.
		radius = halfExtents.len();
	}

	@Override
	public boolean equals (Object obj) {
		if (obj == null) {
			return false;
		}
		if (obj == this) {
			return true;
		}

		if (!(obj instanceof Placement)) {
			return false;
		}
		return sameAs ((Placement)obj);
	}
}
