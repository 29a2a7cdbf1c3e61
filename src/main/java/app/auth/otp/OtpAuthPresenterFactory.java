/*
 * Builds AuthFlowImpl objects from an OtpLoginService and an OtpAuthErrorUseCase. create stores
 * the two providers without calling them. get resolves both and passes them to newInstance, which
 * callers that already hold the dependencies can also use directly.
 */
package app.auth.otp;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.app.auth.domain.usecase.OtpAuthErrorUseCase;
import auth.login.OtpLoginService;

public final class OtpAuthPresenterFactory implements Factory<AuthFlowImpl> {
  private final Provider<OtpLoginService> authRepositoryProvider;

  private final Provider<OtpAuthErrorUseCase> otpAuthErrorUseCaseProvider;

  private OtpAuthPresenterFactory(
      Provider<OtpLoginService> authRepositoryProvider,
      Provider<OtpAuthErrorUseCase> otpAuthErrorUseCaseProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.otpAuthErrorUseCaseProvider = otpAuthErrorUseCaseProvider;
  }

  @Override
  public AuthFlowImpl get() {
    // Each call asks both providers again and constructs a fresh AuthFlowImpl. Whether the
    // dependencies are shared between calls depends on how the providers are bound.
    return newInstance(authRepositoryProvider.get(), otpAuthErrorUseCaseProvider.get());
  }

  public static OtpAuthPresenterFactory create(
      Provider<OtpLoginService> authRepositoryProvider,
      Provider<OtpAuthErrorUseCase> otpAuthErrorUseCaseProvider) {
    return new OtpAuthPresenterFactory(authRepositoryProvider, otpAuthErrorUseCaseProvider);
  }

  public static AuthFlowImpl newInstance(
      OtpLoginService otpLoginService, OtpAuthErrorUseCase otpAuthErrorUseCase) {
    return new AuthFlowImpl(otpLoginService, otpAuthErrorUseCase);
  }
}
