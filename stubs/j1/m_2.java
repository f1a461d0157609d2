package j1;

import com.badlogic.gdx.files.FileHandle;

import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/** Stand-in for the shrunk libGDX Texture: reads the image's size from its file; uploads nothing. */
public class m_2 extends h_2 {
    private final int width;
    private final int height;
    public boolean disposed;

    public m_2(FileHandle file) {
        try (InputStream in = file.read(); ImageInputStream image = ImageIO.createImageInputStream(in)) {
            ImageReader reader = ImageIO.getImageReaders(image).next();
            reader.setInput(image);
            width = reader.getWidth(0);
            height = reader.getHeight(0);
            reader.dispose();
        } catch (IOException | RuntimeException e) {
            throw new f2.j_2("Couldn't load file: " + file, e);
        }
    }

    public int getWidth() {
        return width;
    }

    /** height */
    public int d0() {
        return height;
    }

    /** dispose */
    public void a() {
        disposed = true;
    }

    /** TextureFilter */
    public enum b_2 {
        Nearest, Linear
    }
}
