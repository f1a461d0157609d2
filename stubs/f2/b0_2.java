package f2;

import java.util.ArrayDeque;

/** Stand-in for the shrunk libGDX Pool: e obtains a free object or a new one, b frees it. */
public abstract class b0_2<T> {
    private final ArrayDeque<T> free = new ArrayDeque<>();

    protected abstract T newObject();

    public T e() {
        return free.isEmpty() ? newObject() : free.pop();
    }

    public void b(T object) {
        if (object instanceof a_2) ((a_2) object).l();
        free.push(object);
    }

    public int getFree() {
        return free.size();
    }

    /** Poolable: reset when freed. */
    public interface a_2 {
        void l();
    }
}
