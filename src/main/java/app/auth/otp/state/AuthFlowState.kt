package app.auth.otp.state

import app.auth.model.AuthState2

/**
 * State of the sign-up flow: the current auth state and whether a prior session existed.
 */
data class AuthFlowState(val curr: AuthState2 = AuthState2(), val hadPriorSession: Boolean = false)
