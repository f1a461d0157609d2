package f2;

import java.util.ArrayList;
import java.util.Iterator;

/** Stand-in for the shrunk libGDX Array: an ordered list whose size is the field m. */
public class a_2<T> implements Iterable<T> {
    private final ArrayList<T> items;
    public int m;

    public a_2() {
        this(16);
    }

    public a_2(int capacity) {
        items = new ArrayList<>(capacity);
    }

    public T get(int index) {
        if (index >= m) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + m);
        return items.get(index);
    }

    /** add */
    public void d(T value) {
        items.add(value);
        m = items.size();
    }

    /** insert */
    public void n(int index, T value) {
        items.add(index, value);
        m = items.size();
    }

    /** removeValue, by identity or by equals */
    public boolean v(T value, boolean identity) {
        for (int i = 0; i < m; i++) {
            T item = items.get(i);
            if (identity ? item == value : (value == null ? item == null : value.equals(item))) {
                items.remove(i);
                m = items.size();
                return true;
            }
        }
        return false;
    }

    /** pop */
    public T r() {
        T last = items.remove(m - 1);
        m = items.size();
        return last;
    }

    public boolean isEmpty() {
        return m == 0;
    }

    public void clear() {
        items.clear();
        m = 0;
    }

    @Override
    public Iterator<T> iterator() {
        return new ArrayList<>(items).iterator();
    }
}
