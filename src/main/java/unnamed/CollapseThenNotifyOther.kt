/*
 * Waits for the collapse action to finish, then reports ScanEvent.Other to the event callback.
 */
package unnamed

import app.qrscanner.ScanEvent

private suspend fun collapseThenNotifyOther(
    onCollapse: suspend () -> Unit,
    onEvent: (ScanEvent) -> Unit,
) {
    onCollapse()
    onEvent(ScanEvent.Other)
}
