/*
 * Builds a SettingsViewModel by constructing it through newInstance with a FeatureFlagManager and
 * a ProfileLocaleManagerImpl. get() then assigns Analytics and Context through
 * AnalyticsContextMembersInjector. Each of the four providers is resolved once per get() call. A
 * view model obtained from newInstance alone has neither member set, and
 * SettingsViewModelMembersInjector can apply them afterwards.
 */
package app.viewmodel.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.app.analytics.tracking.Analytics;
import app.flags.usecase.FeatureFlagManager;
import app.selrorel.flow.ProfileLocaleManagerImpl;
import app.session.ui.AnalyticsContextMembersInjector;

public final class SettingsViewModelFactory implements Factory<SettingsViewModel> {
  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  /**
   * Named for a user interactor, but it provides ProfileLocaleManagerImpl, the same concrete type
   * that UserInteractorFactory builds.
   */
  private final Provider<ProfileLocaleManagerImpl> userInteractorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Context> mContextProvider;

  private SettingsViewModelFactory(Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<ProfileLocaleManagerImpl> userInteractorProvider,
      Provider<Analytics> analyticsProvider, Provider<Context> mContextProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.analyticsProvider = analyticsProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public SettingsViewModel get() {
    SettingsViewModel instance = newInstance(featureFlagManagerProvider.get(), userInteractorProvider.get());
    // Must run after construction because it writes into the new instance; Analytics is set first,
    // then Context, as in the other view model factory.
    AnalyticsContextMembersInjector.setAnalytics(instance, analyticsProvider.get());
    AnalyticsContextMembersInjector.setContext(instance, mContextProvider.get());
    return instance;
  }

  public static SettingsViewModelFactory create(
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<ProfileLocaleManagerImpl> userInteractorProvider,
      Provider<Analytics> analyticsProvider, Provider<Context> mContextProvider) {
    return new SettingsViewModelFactory(featureFlagManagerProvider, userInteractorProvider, analyticsProvider, mContextProvider);
  }

  public static SettingsViewModel newInstance(FeatureFlagManager featureFlagManager,
      ProfileLocaleManagerImpl profileLocaleManager) {
    return new SettingsViewModel(featureFlagManager, profileLocaleManager);
  }
}
