/*
 * Waits for the collapse action to finish, then reports ScanEvent.Empty to the event callback.
 */
package unnamed

import app.qrscanner.ScanEvent

private suspend fun collapseThenNotifyEmpty(
    onCollapse: suspend () -> Unit,
    onEvent: (ScanEvent) -> Unit,
) {
    onCollapse()
    onEvent(ScanEvent.Empty)
}
