/*
 * Creates KeycloakAuthManager instances by calling its constructor directly with a Context, a
 * SharedPreferenceRepository, a CoroutineDispatcher and a CrashReporter. Unlike the module-based
 * factories, it applies no null check to the result, because a constructor cannot return null. get
 * reads all four providers on each call, so every call builds a new manager. create fixes the
 * providers, and newInstance lets callers build a manager from values they already hold.
 */
package auth.keycloak;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.contactless.payment.CrashReporter;
import com.app.preferences.SharedPreferenceRepository;

public final class KeyCloakAuthHelperFactory implements Factory<KeycloakAuthManager> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<CrashReporter> logRMSErrorAnalyticsUseCaseProvider;

  private KeyCloakAuthHelperFactory(Provider<Context> contextProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<CrashReporter> logRMSErrorAnalyticsUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.logRMSErrorAnalyticsUseCaseProvider = logRMSErrorAnalyticsUseCaseProvider;
  }

  @Override
  public KeycloakAuthManager get() {
    // Providers are read in constructor-parameter order, and a provider that throws stops the
    // build before the KeycloakAuthManager constructor runs.
    return newInstance(contextProvider.get(), sharedPreferenceRepositoryProvider.get(), coroutineDispatcherProvider.get(), logRMSErrorAnalyticsUseCaseProvider.get());
  }

  public static KeyCloakAuthHelperFactory create(Provider<Context> contextProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<CrashReporter> logRMSErrorAnalyticsUseCaseProvider) {
    return new KeyCloakAuthHelperFactory(contextProvider, sharedPreferenceRepositoryProvider, coroutineDispatcherProvider, logRMSErrorAnalyticsUseCaseProvider);
  }

  public static KeycloakAuthManager newInstance(Context context,
      SharedPreferenceRepository sharedPreferenceRepository,
      CoroutineDispatcher coroutineDispatcher, CrashReporter logRMSErrorAnalyticsUseCase) {
    // The arguments are passed on as received, with no null checks in this factory.
    return new KeycloakAuthManager(context, sharedPreferenceRepository, coroutineDispatcher, logRMSErrorAnalyticsUseCase);
  }
}
