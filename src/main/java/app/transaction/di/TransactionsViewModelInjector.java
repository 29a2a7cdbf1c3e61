/*
 * Sets the analytics and context members on an existing TransactionsViewModel, then calls its
 * initialize method. TransactionsViewModelFactory.get reuses the static initializeViewModel step,
 * so both construction paths end in the same order: members first, initialize last.
 */
package app.transaction.di;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.app.analytics.tracking.Analytics;
import app.session.ui.AnalyticsContextMembersInjector;

public final class TransactionsViewModelInjector
    implements MembersInjector<TransactionsViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Context> mContextProvider;

  private TransactionsViewModelInjector(Provider<Analytics> analyticsProvider,
      Provider<Context> mContextProvider) {
    this.analyticsProvider = analyticsProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public void injectMembers(TransactionsViewModel instance) {
    // Both providers are asked afresh on every call.
    AnalyticsContextMembersInjector.setAnalytics(instance, analyticsProvider.get());
    AnalyticsContextMembersInjector.setContext(instance, mContextProvider.get());
    initializeViewModel(instance);
  }

  public static MembersInjector<TransactionsViewModel> create(
      Provider<Analytics> analyticsProvider,
      Provider<Context> mContextProvider) {
    return new TransactionsViewModelInjector(analyticsProvider, mContextProvider);
  }

  /**
   * A static step, so the factory can call it on an instance it built without creating an
   * injector.
   */
  public static void initializeViewModel(TransactionsViewModel instance) {
    instance.initialize();
  }
}
