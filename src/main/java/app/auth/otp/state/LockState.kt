package app.auth.otp.state

import app.text.ObfuscatedStrings

/**
 * Sealed class representing the lock state of the OTP flow.
 */
sealed class LockState {
    /**
     * State when OTP flow is not locked.
     */
    object Unlocked : LockState()

    /**
     * State when OTP flow is locked until a specific time.
     */
    data class Locked(val lockedUntilMs: Long) : LockState() {
        /**
         * Puts the raw lockedUntilMs value between two looked-up strings, without formatting it.
         */
        override fun toString(): String =
            "${ObfuscatedStrings.getString("qaQf")}${lockedUntilMs}${ObfuscatedStrings.getString("qaQY")}"
    }
}
