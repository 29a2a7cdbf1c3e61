/*
 * Turns an OTP error code and optional message into an AuthErrorInfo holding both the typed
 * AuthError and its display text from toErrorMessage.
 */
package seldeNo.qq5nN2.f8ep13.uNqvm1.jCLFv0

import auth.login.AuthError
import app.core.feature.auth.error.AuthErrorInfo
import com.app.auth.domain.usecase.OtpAuthErrorUseCase
import app.text.ObfuscatedStrings
import javax.inject.Inject

class OtpAuthErrorUseCaseImpl @Inject constructor() :
    OtpAuthErrorUseCase {
    override fun invoke(errorCode: String, message: String?): AuthErrorInfo {
        // A null message is replaced by a fixed encoded fallback before the code is parsed.
        val se = AuthError.fromCode(
            errorCode,
            message ?: ObfuscatedStrings.decode("qamH")
        )
        return AuthErrorInfo(
            message = se.toErrorMessage(),
            typedError = se
        )
    }
}
