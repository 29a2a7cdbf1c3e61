/*
 * Holds what the OTP screens show: a loading flag, a mapped error, an email-format flag, name
 * field errors and the OTP expiry. Every field has a default, so OtpUiState() is the idle state.
 */
package app.auth.otp.state

import app.core.feature.auth.error.AuthErrorInfo as OtpAuthError
import app.text.ObfuscatedStrings

/**
 * Immutable representation of the entire OTP flow state.
 */
data class OtpUiState(
    val isLoading: Boolean = false,
    val error: OtpAuthError? = null,
    val emailFormatError: Boolean = false,
    val firstNameError: FieldError? = null,
    val lastNameError: FieldError? = null,
    val otpExpiryMs: Long? = null,
) {
    /**
     * Joins stored text pieces with each field's value, so errors print through their own
     * toString.
     */
    override fun toString(): String = "${ObfuscatedStrings.getString("qaQP")}$isLoading${ObfuscatedStrings.getString("qaQ4")}$error${ObfuscatedStrings.getString("qaQv")}$emailFormatError${ObfuscatedStrings.getString("qaQ1")}$firstNameError${ObfuscatedStrings.getString("qaQ9")}$lastNameError${ObfuscatedStrings.getString("qaQn")}$otpExpiryMs${ObfuscatedStrings.getString("qaQp")}"
}
