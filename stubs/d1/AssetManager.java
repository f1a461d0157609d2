package d1;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the shrunk libGDX AssetManager: y and A queue loads, V loads one per call, r is the
 * progress from 0 to 1, l finishes the queue, p returns a loaded asset. Internal files are read.
 */
public class AssetManager {
    private final List<Object[]> queue = new ArrayList<>();
    private final Map<String, Object> loaded = new HashMap<>();
    private int queuedTotal;

    /** load */
    public void y(String path, Class<?> type) {
        A(path, type, null);
    }

    /** load with parameters */
    public void A(String path, Class<?> type, Object parameters) {
        if (loaded.containsKey(path)) return;
        for (Object[] task : queue) {
            if (task[0].equals(path)) return;
        }
        queue.add(new Object[]{path, type, parameters});
        queuedTotal++;
    }

    /** update: loads the next queued asset; true once the queue is empty */
    public boolean V() {
        if (queue.isEmpty()) return true;
        Object[] task = queue.remove(0);
        String path = (String) task[0];
        loaded.put(path, load(path, (Class<?>) task[1], task[2]));
        return queue.isEmpty();
    }

    /** getProgress */
    public float r() {
        return queuedTotal == 0 ? 1 : (queuedTotal - queue.size()) / (float) queuedTotal;
    }

    /** finishLoading */
    public void l() {
        while (!V()) {
        }
    }

    public boolean isLoaded(String path) {
        return loaded.containsKey(path);
    }

    /** get */
    public <T> T p(String path, Class<T> type) {
        Object asset = loaded.get(path);
        if (asset == null || !type.isInstance(asset)) throw new f2.j_2("Asset not loaded: " + path);
        return type.cast(asset);
    }

    private static Object load(String path, Class<?> type, Object parameters) {
        FileHandle file = Gdx.files.internal(path);
        if (!file.exists()) throw new f2.j_2("Couldn't load dependencies of asset: " + path, new f2.j_2("File not found: " + path));
        if (type == k1.c_2.class) return new k1.c_2(file);
        if (type == k1.m_2.class) return new k1.m_2(file);
        if (type == j1.m_2.class) return new j1.m_2(file);
        if (type == f1.b_2.class) return new f1.b_2(file);
        if (type == f2.k_2.class) return new f2.k_2(file);
        if (type == w1.n_2.class) {
            String vertex = parameters instanceof k_2.a_2 ? ((k_2.a_2) parameters).b : path.replaceAll("\\.[^.]+$", ".vert");
            return new w1.n_2(Gdx.files.internal(vertex), file);
        }
        throw new f2.j_2("No loader for type: " + type.getSimpleName());
    }
}
