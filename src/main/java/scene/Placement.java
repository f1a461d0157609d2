package scene;

import j1.i_2;

import y1.m_2;

public class Placement {
	public String label;
	public i_2 tile;
	public int column;
	public int row;
	public int layer;
	public final m_2 position = new m_2();
	public final m_2 size = new m_2();
	public float radius = -1;

	/**
	 * Shared by every placement, so apply must not run on two threads at once.
	 */
	static private final z1.a_2 pose = new z1.a_2();
	public boolean sameAs (Placement arg) {
		// Label, position, size and radius play no part in equality.
		return arg == this || (arg != null && arg.tile == this.tile && arg.column == this.column && arg.row == this.row && arg.layer == this.layer);
	}

	public void apply () { 
		tile.l(pose, column, row);
		pose.c(position);
		pose.d(size).k(0.5f);
		radius = size.f();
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
