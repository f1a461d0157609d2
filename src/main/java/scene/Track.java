/*
 * Named animation holding a scale value and a list of per-node frames.
 */
package scene;

import com.badlogic.gdx.utils.Array;

public class Track {
	public String name;
	public float scale;
	public Array<Frame> frames = new Array<Frame>();
}
