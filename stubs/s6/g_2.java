package s6;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for the shrunk asset reader: b reads the named asset, under a folder, from the program's assets. */
public class g_2 {
    public static r6.f_2 b(String name, String folder) {
        String path = folder.isEmpty() ? name : folder + "/" + name;
        try (InputStream in = g_2.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) throw new IllegalArgumentException("Asset not found: " + path);
            return new r6.f_2(name, in.readAllBytes());
        } catch (IOException e) {
            throw new assets.WrappedIoException(e);
        }
    }
}
