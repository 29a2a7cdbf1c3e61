/*
 * Supplies the sign-in feature's objects from plain companion functions. Each one takes its
 * dependencies as parameters, builds the implementation and returns it under the interface its
 * callers ask for. Nothing is kept here, and every call except provideKeyCloakAuthenticator builds
 * a new object, so any sharing is up to whoever caches the result.
 */
package app.di

import android.content.Context
import app.analytics.events.AnalyticsEventHandler
import app.analytics.events.LoginEventsLogUseCase
import app.analytics2.AnalyticsHelper
import app.auth.otp.AuthFlow
import app.auth.otp.AuthFlowImpl
import app.auth.session.SessionManager
import app.auth.session.SessionManager2
import app.contactless.payment.CrashReporter
import app.core.di3.Clearable
import auth.keycloak.AuthResponseListener
import auth.keycloak.KeycloakAuthManager
import auth.login.OtpLoginService
import com.app.auth.domain.usecase.OtpAuthErrorUseCase
import com.app.preferences.SharedPreferenceRepository
import kotlinx.coroutines.CoroutineDispatcher
import seldeNo.qq5nN2.f8ep13.uNqvm1.jCLFv0.OtpAuthErrorUseCaseImpl

/** The sign-in module's bindings, called by the factories of this package. */
class DependencyModuleCompanion {
    companion object {
        /**
         * A new OtpAuthErrorUseCaseImpl on each call. It takes no arguments, so it can be built
         * before anything else in the graph.
         */
        fun provideOtpAuthErrorUseCase(): OtpAuthErrorUseCase = OtpAuthErrorUseCaseImpl()

        fun provideOtpValidationUseCase(
            authRepository: OtpLoginService,
            otpAuthErrorUseCase: OtpAuthErrorUseCase,
        ): AuthFlow = AuthFlowImpl(authRepository, otpAuthErrorUseCase)

        fun provideClearableRegistry(clearables: Set<@JvmSuppressWildcards Clearable>): SessionManager2 =
            SessionManager(clearables)

        fun provideAnalyticsRepository(
            analyticsHelper: AnalyticsHelper,
            sharedPreferenceRepository: SharedPreferenceRepository,
        ): LoginEventsLogUseCase = AnalyticsEventHandler(analyticsHelper, sharedPreferenceRepository)

        /**
         * Builds a new manager on each call, and the same goes for the other providers here.
         * Sharing one manager between this function and the listener binding holds only if the
         * caller passes the same cached instance to provideKeyCloakAuthenticator.
         */
        fun provideKeyCloakAuthHelper(
            context: Context,
            preferenceRepository: SharedPreferenceRepository,
            dispatcher: CoroutineDispatcher,
            logRMSErrorAnalyticsUseCase: CrashReporter,
        ): KeycloakAuthManager = KeycloakAuthManager(context, preferenceRepository, dispatcher, logRMSErrorAnalyticsUseCase)

        /** The sign-in page's result goes to the same helper. */
        fun provideKeyCloakAuthenticator(keyCloakAuthHelper: KeycloakAuthManager): AuthResponseListener = keyCloakAuthHelper
    }
}
