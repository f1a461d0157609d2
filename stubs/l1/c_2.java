package l1;

/** Stand-in for the shrunk libGDX 3D Model a bone part belongs to. */
public class c_2 {
    public String id;
}
