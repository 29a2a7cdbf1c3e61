/*
 * Provides a CrashAnalyticsService for Dagger by passing an Android Context to
 * CrashAnalyticsModule.INSTANCE.provideNewRelicCrashService; get resolves the context provider and
 * calls the static provide method.
 */
package app.crashreporting.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.analytics2.CrashAnalyticsService;

public final class NewRelicCrashServiceFactory implements Factory<CrashAnalyticsService> {
  private final Provider<Context> contextProvider;

  private NewRelicCrashServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CrashAnalyticsService get() {
    return provideNewRelicCrashService(contextProvider.get());
  }

  public static NewRelicCrashServiceFactory create(Provider<Context> contextProvider) {
    return new NewRelicCrashServiceFactory(contextProvider);
  }

  public static CrashAnalyticsService provideNewRelicCrashService(Context context) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of passing null to the dependent object.
    return Preconditions.checkNotNullFromProvides(CrashAnalyticsModule.INSTANCE.provideNewRelicCrashService(context));
  }
}
