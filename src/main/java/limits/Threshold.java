/*
 * An immutable int wrapper; the constructor checks no range.
 */
package limits;

/** A language's limit. */
public class Threshold {
    public final int value;

    public Threshold(int value) {
        this.value = value;
    }
}
