/*
 * Builds shop services: provideService returns one with alternative false and provideAltService
 * one with alternative true, a new instance on each call.
 */
package app.shop.inject;

/** Provides the shop's services. */
public class ShopModule {
    public static ShopService provideService() {
        return new ShopService(false);
    }

    public static ShopService provideAltService() {
        return new ShopService(true);
    }
}
