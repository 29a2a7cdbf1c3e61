/*
 * Builds a SamsungWalletManager by calling its constructor with a Context, a SamsungPay and a
 * CardManager, each drawn from a separate provider. It matches WalletModuleFactory in inputs and
 * output but goes straight to the constructor, without the module or its null check. The static
 * newInstance does the same construction for callers that already hold the three objects.
 */
package wallet.samsungpay;

import android.content.Context;

import com.samsung.android.sdk.samsungpay.v2.SamsungPay;
import com.samsung.android.sdk.samsungpay.v2.card.CardManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WalletFactory implements Factory<SamsungWalletManager> {
  private final Provider<Context> contextProvider;

  private final Provider<SamsungPay> samsungPayProvider;

  private final Provider<CardManager> cardManagerProvider;

  private WalletFactory(Provider<Context> contextProvider, Provider<SamsungPay> samsungPayProvider,
      Provider<CardManager> cardManagerProvider) {
    this.contextProvider = contextProvider;
    this.samsungPayProvider = samsungPayProvider;
    this.cardManagerProvider = cardManagerProvider;
  }

  @Override
  public SamsungWalletManager get() {
    // Arguments are resolved left to right, so on every call the Context provider runs before the
    // SamsungPay and CardManager providers.
    return newInstance(contextProvider.get(), samsungPayProvider.get(), cardManagerProvider.get());
  }

  public static WalletFactory create(Provider<Context> contextProvider,
      Provider<SamsungPay> samsungPayProvider, Provider<CardManager> cardManagerProvider) {
    return new WalletFactory(contextProvider, samsungPayProvider, cardManagerProvider);
  }

  public static SamsungWalletManager newInstance(Context context, SamsungPay samsungPay,
      CardManager cardManager) {
    return new SamsungWalletManager(context, samsungPay, cardManager);
  }
}
