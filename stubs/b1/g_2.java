package b1;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

/** Stand-in for the shrunk Gdx globals: a the application, b the graphics, e the files, each handing on to the real ones. */
public class g_2 {
    public static final Application a = new Application();
    public static final Graphics b = new Graphics();
    public static final Files e = new Files();

    public static class Application {
        /** log */
        public void f(String tag, String message) {
            Gdx.app.log(tag, message);
        }
    }

    public static class Graphics {
        /** getDensity */
        public float b() {
            return Gdx.graphics.getDensity();
        }
    }

    public static class Files {
        /** internal */
        public FileHandle b(String path) {
            return Gdx.files.internal(path);
        }
    }
}
