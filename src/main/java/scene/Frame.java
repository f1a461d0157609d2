package scene;

import y1.i_2;
import y1.m_2;

/**
 * Per-node animation data; each timeline list stays null until assigned.
 */
public class Frame {
	public SceneNode node;
	
	public f2.a_2<Timeline<m_2>> translations = null;
	
	public f2.a_2<Timeline<i_2>> rotations = null;
	
	public f2.a_2<Timeline<m_2>> scales = null;
}
