/*
 * Animation data for one node, with optional timeline arrays for translation, rotation and scale,
 * each null until assigned.
 */
package scene;

import com.badlogic.gdx.math.Quaternion;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

public class Frame {
	public SceneNode node;
	
	public Array<Timeline<Vector3>> translations = null;
	
	public Array<Timeline<Quaternion>> rotations = null;
	
	public Array<Timeline<Vector3>> scales = null;
}
