package gl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

/**
 * Stand-in for the GPU: a GL20 that draws nothing. Int calls answer 1, other calls 0, false or
 * null, and shader and program status queries report success, so real textures, fonts, batches
 * and stages work without a GPU.
 */
public class GlStandIn {
    public static GL20 create() {
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[]{GL20.class}, (proxy, method, args) -> {
            String name = method.getName();
            // Every query made through these two calls writes 1, so compile and link status read
            // as success. A real GL context reports the actual result.
            if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) && args[2] instanceof IntBuffer) {
                IntBuffer out = (IntBuffer) args[2];
                out.put(out.position(), 1);
            }
            Class<?> type = method.getReturnType();
            if (type == int.class) return 1;
            if (type == boolean.class) return false;
            if (type == float.class) return 0f;
            if (type == long.class) return 0L;
            if (type == String.class) return "";
            return null;
        });
    }

    /** Sets the stand-in as libGDX's GL. */
    public static void install() {
        Gdx.gl = Gdx.gl20 = create();
    }
}
