/*
 * A plain keyframe holder; the empty constructor leaves keytime at 0 and value null for later
 * filling.
 */
package scene;

/** A keyframe: its time and the value the node takes then. */
public class Timeline<T> {
    public float keytime;
    public T value;

    public Timeline() {
    }

    public Timeline(float keytime, T value) {
        this.keytime = keytime;
        this.value = value;
    }
}
