package app.auth.otp

import app.auth.model.AuthState2
import kotlinx.coroutines.flow.Flow

/**
 * The suspend functions return nothing; their outcomes are observed through domainModel.
 */
interface AuthFlow {
    /**
     * A [Flow] of the auth state, combined from the repository's
     * OTP request and OTP validation results.
     */
    val domainModel: Flow<AuthState2?>

    /**
     * Completes the user's profile.
     */
    suspend fun completeProfile(email: String?, sessionId: String?, firstName: String?, lastName: String?)

    /**
     * Requests an OTP.
     */
    suspend fun requestOtp(
        email: String?, rmsSessionId: String? = null
    )

    /**
     * Resets the auth state.
     */
    suspend fun reset()

    /**
     * Validates an OTP.
     */
    suspend fun validateOtp(
        email: String?, otpCode: String?, sessionId: String?
    )
}
