/*
 * Turns the OTP login service's request and validation results into one AuthState2 stream, and
 * passes the user's actions on to that service. combine only emits after both service flows have
 * emitted once. It then rebuilds the whole state from the latest pair of results on every later
 * emission. combineResults checks the validation result before the request result. The session id
 * and expiry from a delivered OTP are copied into each state built from a validation result.
 */
package app.auth.otp

import auth.login.AuthError
import auth.login.OtpLoginService
import auth.login.OtpRequestResponse
import auth.login.OtpValidateResponse
import com.app.auth.domain.usecase.OtpAuthErrorUseCase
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
     * Each emission rebuilds the state from scratch, so no field carries over from the previous
     * state.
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
        // Only a PagedResult request counts as a delivered OTP; sessionId and otpValidUntil stay
        // null for any other request state.
        val otpSuccess = requestResult as? Resource.PagedResult
        val sessionId = otpSuccess?.data?.data?.sessionId
        val otpValidUntil = otpSuccess?.data?.data?.otpValidUntil

        // The validation branches come first, so a validation outcome overrides the request
        // outcome; a SuccessResult here is treated as still in progress.
        if (validateResult is Resource.SuccessResult) {
            return AuthState2(
                isLoading = true,
                sessionId = sessionId,
                otpExpiryMs = otpValidUntil
            )
        }

        if (validateResult is Resource.PagedResult) {
            val session = validateResult.data?.toAuthSession()

            // A response with no data or no access token maps to null, and is shown as an error
            // built from the default code rather than as a session.
            if (session != null) {
                return AuthState2(
                    sessionId = sessionId,
                    authResult = session,
                    otpExpiryMs = otpValidUntil
                )
            } else {
                val defaultCode = ObfuscatedStrings.getString("qaEV")
                val displayError = otpAuthErrorUseCase(defaultCode, null)

                return AuthState2(
                    sessionId = sessionId,
                    error = displayError,
                    otpExpiryMs = otpValidUntil
                )
            }
        }

        if (validateResult is Resource.ErrorResult) {
            val defaultCode = ObfuscatedStrings.getString("qaE6")
            // Example: a null errorCode falls back to the default code, and errorMessage is still
            // passed to the mapper.
            val resolvedCode = validateResult.errorCode ?: defaultCode
            val originalMessage = validateResult.errorMessage

            val mappedError = otpAuthErrorUseCase(resolvedCode, originalMessage)
            // A code that asks for the profile to be completed sets isProfileIncomplete instead of
            // showing an error, so error is null in that case.
            val isLockOut = resolvedCode == OtpLoginService.CODE_PROFILE_INCOMPLETE
            val finalError = if (isLockOut) null else mappedError

            return AuthState2(
                sessionId = sessionId,
                error = finalError,
                isProfileIncomplete = isLockOut,
                otpExpiryMs = otpValidUntil
            )
        }

        // Reached only when the validation result matches none of the branches above.
        if (requestResult is Resource.SuccessResult) {
            return AuthState2(
                isLoading = true
            )
        }

        if (otpSuccess != null) {
            return AuthState2(
                sessionId = sessionId,
                otpExpiryMs = otpValidUntil
            )
        }

        if (requestResult is Resource.ErrorResult) {
            val defaultCode = ObfuscatedStrings.getString("qaE6")
            val resolvedCode = requestResult.errorCode ?: defaultCode

            return AuthState2(
                error = otpAuthErrorUseCase(resolvedCode, requestResult.errorMessage)
            )
        }

        // Reached when neither result matches a branch, giving an all-default state.
        return AuthState2()
    }

    override suspend fun completeProfile(
        email: String?, sessionId: String?, firstName: String?, lastName: String?
    ) {
        // Null arguments become empty strings, so the service always receives non-null values.
        authRepository.completeProfile(email.orEmpty(), sessionId.orEmpty(), firstName.orEmpty(), lastName.orEmpty())
    }

    override suspend fun requestOtp(email: String?, rmsSessionId: String?) {
        // Unlike email, rmsSessionId is passed as it is and may be null.
        authRepository.requestOtp(email.orEmpty(), rmsSessionId)
    }

    override suspend fun reset() {
        authRepository.reset()
    }

    override suspend fun validateOtp(
        email: String?, otpCode: String?, sessionId: String?
    ) {
        authRepository.validateOtp(email.orEmpty(), otpCode.orEmpty(), sessionId.orEmpty())
    }

}
