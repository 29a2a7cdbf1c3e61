/*
 * Creates the wallet PaymentsClient from a Context through
 * PaymentsModule.INSTANCE.createPaymentsClient. Each get resolves the context and builds a new
 * client. A null return fails at once with a NullPointerException from checkNotNullFromProvides.
 */
package app.wallet.di;

import android.content.Context;

import com.google.android.gms.wallet.PaymentsClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaymentsClientFactory implements Factory<PaymentsClient> {
  private final Provider<Context> contextProvider;

  private PaymentsClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PaymentsClient get() {
    return providePaymentsClient(contextProvider.get());
  }

  public static PaymentsClientFactory create(Provider<Context> contextProvider) {
    return new PaymentsClientFactory(contextProvider);
  }

  public static PaymentsClient providePaymentsClient(Context context) {
    return Preconditions.checkNotNullFromProvides(PaymentsModule.INSTANCE.createPaymentsClient(context));
  }
}
