/*
 * Creates a GoogleHelper by calling its constructor with a Context taken from a provider. The
 * Context is looked up on each get(). newInstance runs the same construction without needing a
 * factory object.
 */
package wallet.deviceid;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GoogleWalletHelperFactory implements Factory<GoogleHelper> {
  private final Provider<Context> contextProvider;

  private GoogleWalletHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleHelper get() {
    return newInstance(contextProvider.get());
  }

  public static GoogleWalletHelperFactory create(Provider<Context> contextProvider) {
    return new GoogleWalletHelperFactory(contextProvider);
  }

  public static GoogleHelper newInstance(Context context) {
    // No null check is needed on the result, because a constructor cannot return null.
    return new GoogleHelper(context);
  }
}
