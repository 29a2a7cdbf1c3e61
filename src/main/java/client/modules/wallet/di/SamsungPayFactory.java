/*
 * Supplies a SamsungPay object built by WalletModule.INSTANCE.provideSamsungPay from a provided
 * Context. It holds only the Context provider and resolves it on every get(). Any reuse of
 * SamsungPay instances is left to how that provider is scoped.
 */
package client.modules.wallet.di;

import android.content.Context;

import com.samsung.android.sdk.samsungpay.v2.SamsungPay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SamsungPayFactory implements Factory<SamsungPay> {
  private final Provider<Context> contextProvider;

  private SamsungPayFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SamsungPay get() {
    return provideSamsungPay(contextProvider.get());
  }

  public static SamsungPayFactory create(Provider<Context> contextProvider) {
    return new SamsungPayFactory(contextProvider);
  }

  public static SamsungPay provideSamsungPay(Context context) {
    // A null from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(WalletModule.INSTANCE.provideSamsungPay(context));
  }
}
