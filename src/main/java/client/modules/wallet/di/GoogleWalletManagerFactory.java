/*
 * Turns a GoogleHelper into a GoogleResponseListener by passing it to
 * WalletModule.INSTANCE.provideGoogleWalletManager. The helper comes from a provider that is
 * resolved on each get(). That means a GoogleHelper source, such as one of the helper factories
 * above, must be given to create first.
 */
package client.modules.wallet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import wallet.deviceid.GoogleHelper;
import wallet.deviceid.GoogleResponseListener;

public final class GoogleWalletManagerFactory implements Factory<GoogleResponseListener> {
  private final Provider<GoogleHelper> googleWalletHelperProvider;

  private GoogleWalletManagerFactory(Provider<GoogleHelper> googleWalletHelperProvider) {
    this.googleWalletHelperProvider = googleWalletHelperProvider;
  }

  @Override
  public GoogleResponseListener get() {
    return provideGoogleWalletManager(googleWalletHelperProvider.get());
  }

  public static GoogleWalletManagerFactory create(
      Provider<GoogleHelper> googleWalletHelperProvider) {
    return new GoogleWalletManagerFactory(googleWalletHelperProvider);
  }

  public static GoogleResponseListener provideGoogleWalletManager(GoogleHelper googleWalletHelper) {
    // The module method's result is checked, and a null throws a NullPointerException instead of
    // being returned.
    return Preconditions.checkNotNullFromProvides(WalletModule.INSTANCE.provideGoogleWalletManager(googleWalletHelper));
  }
}
