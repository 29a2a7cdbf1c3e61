/*
 * Fills in the Analytics and Context members of a CommunicationPreferencesViewModel that is
 * already constructed. It calls the same AnalyticsContextMembersInjector setters that
 * SessionViewModelFactory uses after construction. create() returns it as a MembersInjector, and
 * each injectMembers call resolves both providers again.
 */
package app.viewmodel.di;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.app.analytics.tracking.Analytics;
import app.session.ui.AnalyticsContextMembersInjector;

public final class SessionViewModelMembersInjector implements MembersInjector<CommunicationPreferencesViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Context> mContextProvider;

  private SessionViewModelMembersInjector(Provider<Analytics> analyticsProvider,
      Provider<Context> mContextProvider) {
    this.analyticsProvider = analyticsProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public void injectMembers(CommunicationPreferencesViewModel instance) {
    // Analytics is set before Context, the same order the factory uses.
    AnalyticsContextMembersInjector.setAnalytics(instance, analyticsProvider.get());
    AnalyticsContextMembersInjector.setContext(instance, mContextProvider.get());
  }

  public static MembersInjector<CommunicationPreferencesViewModel> create(
      Provider<Analytics> analyticsProvider, Provider<Context> mContextProvider) {
    return new SessionViewModelMembersInjector(analyticsProvider, mContextProvider);
  }
}
