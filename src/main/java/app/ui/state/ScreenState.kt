/*
 * Two singleton states, Idle and Active, for a screen's state.
 */
package app.ui.state

sealed class ScreenState {
    object Idle : ScreenState()
    object Active : ScreenState()
}
