/*
 * Fills the analytics tracker and context members of a BaseFragment that already exists, writing
 * them through the shared AnalyticsContextMembersInjector setters.
 */
package app.mobile.shopping.ui.viewmodel;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import app.main.analytics.tracker.AnalyticsTracker;
import app.session.ui.AnalyticsContextMembersInjector;

public final class BaseFragmentInjector implements MembersInjector<BaseFragment> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<Context> mContextProvider;

  private BaseFragmentInjector(Provider<AnalyticsTracker> analyticsProvider,
      Provider<Context> mContextProvider) {
    this.analyticsProvider = analyticsProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // Each call reads both providers afresh instead of reusing earlier values, and assigns
    // analytics before context; injecting the same fragment twice overwrites both members with the
    // newer values.
    AnalyticsContextMembersInjector.setAnalytics(instance, analyticsProvider.get());
    AnalyticsContextMembersInjector.setContext(instance, mContextProvider.get());
  }

  public static MembersInjector<BaseFragment> create(Provider<AnalyticsTracker> analyticsProvider,
      Provider<Context> mContextProvider) {
    return new BaseFragmentInjector(analyticsProvider, mContextProvider);
  }
}
