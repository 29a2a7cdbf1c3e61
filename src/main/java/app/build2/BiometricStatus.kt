package app.build2

/** Whether the device can confirm the user with a biometric. */
enum class BiometricStatus {
    BIOMETRIC_AVAILABLE,
    BIOMETRIC_UNAVAILABLE,
    BIOMETRIC_NOT_ENROLLED,
}
