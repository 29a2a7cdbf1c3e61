package app.build2

/** The outcome of a biometric prompt. */
interface BiometricAuthCallback {
    fun onAuthenticationSuccess()

    fun onAuthenticationFailure()
}
