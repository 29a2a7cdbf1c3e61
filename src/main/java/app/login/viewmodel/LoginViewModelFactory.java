/*
 * Supplies LoginViewModel2 instances for injection. The nine providers given to create are stored
 * and not resolved until get. get fetches seven of them for the constructor, then uses the
 * remaining two, analytics and context, with the setters on AnalyticsContextMembersInjector.
 * newInstance exposes only the constructor step, so anything built through it lacks analytics and
 * context until they are set. Every get builds a new view model; only the providers decide whether
 * its dependencies are shared.
 */
package app.login.viewmodel;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.app.analytics.tracking.Analytics;
import auth.keycloak.KeycloakAuthManager;
import app.analytics.events.LoginEventsLogUseCase;
import app.contactless.payment.LoginDataSource;
import app.flags.usecase.FeatureFlagManager;
import com.app.preferences.SharedPreferenceRepository;
import seldeNo.qq5nN2.g7yON9.threat.ThreatEventQueue;
import app.session.ui.AnalyticsContextMembersInjector;

/**
 * Builds LoginViewModel2 in two phases: constructor injection with seven dependencies, then member
 * injection of analytics and context, which the constructor does not receive.
 */
public final class LoginViewModelFactory implements Factory<LoginViewModel2> {
  private final Provider<LoginDataSource> loginUseCaseProvider;

  private final Provider<KeycloakAuthManager> keyCloakAuthHelperProvider;

  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<LoginEventsLogUseCase> loginEventsLogUseCaseProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<ThreatEventQueue> threatEventsManagerProvider;

  /**
   * Not passed to the constructor; used only after construction, in get, through setAnalytics.
   */
  private final Provider<Analytics> analyticsProvider;

  /**
   * Like analytics, applied after construction through setContext rather than passed to the
   * constructor.
   */
  private final Provider<Context> mContextProvider;

  private LoginViewModelFactory(
      Provider<LoginDataSource> loginUseCaseProvider,
      Provider<KeycloakAuthManager> keyCloakAuthHelperProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<LoginEventsLogUseCase> loginEventsLogUseCaseProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<ThreatEventQueue> threatEventsManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Context> mContextProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.keyCloakAuthHelperProvider = keyCloakAuthHelperProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.loginEventsLogUseCaseProvider = loginEventsLogUseCaseProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.threatEventsManagerProvider = threatEventsManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public LoginViewModel2 get() {
    // The seven providers are resolved left to right in constructor-parameter order, as Java
    // evaluates arguments. An exception from any of them aborts before the view model exists and
    // before analytics or context are fetched.
    LoginViewModel2 instance =
        newInstance(
            loginUseCaseProvider.get(),
            keyCloakAuthHelperProvider.get(),
            sharedPreferenceRepositoryProvider.get(),
            dispatcherProvider.get(),
            loginEventsLogUseCaseProvider.get(),
            featureFlagManagerProvider.get(),
            threatEventsManagerProvider.get());
    // Members are set only after the constructor returns, so nothing run by the LoginViewModel2
    // constructor sees the values set here.
    AnalyticsContextMembersInjector.setAnalytics(instance, analyticsProvider.get());
    AnalyticsContextMembersInjector.setContext(instance, mContextProvider.get());
    return instance;
  }

  /**
   * Only stores the providers and requests no dependency, so building the factory does no work
   * beyond allocation.
   */
  public static LoginViewModelFactory create(
      Provider<LoginDataSource> loginUseCaseProvider,
      Provider<KeycloakAuthManager> keyCloakAuthHelperProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<LoginEventsLogUseCase> loginEventsLogUseCaseProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<ThreatEventQueue> threatEventsManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Context> mContextProvider) {
    return new LoginViewModelFactory(
        loginUseCaseProvider,
        keyCloakAuthHelperProvider,
        sharedPreferenceRepositoryProvider,
        dispatcherProvider,
        loginEventsLogUseCaseProvider,
        featureFlagManagerProvider,
        threatEventsManagerProvider,
        analyticsProvider,
        mContextProvider);
  }

  /**
   * Static entry point for the constructor step alone, usable without providers. It does not touch
   * analytics or context, so callers must set them through AnalyticsContextMembersInjector, as get
   * does.
   */
  public static LoginViewModel2 newInstance(
      LoginDataSource loginUseCase,
      KeycloakAuthManager keyCloakAuthHelper,
      SharedPreferenceRepository sharedPreferenceRepository,
      CoroutineDispatcher dispatcher,
      LoginEventsLogUseCase loginEventsLogUseCase,
      FeatureFlagManager featureFlagManager,
      ThreatEventQueue threatEventsManager) {
    return new LoginViewModel2(
        loginUseCase,
        keyCloakAuthHelper,
        sharedPreferenceRepository,
        dispatcher,
        loginEventsLogUseCase,
        featureFlagManager,
        threatEventsManager);
  }
}
