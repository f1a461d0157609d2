package k1;

/** Stand-in for the shrunk libGDX Batch: draws nothing, counts what it was given. */
public class b_2 {
    public int drawn;
}
