/*
 * Carries one flag, alternative, which is set at construction and never changed.
 */
package app.shop.inject;

/** The shop's service: which of the two kinds it is. */
public class ShopService {
    public final boolean alternative;

    public ShopService(boolean alternative) {
        this.alternative = alternative;
    }
}
