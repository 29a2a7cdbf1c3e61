/*
 * Supplies WalletManager objects for dependency injection. create stores a provider for the
 * Samsung wallet manager and one for the Google helper, and each get call pulls a value from both
 * and hands them to newInstance, which runs the WalletManager constructor.
 */
package app.wallet2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import wallet.deviceid.GoogleHelper;
import wallet.samsungpay.SamsungWalletManager;

public final class WalletManagerFactory implements Factory<WalletManager> {
  private final Provider<SamsungWalletManager> samsungWalletHelperProvider;

  private final Provider<GoogleHelper> googleWalletHelperProvider;

  private WalletManagerFactory(
      Provider<SamsungWalletManager> samsungWalletHelperProvider,
      Provider<GoogleHelper> googleWalletHelperProvider) {
    this.samsungWalletHelperProvider = samsungWalletHelperProvider;
    this.googleWalletHelperProvider = googleWalletHelperProvider;
  }

  /**
   * Both providers are asked again on every call, so whether callers share WalletManager parts
   * depends on how those providers are scoped.
   */
  @Override
  public WalletManager get() {
    return newInstance(
        samsungWalletHelperProvider.get(), googleWalletHelperProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to build the factory.
   */
  public static WalletManagerFactory create(
      Provider<SamsungWalletManager> samsungWalletHelperProvider,
      Provider<GoogleHelper> googleWalletHelperProvider) {
    return new WalletManagerFactory(samsungWalletHelperProvider, googleWalletHelperProvider);
  }

  /**
   * Proxies {@link WalletManager#WalletManager(SamsungWalletManager, GoogleHelper)}.
   */
  public static WalletManager newInstance(
      SamsungWalletManager samsungWalletHelper, GoogleHelper googleWalletHelper) {
    return new WalletManager(samsungWalletHelper, googleWalletHelper);
  }
}
