/*
 * Describes one weighted prize and chooses among prizes by walking the cumulative weights.
 */
package app.wheel;

/** A wheel prize: its label, kind, amount and weight in the roll. */
public class RevealEntry {
    public final String label;
    public final RevealKind kind;
    public final int amount;
    public final int weight;

    public RevealEntry(String label, RevealKind kind, int amount, int weight) {
        this.label = label;
        this.kind = kind;
        this.amount = amount;
        this.weight = weight;
    }

    /** Picks an entry with a chance proportional to its weight; roll is in [0, 1). */
    public static RevealEntry pick(RevealEntry[] entries, float roll) {
        int total = 0;
        for (RevealEntry entry : entries) total += entry.weight;
        // With weights 5, 3 and 2 (total 10) and roll 0.65, target is 6.5; subtracting gives 1.5
        // and then -1.5, so the second entry wins. Zero-weight entries never take target below
        // zero and are skipped.
        float target = roll * total;
        for (RevealEntry entry : entries) {
            target -= entry.weight;
            if (target < 0) return entry;
        }
        // Reached when float rounding leaves target at or above zero, or when every weight is 0;
        // an empty array throws here.
        return entries[entries.length - 1];
    }
}
