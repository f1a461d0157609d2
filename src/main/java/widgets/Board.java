package widgets;

/** A level's board. */
public class Board extends b2.b_2 {
}
