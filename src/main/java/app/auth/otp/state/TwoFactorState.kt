/*
 * Immutable two-factor state; both flags start false and change only through copy().
 */
package app.auth.otp.state

data class TwoFactorState(
    val isTwoFactorEnable: Boolean = false,
    val isProgressVisible: Boolean = false,
)
