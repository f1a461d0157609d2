package f2;

import com.badlogic.gdx.utils.Pools;

/** Stand-in for the shrunk libGDX Pools: hands on to the real Pools (e obtain, a free). */
public class c0_2 {
    public static <T> T e(Class<T> type) {
        return Pools.obtain(type);
    }

    public static void a(Object object) {
        Pools.free(object);
    }
}
