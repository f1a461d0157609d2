package f2;

/** Stand-in for the shrunk libGDX ArrayMap: keys l and values m side by side, n entries. */
public class b_2<K, V> {
    public K[] l;
    public V[] m;
    public int n;

    @SuppressWarnings("unchecked")
    public b_2(Class<K> keyType, Class<V> valueType) {
        l = (K[]) java.lang.reflect.Array.newInstance(keyType, 16);
        m = (V[]) java.lang.reflect.Array.newInstance(valueType, 16);
    }

    public void put(K key, V value) {
        for (int i = 0; i < n; i++) {
            if (l[i] == key) {
                m[i] = value;
                return;
            }
        }
        if (n == l.length) {
            l = java.util.Arrays.copyOf(l, n * 2);
            m = java.util.Arrays.copyOf(m, n * 2);
        }
        l[n] = key;
        m[n++] = value;
    }
}
