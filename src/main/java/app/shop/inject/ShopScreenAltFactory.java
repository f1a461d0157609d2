/*
 * Dagger factory that supplies ShopService from ShopModule.provideAltService. getInstance returns
 * one shared instance, and both get and the static provide method fail through
 * Preconditions.checkNotNull if the module returns null.
 */
package app.shop.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopScreenAltFactory implements Factory<ShopService> {
  private static final ShopScreenAltFactory INSTANCE = new ShopScreenAltFactory();

  @Override
  public ShopService get() {
    return provideShopScreenAlt();
  }

  public static ShopScreenAltFactory getInstance() {
    return INSTANCE;
  }

  public static ShopService provideShopScreenAlt() {
    return Preconditions.checkNotNull(ShopModule.provideAltService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
