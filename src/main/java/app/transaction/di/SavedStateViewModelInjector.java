/*
 * Sets the analytics and context members on an existing SavedStateViewModel, in the same way as
 * SavedStateViewModelFactory.get. Unlike the injectors for the two other ViewModels, it calls no
 * initialize method afterwards.
 */
package app.transaction.di;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.app.analytics.tracking.Analytics;
import app.session.ui.AnalyticsContextMembersInjector;

public final class SavedStateViewModelInjector
    implements MembersInjector<SavedStateViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Context> mContextProvider;

  private SavedStateViewModelInjector(Provider<Analytics> analyticsProvider,
      Provider<Context> mContextProvider) {
    this.analyticsProvider = analyticsProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public void injectMembers(SavedStateViewModel instance) {
    // Each call asks both providers afresh before handing their values to the shared setters.
    AnalyticsContextMembersInjector.setAnalytics(instance, analyticsProvider.get());
    AnalyticsContextMembersInjector.setContext(instance, mContextProvider.get());
  }

  public static MembersInjector<SavedStateViewModel> create(
      Provider<Analytics> analyticsProvider,
      Provider<Context> mContextProvider) {
    return new SavedStateViewModelInjector(analyticsProvider, mContextProvider);
  }
}
