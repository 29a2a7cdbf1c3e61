/*
 * Supplies the PageSizeProvider built by OrdersModule.provideDefaultCallback and needs no inputs.
 */
package app.wallet.shopping.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.PageSizeProvider;

public final class CheckoutHelperFactory implements Factory<PageSizeProvider> {
  @Override
  public PageSizeProvider get() {
    return provideCheckoutHelper();
  }

  public static CheckoutHelperFactory create() {
    // The factory holds no state, so all callers share one instance, which the holder class
    // creates lazily on first use.
    return InstanceHolder.INSTANCE;
  }

  public static PageSizeProvider provideCheckoutHelper() {
    // A null from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(OrdersModule.INSTANCE.provideDefaultCallback());
  }

  private static final class InstanceHolder {
    static final CheckoutHelperFactory INSTANCE = new CheckoutHelperFactory();
  }
}
