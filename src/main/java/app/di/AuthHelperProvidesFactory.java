/*
 * Builds a KeycloakAuthManager for Dagger. It fetches a Context, a SharedPreferenceRepository, a
 * CoroutineDispatcher and a CrashReporter from four providers and passes them, in that order, to
 * DependencyModuleCompanion.Companion.provideKeyCloakAuthHelper. The providers are fixed once
 * through create, and nothing is fetched until get runs. Each get call fetches all four again and
 * calls the companion method anew.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import auth.keycloak.KeycloakAuthManager;
import app.contactless.payment.CrashReporter;
import com.app.preferences.SharedPreferenceRepository;

/**
 * @see DependencyModuleCompanion.Companion#provideKeyCloakAuthHelper(Context, SharedPreferenceRepository, CoroutineDispatcher, CrashReporter)
 */
public final class AuthHelperProvidesFactory implements Factory<KeycloakAuthManager> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CrashReporter> logRMSErrorAnalyticsUseCaseProvider;

  private AuthHelperProvidesFactory(Provider<Context> contextProvider,
      Provider<SharedPreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CrashReporter> logRMSErrorAnalyticsUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.logRMSErrorAnalyticsUseCaseProvider = logRMSErrorAnalyticsUseCaseProvider;
  }

  @Override
  public KeycloakAuthManager get() {
    // The four providers are read left to right before the companion call. If any provider throws,
    // the exception surfaces here and the companion method is never reached.
    return provideKeyCloakAuthHelper(contextProvider.get(), preferenceRepositoryProvider.get(), dispatcherProvider.get(), logRMSErrorAnalyticsUseCaseProvider.get());
  }

  public static AuthHelperProvidesFactory create(Provider<Context> contextProvider,
      Provider<SharedPreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CrashReporter> logRMSErrorAnalyticsUseCaseProvider) {
    return new AuthHelperProvidesFactory(contextProvider, preferenceRepositoryProvider, dispatcherProvider, logRMSErrorAnalyticsUseCaseProvider);
  }

  public static KeycloakAuthManager provideKeyCloakAuthHelper(Context context,
      SharedPreferenceRepository preferenceRepository, CoroutineDispatcher dispatcher,
      CrashReporter logRMSErrorAnalyticsUseCase) {
    // checkNotNullFromProvides throws a NullPointerException if the companion method returns null,
    // so a caller of get never receives a null manager.
    return Preconditions.checkNotNullFromProvides(DependencyModuleCompanion.Companion.provideKeyCloakAuthHelper(context, preferenceRepository, dispatcher, logRMSErrorAnalyticsUseCase));
  }
}
