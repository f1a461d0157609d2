package board;

/** The level board's backdrops, set up at loading. */
public class BoardView {
    public static d2.g_2.a_2 leftBackdrop;
    public static d2.g_2.a_2 rightBackdrop;
}
