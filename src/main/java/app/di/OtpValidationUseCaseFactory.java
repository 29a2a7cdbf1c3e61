/*
 * Builds an AuthFlow for Dagger from an OtpLoginService and an OtpAuthErrorUseCase. Both are read
 * from providers on each get call and passed to
 * DependencyModuleCompanion.Companion.provideOtpValidationUseCase. Instances are made only through
 * create, which fixes both providers for the factory's lifetime.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import auth.login.OtpLoginService;
import app.auth.otp.AuthFlow;
import com.app.auth.domain.usecase.OtpAuthErrorUseCase;

/**
 * @see DependencyModuleCompanion.Companion#provideOtpValidationUseCase(OtpLoginService, OtpAuthErrorUseCase)
 */
public final class OtpValidationUseCaseFactory implements Factory<AuthFlow> {
  private final Provider<OtpLoginService> authRepositoryProvider;

  private final Provider<OtpAuthErrorUseCase> otpAuthErrorUseCaseProvider;

  private OtpValidationUseCaseFactory(Provider<OtpLoginService> authRepositoryProvider,
      Provider<OtpAuthErrorUseCase> otpAuthErrorUseCaseProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.otpAuthErrorUseCaseProvider = otpAuthErrorUseCaseProvider;
  }

  @Override
  public AuthFlow get() {
    // The OtpLoginService is fetched before the error use case, matching the companion method's
    // parameter order. Swapping the two providers would not compile, because their types differ.
    return provideOtpValidationUseCase(authRepositoryProvider.get(), otpAuthErrorUseCaseProvider.get());
  }

  public static OtpValidationUseCaseFactory create(
      Provider<OtpLoginService> authRepositoryProvider,
      Provider<OtpAuthErrorUseCase> otpAuthErrorUseCaseProvider) {
    return new OtpValidationUseCaseFactory(authRepositoryProvider, otpAuthErrorUseCaseProvider);
  }

  public static AuthFlow provideOtpValidationUseCase(OtpLoginService authRepository,
      OtpAuthErrorUseCase otpAuthErrorUseCase) {
    return Preconditions.checkNotNullFromProvides(DependencyModuleCompanion.Companion.provideOtpValidationUseCase(authRepository, otpAuthErrorUseCase));
  }
}
