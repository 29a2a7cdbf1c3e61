/*
 * Applies the Analytics and Context members to an existing SettingsViewModel. It uses the same
 * AnalyticsContextMembersInjector setters that SettingsViewModelFactory calls after construction.
 * Both providers are queried on every injectMembers call, so the values follow each provider's
 * binding.
 */
package app.viewmodel.di;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.app.analytics.tracking.Analytics;
import app.session.ui.AnalyticsContextMembersInjector;

public final class SettingsViewModelMembersInjector implements MembersInjector<SettingsViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Context> mContextProvider;

  private SettingsViewModelMembersInjector(Provider<Analytics> analyticsProvider,
      Provider<Context> mContextProvider) {
    this.analyticsProvider = analyticsProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public void injectMembers(SettingsViewModel instance) {
    AnalyticsContextMembersInjector.setAnalytics(instance, analyticsProvider.get());
    AnalyticsContextMembersInjector.setContext(instance, mContextProvider.get());
  }

  /**
   * Returns the interface type, so callers see only injectMembers; the constructor is private, so
   * this method is how one is obtained.
   */
  public static MembersInjector<SettingsViewModel> create(Provider<Analytics> analyticsProvider,
      Provider<Context> mContextProvider) {
    return new SettingsViewModelMembersInjector(analyticsProvider, mContextProvider);
  }
}
