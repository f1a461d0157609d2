package m6;

/** Stand-in for the shrunk Dagger Preconditions: c checks a value is not null. */
public class d_2 {
    public static <T> T c(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
}
