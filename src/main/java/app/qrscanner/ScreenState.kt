/*
 * Closed set of screen phases: loading, ready, empty and failed.
 */
package app.qrscanner

sealed class ScreenState {
    object Loading : ScreenState()
    object Ready : ScreenState()
    object Empty : ScreenState()
    object Failed : ScreenState()
}
