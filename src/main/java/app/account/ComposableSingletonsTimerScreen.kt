/*
 * Three private composables render lockoutScreen with no-op callbacks: one unlocked, one Locked at
 * a future timestamp, and one Locked at a timestamp already past.
 */
package app.account

import androidx.compose.runtime.Composable
import app.auth.otp.state.LockState

@Composable
private fun timerScreenPreviewDefault() {
    lockoutScreen(
        state = LockState.Unlocked,
        onSecondaryClick = {},
        onBack = {},
    )
}

@Composable
private fun timerScreenPreviewActive() {
    // (4 * 60 + 32) * 1_000L is 272,000 ms, so the timestamp lies 4 minutes 32 seconds after the
    // clock reading taken when this composes.
    lockoutScreen(
        state = LockState.Locked(System.currentTimeMillis() + (4 * 60 + 32) * 1_000L),
        onSecondaryClick = {},
        onBack = {},
    )
}

@Composable
private fun timerScreenPreviewExpired() {
    // A timestamp of 0L is earlier than any current clock reading.
    lockoutScreen(
        state = LockState.Locked(0L),
        onSecondaryClick = {},
        onBack = {},
    )
}
