package scene;

/**
 * A named track with a scale; frames starts as an empty list.
 */
public class Track {
	public String name;
	public float scale;
	public f2.a_2<Frame> frames = new f2.a_2<Frame>();
}
