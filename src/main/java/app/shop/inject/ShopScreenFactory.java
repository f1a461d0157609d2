package app.shop.inject;

/**
 * Singleton provider. Every get() delegates to ShopModule.provideService, and INSTANCE keeps no
 * state.
 */
public final class ShopScreenFactory implements m6.b_2<ShopService> {
  private static final ShopScreenFactory INSTANCE = new ShopScreenFactory();

  @Override
  public ShopService get() {
    return provideShopScreen();
  }

  public static ShopScreenFactory getInstance() {
    return INSTANCE;
  }

  public static ShopService provideShopScreen() {
    return m6.d_2.c(ShopModule.provideService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
