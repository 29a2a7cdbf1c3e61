package app.di

import app.auth.otp.AuthFlow
import app.auth.otp.AuthFlowImpl
import app.auth.session.SessionManager
import app.auth.session.SessionManager2
import app.core.di3.Clearable
import auth.login.OtpLoginService
import com.app.auth.domain.usecase.OtpAuthErrorUseCase
import seldeNo.qq5nN2.f8ep13.uNqvm1.jCLFv0.OtpAuthErrorUseCaseImpl

/** The sign-in module's bindings, called by the factories of this package. */
class DependencyModuleCompanion {
    companion object {
        fun provideOtpAuthErrorUseCase(): OtpAuthErrorUseCase = OtpAuthErrorUseCaseImpl()

        fun provideOtpValidationUseCase(
            authRepository: OtpLoginService,
            otpAuthErrorUseCase: OtpAuthErrorUseCase,
        ): AuthFlow = AuthFlowImpl(authRepository, otpAuthErrorUseCase)

        fun provideClearableRegistry(clearables: Set<@JvmSuppressWildcards Clearable>): SessionManager2 =
            SessionManager(clearables)
    }
}
