/*
 * Checks whether the device can confirm the user, and shows the platform BiometricPrompt, allowing
 * a weak biometric or the device credential. Both methods use one authenticator mask from Android
 * R on and fall back to the older deprecated calls below it, so the check and the prompt agree on
 * what may confirm the user. The prompt's outcome reaches the caller's BiometricAuthCallback on
 * the main thread, reduced to success or failure. The fragment must be attached when the prompt is
 * shown, because its context is required.
 */
package app.build2

import android.app.KeyguardManager
import android.content.Context
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.os.CancellationSignal
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Asks the user to confirm who they are with a biometric (or the screen lock) before a screen
 * shows protected data. The prompt is titled with the app's name.
 */
class BiometricManager2(
    private val context: Context,
    private val fragment: Fragment,
) {
    /**
     * A weak biometric or the screen lock; both the check and the prompt use this mask from
     * Android R on.
     */
    private val authenticators =
        BiometricManager.Authenticators.BIOMETRIC_WEAK or BiometricManager.Authenticators.DEVICE_CREDENTIAL

    fun canAuthenticate(): BiometricStatus {
        // Without a BiometricManager service nothing can confirm the user.
        val manager = context.getSystemService(BiometricManager::class.java)
            ?: return BiometricStatus.BIOMETRIC_UNAVAILABLE
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            manager.canAuthenticate(authenticators)
        } else {
            // Before R the no-argument check looks only at biometrics, so a device that has just a
            // screen lock reaches the else branch below.
            @Suppress("DEPRECATION")
            manager.canAuthenticate()
        }
        // A result other than success or "none enrolled" (no hardware, hardware unavailable,
        // update needed) falls back to the screen-lock test.
        return when (result) {
            BiometricManager.BIOMETRIC_SUCCESS -> BiometricStatus.BIOMETRIC_AVAILABLE
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> BiometricStatus.BIOMETRIC_NOT_ENROLLED
            else -> {
                // Without a biometric the screen lock can still confirm the user.
                val keyguard = context.getSystemService(KeyguardManager::class.java)
                if (keyguard?.isDeviceSecure == true) BiometricStatus.BIOMETRIC_AVAILABLE else BiometricStatus.BIOMETRIC_UNAVAILABLE
            }
        }
    }

    /** Shows the prompt; the result goes to [callback] on the main thread. */
    fun showBiometricPrompt(callback: BiometricAuthCallback, subtitle: String, description: String) {
        val title = context.applicationInfo.loadLabel(context.packageManager).toString()
        val builder = BiometricPrompt.Builder(fragment.requireContext())
            .setTitle(title)
            .setSubtitle(subtitle)
            .setDescription(description)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            builder.setAllowedAuthenticators(authenticators)
        } else {
            @Suppress("DEPRECATION")
            builder.setDeviceCredentialAllowed(true)
        }
        builder.build().authenticate(
            CancellationSignal(),
            ContextCompat.getMainExecutor(context),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult?) {
                    callback.onAuthenticationSuccess()
                }

                // Every error code, including the user cancelling, is reported as a failure; a
                // single unrecognised biometric goes to onAuthenticationFailed, which is not
                // overridden, so the prompt stays up for another try.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
                    callback.onAuthenticationFailure()
                }
            },
        )
    }
}
