package scene;

import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.BoundingBox;

public class Placement {
	public String label;
	public Mesh tile;
	public int column;
	public int row;
	public int layer;
	public final Vector3 position = new Vector3();
	public final Vector3 size = new Vector3();
	public float radius = -1;

	/**
	 * Shared by every placement, so apply must not run on two threads at once.
	 */
	static private final BoundingBox pose = new BoundingBox();
	public boolean sameAs (Placement arg) {
		// Label, position, size and radius play no part in equality.
		return arg == this || (arg != null && arg.tile == this.tile && arg.column == this.column && arg.row == this.row && arg.layer == this.layer);
	}

	public void apply () { 
		tile.calculateBoundingBox(pose, column, row);
		pose.getCenter(position);
		pose.getDimensions(size).scl(0.5f);
		radius = size.len();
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
