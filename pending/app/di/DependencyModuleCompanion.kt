// Pending (not built yet): needs KeycloakAuthManager, SessionManager, AuthFlowImpl, OtpAuthErrorUseCase(Impl), AnalyticsEventHandler and com.app.preferences.SharedPreferenceRepository to compile.
package app.di

import android.content.Context
import app.analytics.events.AnalyticsEventHandler
import app.analytics.events.LoginEventsLogUseCase
import app.analytics2.AnalyticsHelper
import app.auth.otp.AuthFlow
import app.auth.otp.AuthFlowImpl
import app.auth.session.SessionManager
import app.auth.session.SessionManager2
import app.common.di.IoDispatcher
import app.contactless.payment.CrashReporter
import app.core.di3.Clearable
import auth.keycloak.AuthResponseListener
import auth.keycloak.KeycloakAuthManager
import auth.login.OtpLoginService
import com.app.auth.domain.usecase.OtpAuthErrorUseCase
import com.app.preferences.SharedPreferenceRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import seldeNo.qq5nN2.f8ep13.uNqvm1.jCLFv0.OtpAuthErrorUseCaseImpl

/**
 * Sign-in and session bindings: the Keycloak sign-in helper (which also receives the sign-in
 * page's result), the one-time-code flow, login analytics and the registry that clears user data
 * when a session ends.
 */
@Module
abstract class DependencyModuleCompanion {
    companion object {
        @Provides
        @Singleton
        fun provideKeyCloakAuthHelper(
            @ApplicationContext context: Context,
            preferenceRepository: SharedPreferenceRepository,
            @IoDispatcher dispatcher: CoroutineDispatcher,
            logRMSErrorAnalyticsUseCase: CrashReporter,
        ): KeycloakAuthManager = KeycloakAuthManager(context, preferenceRepository, dispatcher, logRMSErrorAnalyticsUseCase)

        /** The same helper, as the receiver of the sign-in page's result. */
        @Provides
        fun provideKeyCloakAuthenticator(keyCloakAuthHelper: KeycloakAuthManager): AuthResponseListener = keyCloakAuthHelper

        @Provides
        @Singleton
        fun provideClearableRegistry(clearables: Set<@JvmSuppressWildcards Clearable>): SessionManager2 =
            SessionManager(clearables)

        @Provides
        fun provideOtpAuthErrorUseCase(): OtpAuthErrorUseCase = OtpAuthErrorUseCaseImpl()

        @Provides
        fun provideOtpValidationUseCase(
            authRepository: OtpLoginService,
            otpAuthErrorUseCase: OtpAuthErrorUseCase,
        ): AuthFlow = AuthFlowImpl(authRepository, otpAuthErrorUseCase)

        @Provides
        fun provideAnalyticsRepository(
            analyticsHelper: AnalyticsHelper,
            sharedPreferenceRepository: SharedPreferenceRepository,
        ): LoginEventsLogUseCase = AnalyticsEventHandler(analyticsHelper, sharedPreferenceRepository)
    }
}
