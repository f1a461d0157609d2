package d1;

/** Stand-in for the shrunk libGDX ShaderProgramLoader: only its parameters are used. */
public class k_2 {
    /** ShaderProgramParameter: b is the vertex shader's path */
    public static class a_2 {
        public String b;
    }
}
