/*
 * Produces a GoogleHelper from a provided Context through
 * WalletModule.INSTANCE.provideGoogleWalletHelper. GoogleWalletHelperFactory calls the
 * GoogleHelper constructor directly. This path instead goes through the module and adds a null
 * check on its result.
 */
package client.modules.wallet.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import wallet.deviceid.GoogleHelper;

public final class GoogleWalletHelperModuleFactory implements Factory<GoogleHelper> {
  private final Provider<Context> contextProvider;

  private GoogleWalletHelperModuleFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleHelper get() {
    return provideGoogleWalletHelper(contextProvider.get());
  }

  public static GoogleWalletHelperModuleFactory create(Provider<Context> contextProvider) {
    return new GoogleWalletHelperModuleFactory(contextProvider);
  }

  public static GoogleHelper provideGoogleWalletHelper(Context context) {
    // A null helper from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(WalletModule.INSTANCE.provideGoogleWalletHelper(context));
  }
}
