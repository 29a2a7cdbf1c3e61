/*
 * A queue of alerts whose observers see only its head; callers can add an alert, dismiss the head
 * or clear the queue.
 */
package seldeNo.qq5nN2.g7yON9.threat

import app.security.threat.alert.ThreatAlertData
import kotlinx.coroutines.flow.StateFlow

interface ThreatEventQueue {
    val currentThreatEvent: StateFlow<ThreatAlertData?>
    fun dismissCurrentThreatEvent()
    fun enqueueThreatEvent(threatEvent: ThreatAlertData)
    fun clearAllThreatEvents()
}
