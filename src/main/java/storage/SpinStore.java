/*
 * Keeps the spin count under "spins_left", five when never saved; save flushes at once.
 */
package storage;

/** The spins left on the daily wheel. */
public class SpinStore {
    public static int load() {
        return Store.getInt("spins_left", 5);
    }

    public static void save(int spins) {
        Store.putInt("spins_left", spins);
    }
}
