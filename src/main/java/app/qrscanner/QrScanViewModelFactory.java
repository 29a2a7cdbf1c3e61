/*
 * Dagger factory for QrScannerViewModel. get() pulls a feature flag manager and an error logger
 * from providers to call the constructor, then sets the analytics tracker and context through
 * AnalyticsContextMembersInjector. The providers are stored and not resolved until get(), and each
 * call returns a new instance.
 */
package app.qrscanner;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.main.analytics.tracker.AnalyticsTracker;
import app.flags.usecase.FeatureFlagManager;
import app.analytics.factory.AnalyticsErrorLogger;
import app.session.ui.AnalyticsContextMembersInjector;

public final class QrScanViewModelFactory implements Factory<QrScannerViewModel> {
  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<AnalyticsErrorLogger> logQrCodeAnalyticsUseCaseProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<Context> mContextProvider;

  private QrScanViewModelFactory(Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<AnalyticsErrorLogger> logQrCodeAnalyticsUseCaseProvider,
      Provider<AnalyticsTracker> analyticsProvider, Provider<Context> mContextProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.logQrCodeAnalyticsUseCaseProvider = logQrCodeAnalyticsUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public QrScannerViewModel get() {
    // Constructor arguments are resolved first, because the setter injection below needs an
    // existing instance.
    QrScannerViewModel instance = newInstance(featureFlagManagerProvider.get(), logQrCodeAnalyticsUseCaseProvider.get());
    AnalyticsContextMembersInjector.setAnalytics(instance, analyticsProvider.get());
    AnalyticsContextMembersInjector.setContext(instance, mContextProvider.get());
    return instance;
  }

  /**
   * Static entry point; the constructor is private, so instances are only built here.
   */
  public static QrScanViewModelFactory create(Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<AnalyticsErrorLogger> logQrCodeAnalyticsUseCaseProvider,
      Provider<AnalyticsTracker> analyticsProvider, Provider<Context> mContextProvider) {
    return new QrScanViewModelFactory(featureFlagManagerProvider, logQrCodeAnalyticsUseCaseProvider, analyticsProvider, mContextProvider);
  }

  /**
   * Builds the view model from constructor arguments only, so callers of this method get no
   * analytics or context set, unlike get().
   */
  public static QrScannerViewModel newInstance(FeatureFlagManager featureFlagManager,
      AnalyticsErrorLogger logQrCodeAnalyticsUseCase) {
    return new QrScannerViewModel(featureFlagManager, logQrCodeAnalyticsUseCase);
  }
}
