/*
 * Sets the analytics tracker and context on an existing TransactionsDispatcherHolder, the same
 * members CoroutineViewModelFactory sets after construction. Values are fetched from the providers
 * on each call.
 */
package app.transaction.di;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import app.main.analytics.tracker.AnalyticsTracker;
import app.session.ui.AnalyticsContextMembersInjector;

public final class ViewModelMembersInjector implements MembersInjector<TransactionsDispatcherHolder> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<Context> mContextProvider;

  private ViewModelMembersInjector(Provider<AnalyticsTracker> analyticsProvider,
      Provider<Context> mContextProvider) {
    this.analyticsProvider = analyticsProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public void injectMembers(TransactionsDispatcherHolder instance) {
    // Analytics is set before context, in the same order as in the factory.
    AnalyticsContextMembersInjector.setAnalytics(instance, analyticsProvider.get());
    AnalyticsContextMembersInjector.setContext(instance, mContextProvider.get());
  }

  /**
   * The only way to obtain an injector, since the constructor is private.
   */
  public static MembersInjector<TransactionsDispatcherHolder> create(
      Provider<AnalyticsTracker> analyticsProvider, Provider<Context> mContextProvider) {
    return new ViewModelMembersInjector(analyticsProvider, mContextProvider);
  }
}
