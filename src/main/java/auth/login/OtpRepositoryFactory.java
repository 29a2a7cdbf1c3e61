/*
 * Builds OtpRepositoryImpl objects by calling its constructor with five dependencies: an
 * OtpApiService, a RepositoryResponseHandler, an AnalyticsHelper, a SharedPreferenceRepository and
 * a CoroutineDispatcher. create stores one provider for each. get reads all five in that order and
 * passes them to newInstance, so every get call yields a new repository. Code that already holds
 * the five values can call newInstance directly.
 */
package auth.login;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.analytics2.AnalyticsHelper;
import app.network.handler.RepositoryResponseHandler;
import com.app.preferences.SharedPreferenceRepository;

public final class OtpRepositoryFactory implements Factory<OtpRepositoryImpl> {
  private final Provider<OtpApiService> otpApiServiceProvider;

  private final Provider<RepositoryResponseHandler> responseHandlerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private OtpRepositoryFactory(Provider<OtpApiService> otpApiServiceProvider,
      Provider<RepositoryResponseHandler> responseHandlerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.otpApiServiceProvider = otpApiServiceProvider;
    this.responseHandlerProvider = responseHandlerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public OtpRepositoryImpl get() {
    // Each provider is read on every call, so whether a dependency is shared between repositories
    // depends on how its provider is bound, not on this factory. The read order matches the
    // constructor's parameters.
    return newInstance(otpApiServiceProvider.get(), responseHandlerProvider.get(), analyticsHelperProvider.get(), sharedPreferenceRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static OtpRepositoryFactory create(Provider<OtpApiService> otpApiServiceProvider,
      Provider<RepositoryResponseHandler> responseHandlerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new OtpRepositoryFactory(otpApiServiceProvider, responseHandlerProvider, analyticsHelperProvider, sharedPreferenceRepositoryProvider, dispatcherProvider);
  }

  public static OtpRepositoryImpl newInstance(OtpApiService otpApiService,
      RepositoryResponseHandler responseHandler, AnalyticsHelper analyticsHelper,
      SharedPreferenceRepository sharedPreferenceRepository, CoroutineDispatcher dispatcher) {
    // No null check is applied to the result, since a constructor cannot return null. Null
    // arguments reach OtpRepositoryImpl exactly as received.
    return new OtpRepositoryImpl(otpApiService, responseHandler, analyticsHelper, sharedPreferenceRepository, dispatcher);
  }
}
