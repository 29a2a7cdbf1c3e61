/*
 * Sets the analytics tracker and context on an existing QrScannerViewModel, the same two members
 * QrScanViewModelFactory sets after construction. Each injectMembers call fetches values from both
 * providers.
 */
package app.qrscanner;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import app.main.analytics.tracker.AnalyticsTracker;
import app.session.ui.AnalyticsContextMembersInjector;

public final class QrScanViewModelMembersInjector implements MembersInjector<QrScannerViewModel> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<Context> mContextProvider;

  private QrScanViewModelMembersInjector(Provider<AnalyticsTracker> analyticsProvider,
      Provider<Context> mContextProvider) {
    this.analyticsProvider = analyticsProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public void injectMembers(QrScannerViewModel instance) {
    // Analytics is set before context, and both go through the shared
    // AnalyticsContextMembersInjector setters.
    AnalyticsContextMembersInjector.setAnalytics(instance, analyticsProvider.get());
    AnalyticsContextMembersInjector.setContext(instance, mContextProvider.get());
  }

  /**
   * Returned as the MembersInjector interface; the private constructor makes this the only way to
   * build one.
   */
  public static MembersInjector<QrScannerViewModel> create(Provider<AnalyticsTracker> analyticsProvider,
      Provider<Context> mContextProvider) {
    return new QrScanViewModelMembersInjector(analyticsProvider, mContextProvider);
  }
}
