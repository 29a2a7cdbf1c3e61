/*
 * Builds BaseWebViewModel instances in two steps. The view model is first constructed with a
 * Context and a SharedPreferenceRepository, and then receives Analytics and a second Context by
 * member injection. get performs both steps in that order on every call, matching what
 * AnalyticsContextInjector does for instances created elsewhere, so each new view model comes back
 * fully populated.
 */
package app.ui.config;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.app.analytics.tracking.Analytics;
import app.session.ui.AnalyticsContextMembersInjector;
import com.app.preferences.SharedPreferenceRepository;

public final class PreferencesViewModelFactory implements Factory<BaseWebViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferenceRepository> preferenceRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Separate from contextProvider: this one feeds the injected member and the other feeds the
   * constructor, so the two may be bound to different contexts.
   */
  private final Provider<Context> mContextProvider;

  private PreferencesViewModelFactory(Provider<Context> contextProvider,
      Provider<SharedPreferenceRepository> preferenceRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<Context> mContextProvider) {
    this.contextProvider = contextProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public BaseWebViewModel get() {
    BaseWebViewModel instance =
        newInstance(contextProvider.get(), preferenceRepositoryProvider.get());
    // Members are set only after the constructor returns, so the constructor body cannot rely on
    // analytics or the injected context.
    AnalyticsContextMembersInjector.setAnalytics(instance, analyticsProvider.get());
    AnalyticsContextMembersInjector.setContext(instance, mContextProvider.get());
    return instance;
  }

  public static PreferencesViewModelFactory create(Provider<Context> contextProvider,
      Provider<SharedPreferenceRepository> preferenceRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<Context> mContextProvider) {
    return new PreferencesViewModelFactory(contextProvider, preferenceRepositoryProvider, analyticsProvider, mContextProvider);
  }

  public static BaseWebViewModel newInstance(Context context,
      SharedPreferenceRepository preferenceRepository) {
    return new BaseWebViewModel(context, preferenceRepository);
  }
}
