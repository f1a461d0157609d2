/*
 * Dagger factory that supplies ShopService from ShopModule.provideService. getInstance returns one
 * shared instance, and Preconditions.checkNotNull makes get fail whenever the module returns null.
 */
package app.shop.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopScreenFactory implements Factory<ShopService> {
  private static final ShopScreenFactory INSTANCE = new ShopScreenFactory();

  @Override
  public ShopService get() {
    return provideShopScreen();
  }

  public static ShopScreenFactory getInstance() {
    return INSTANCE;
  }

  public static ShopService provideShopScreen() {
    return Preconditions.checkNotNull(ShopModule.provideService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
