/*
 * Supplies an InstallReferrerClient for Dagger by passing an Android Context to
 * CrashAnalyticsModule.INSTANCE.provideInstallReferrerClient; get resolves the context on each
 * call, and the static provide method can also be called directly with a context.
 */
package app.crashreporting.di;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InstallReferrerClientFactory implements Factory<InstallReferrerClient> {
  private final Provider<Context> contextProvider;

  private InstallReferrerClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InstallReferrerClient get() {
    return provideInstallReferrerClient(contextProvider.get());
  }

  public static InstallReferrerClientFactory create(Provider<Context> contextProvider) {
    return new InstallReferrerClientFactory(contextProvider);
  }

  public static InstallReferrerClient provideInstallReferrerClient(Context context) {
    // The module's result is checked by checkNotNullFromProvides, which throws a
    // NullPointerException rather than returning null.
    return Preconditions.checkNotNullFromProvides(CrashAnalyticsModule.INSTANCE.provideInstallReferrerClient(context));
  }
}
