package w1;

import com.badlogic.gdx.files.FileHandle;

/** Stand-in for the shrunk libGDX ShaderProgram: keeps both sources read from their files; compiles nothing. */
public class n_2 {
    /** pedantic */
    public static boolean F = true;

    public final String vertexShader;
    public final String fragmentShader;

    public n_2(FileHandle vertex, FileHandle fragment) {
        vertexShader = vertex.readString();
        fragmentShader = fragment.readString();
    }
}
