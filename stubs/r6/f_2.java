package r6;

/** Stand-in for the shrunk loaded-asset type: an asset's name and its bytes. */
public class f_2 {
    public final String name;
    public final byte[] bytes;

    public f_2(String name, byte[] bytes) {
        this.name = name;
        this.bytes = bytes;
    }
}
