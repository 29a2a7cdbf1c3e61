package app.login.viewmodel;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.app.analytics.tracking.Analytics;
import app.session.ui.AnalyticsContextMembersInjector;

/**
 * Sets analytics and context on an existing SessionViewModel, the same two injections
 * SessionViewModelFactory performs after construction.
 */
public final class SessionViewModelMembersInjector implements MembersInjector<SessionViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Context> mContextProvider;

  private SessionViewModelMembersInjector(Provider<Analytics> analyticsProvider,
      Provider<Context> mContextProvider) {
    this.analyticsProvider = analyticsProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public void injectMembers(SessionViewModel instance) {
    // Each call reads both providers again; analytics is set before context.
    AnalyticsContextMembersInjector.injectMAnalytics(instance, analyticsProvider.get());
    AnalyticsContextMembersInjector.injectMContext(instance, mContextProvider.get());
  }

  public static MembersInjector<SessionViewModel> create(
      Provider<Analytics> analyticsProvider,
      Provider<Context> mContextProvider) {
    return new SessionViewModelMembersInjector(analyticsProvider, mContextProvider);
  }
}
