package app.shop.inject;

/**
 * Singleton provider like ShopScreenFactory, but every get() delegates to
 * ShopModule.provideAltService.
 */
public final class ShopScreenAltFactory implements m6.b_2<ShopService> {
  private static final ShopScreenAltFactory INSTANCE = new ShopScreenAltFactory();

  @Override
  public ShopService get() {
    return provideShopScreenAlt();
  }

  public static ShopScreenAltFactory getInstance() {
    return INSTANCE;
  }

  public static ShopService provideShopScreenAlt() {
    return m6.d_2.c(ShopModule.provideAltService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
