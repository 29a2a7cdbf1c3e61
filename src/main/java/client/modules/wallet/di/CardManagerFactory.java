/*
 * Supplies a Samsung Pay CardManager by passing a provided Context to provideCardManager on the
 * WalletModule singleton. The module is reached through its static INSTANCE field, so no module is
 * stored and only the Context provider is held.
 */
package client.modules.wallet.di;

import android.content.Context;

import com.samsung.android.sdk.samsungpay.v2.card.CardManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CardManagerFactory implements Factory<CardManager> {
  private final Provider<Context> contextProvider;

  private CardManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CardManager get() {
    return provideCardManager(contextProvider.get());
  }

  public static CardManagerFactory create(Provider<Context> contextProvider) {
    return new CardManagerFactory(contextProvider);
  }

  public static CardManager provideCardManager(Context context) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(WalletModule.INSTANCE.provideCardManager(context));
  }
}
