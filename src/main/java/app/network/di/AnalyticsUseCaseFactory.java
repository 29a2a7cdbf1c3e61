/*
 * Supplies a CrashReporter built by AnalyticsModule.provideAnalyticsTracker from an
 * AnalyticsHelper. get asks the Provider for a helper on every call and forwards it to the static
 * provide method, so this factory stores nothing but the Provider.
 */
package app.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.analytics2.AnalyticsHelper;
import app.contactless.payment.CrashReporter;

public final class AnalyticsUseCaseFactory implements Factory<CrashReporter> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private AnalyticsUseCaseFactory(Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public CrashReporter get() {
    return provideAnalyticsUseCase(analyticsHelperProvider.get());
  }

  public static AnalyticsUseCaseFactory create(Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new AnalyticsUseCaseFactory(analyticsHelperProvider);
  }

  public static CrashReporter provideAnalyticsUseCase(AnalyticsHelper analyticsHelper) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideAnalyticsTracker(analyticsHelper));
  }
}
