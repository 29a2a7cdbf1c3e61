package app.auth.otp

import auth.login.AuthError
import auth.login.OtpLoginService
import auth.login.OtpRequestResponse
import auth.login.OtpValidateResponse
import app.core.auth.domain.error.OtpAuthErrorUseCase
import app.auth.model.AuthState2
import app.core.di3.Resource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.text.ObfuscatedStrings

@Singleton
class AuthFlowImpl @Inject constructor(
    private val authRepository: OtpLoginService, private val otpAuthErrorUseCase: OtpAuthErrorUseCase
) : AuthFlow {
    /**
     * combine emits only after both repository flows have produced a value, then recomputes the
     * state whenever either changes.
     */
    override val domainModel: Flow<AuthState2> = combine(
        authRepository.requestOtpResult, authRepository.validateOtpResult
    ) { requestResult, validateResult ->
        combineResults(requestResult, validateResult)
    }

    private fun combineResults(
        requestResult: Resource<OtpRequestResponse>,
        validateResult: Resource<OtpValidateResponse>
    ): AuthState2 {
        // Session id and OTP expiry come only from a PagedResult request; every branch below
        // carries them along, and they stay null otherwise.
        val otpSuccess = requestResult as? Resource.PagedResult
        val sessionId = otpSuccess?.data?.data?.sessionId
        val otpValidUntil = otpSuccess?.data?.data?.otpValidUntil

        // The validation result is checked before the request result, so any validation outcome
        // takes precedence.
        if (validateResult is Resource.SuccessResult) {
            return AuthState2(
                isAuthenticated = true,
                sessionId = sessionId,
                otpValidUntil = otpValidUntil
            )
        }

        if (validateResult is Resource.PagedResult) {
            val session = validateResult.data?.toAuthSession()

            // A null session means the response had no data or no access token, so it becomes an
            // error with a fixed default code.
            if (session != null) {
                return AuthState2(
                    sessionId = sessionId,
                    session = session,
                    otpValidUntil = otpValidUntil
                )
            } else {
                val defaultCode = ObfuscatedStrings.getString("qaEV")
                val displayError = otpAuthErrorUseCase(defaultCode, null)

                return AuthState2(
                    sessionId = sessionId,
                    displayError = displayError,
                    otpValidUntil = otpValidUntil
                )
            }
        }

        if (validateResult is Resource.ErrorResult) {
            val defaultCode = ObfuscatedStrings.getString("qaE6")
            val resolvedCode = validateResult.errorCode ?: defaultCode
            val originalMessage = validateResult.errorMessage

            val mappedError = otpAuthErrorUseCase(resolvedCode, originalMessage)
            // A lockout sets isCooldown instead of showing an error, so displayError is null in
            // that case.
            val isLockOut = mappedError.authError is AuthError.LockedOut
            val finalError = if (isLockOut) null else mappedError

            return AuthState2(
                sessionId = sessionId,
                displayError = finalError,
                isCooldown = isLockOut,
                otpValidUntil = otpValidUntil
            )
        }

        // This branch sets neither sessionId nor otpValidUntil.
        if (requestResult is Resource.SuccessResult) {
            return AuthState2(
                isAuthenticated = true
            )
        }

        if (otpSuccess != null) {
            return AuthState2(
                sessionId = sessionId,
                otpValidUntil = otpValidUntil
            )
        }

        if (requestResult is Resource.ErrorResult) {
            val defaultCode = ObfuscatedStrings.getString("qaE6")
            val resolvedCode = requestResult.errorCode ?: defaultCode

            return AuthState2(
                displayError = otpAuthErrorUseCase(resolvedCode, requestResult.errorMessage)
            )
        }

        // Any other pair of results, such as neither flow holding a success or error yet, yields
        // the default state.
        return AuthState2()
    }

    override suspend fun completeProfile(
        email: String?, sessionId: String?, firstName: String?, lastName: String?
    ) {
        authRepository.completeProfile(email, sessionId, firstName, lastName)
    }

    override suspend fun requestOtp(email: String?, rmsSessionId: String?) {
        authRepository.requestOtp(email, rmsSessionId)
    }

    override suspend fun reset() {
        authRepository.reset()
    }

    override suspend fun validateOtp(
        email: String?, otpCode: String?, sessionId: String?
    ) {
        authRepository.validateOtp(email, otpCode, sessionId)
    }

}
