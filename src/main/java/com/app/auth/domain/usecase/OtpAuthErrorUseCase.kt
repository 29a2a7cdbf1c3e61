package com.app.auth.domain.usecase

import app.core.feature.auth.error.AuthErrorInfo

/**
 * Turns the error code (and message) of a failed one-time-code call into the error the sign-in
 * screens show; implemented by `OtpAuthErrorUseCaseImpl`.
 */
interface OtpAuthErrorUseCase {
    operator fun invoke(errorCode: String, message: String?): AuthErrorInfo
}
