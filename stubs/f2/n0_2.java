package f2;

/** Stand-in for the shrunk libGDX StringBuilder: n appends. */
public class n0_2 {
    private final java.lang.StringBuilder text = new java.lang.StringBuilder();

    public n0_2 n(String value) {
        text.append(value);
        return this;
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
