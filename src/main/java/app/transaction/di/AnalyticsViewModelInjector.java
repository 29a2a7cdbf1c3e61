/*
 * Fills the analytics and context members of an already built CardTransactionsViewModel, then
 * calls its initialize method. AnalyticsContextMembersInjector sets both members. initialize is
 * called only after both are set.
 */
package app.transaction.di;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.app.analytics.tracking.Analytics;
import app.session.ui.AnalyticsContextMembersInjector;

public final class AnalyticsViewModelInjector
    implements MembersInjector<CardTransactionsViewModel> {
  /**
   * Both providers are asked again on every injectMembers call; whether that yields the same
   * object is up to the provider.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Context> mContextProvider;

  private AnalyticsViewModelInjector(Provider<Analytics> analyticsProvider,
      Provider<Context> mContextProvider) {
    this.analyticsProvider = analyticsProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public void injectMembers(CardTransactionsViewModel instance) {
    AnalyticsContextMembersInjector.setAnalytics(instance, analyticsProvider.get());
    AnalyticsContextMembersInjector.setContext(instance, mContextProvider.get());
    initializeViewModel(instance);
  }

  public static MembersInjector<CardTransactionsViewModel> create(
      Provider<Analytics> analyticsProvider,
      Provider<Context> mContextProvider) {
    return new AnalyticsViewModelInjector(analyticsProvider, mContextProvider);
  }

  /**
   * A static step, so code that builds the ViewModel itself can run it after setting members
   * without holding an injector.
   */
  public static void initializeViewModel(CardTransactionsViewModel instance) {
    instance.initialize();
  }
}
