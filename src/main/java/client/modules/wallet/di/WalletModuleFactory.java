/*
 * Builds a SamsungWalletManager from a Context, a SamsungPay and a CardManager, each resolved from
 * its own provider and passed to WalletModule.INSTANCE.provideWallet. The SamsungPay and
 * CardManager inputs are the types that SamsungPayFactory and CardManagerFactory produce, so this
 * factory sits at the end of that chain.
 */
package client.modules.wallet.di;

import android.content.Context;

import com.samsung.android.sdk.samsungpay.v2.SamsungPay;
import com.samsung.android.sdk.samsungpay.v2.card.CardManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import wallet.samsungpay.SamsungWalletManager;

public final class WalletModuleFactory implements Factory<SamsungWalletManager> {
  private final Provider<Context> contextProvider;

  private final Provider<SamsungPay> samsungPayProvider;

  private final Provider<CardManager> cardManagerProvider;

  private WalletModuleFactory(Provider<Context> contextProvider,
      Provider<SamsungPay> samsungPayProvider, Provider<CardManager> cardManagerProvider) {
    this.contextProvider = contextProvider;
    this.samsungPayProvider = samsungPayProvider;
    this.cardManagerProvider = cardManagerProvider;
  }

  @Override
  public SamsungWalletManager get() {
    // Java evaluates arguments left to right, so every get() resolves the Context first, then the
    // SamsungPay, then the CardManager.
    return provideWallet(contextProvider.get(), samsungPayProvider.get(), cardManagerProvider.get());
  }

  public static WalletModuleFactory create(Provider<Context> contextProvider,
      Provider<SamsungPay> samsungPayProvider, Provider<CardManager> cardManagerProvider) {
    return new WalletModuleFactory(contextProvider, samsungPayProvider, cardManagerProvider);
  }

  public static SamsungWalletManager provideWallet(Context context, SamsungPay samsungPay,
      CardManager cardManager) {
    // A null manager from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(WalletModule.INSTANCE.provideWallet(context, samsungPay, cardManager));
  }
}
