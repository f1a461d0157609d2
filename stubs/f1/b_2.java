package f1;

import com.badlogic.gdx.files.FileHandle;

/** Stand-in for the shrunk libGDX Sound: plays nothing, counts its plays (u plays at a volume). */
public class b_2 {
    public final FileHandle file;
    public int plays;
    public float lastVolume;

    public b_2(FileHandle file) {
        this.file = file;
    }

    public long u(float volume) {
        plays++;
        lastVolume = volume;
        return plays;
    }
}
