package f2;

/** Stand-in for the shrunk libGDX GdxRuntimeException. */
public class j_2 extends RuntimeException {
    public j_2(String message) {
        super(message);
    }

    public j_2(String message, Throwable cause) {
        super(message, cause);
    }
}
