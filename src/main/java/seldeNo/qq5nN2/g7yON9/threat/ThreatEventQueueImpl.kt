/*
 * Holds pending alerts in one StateFlow list and exposes its first entry as the current event;
 * every change goes through update, so concurrent calls each apply atomically.
 */
package seldeNo.qq5nN2.g7yON9.threat

import app.common.di.ApplicationScope
import app.security.threat.alert.ThreatAlertData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ThreatEventQueueImpl @Inject constructor(
    @ApplicationScope private val scope: CoroutineScope,
) : ThreatEventQueue {
    private val _queue = MutableStateFlow<List<ThreatAlertData>>(emptyList())

    /**
     * Null when the list is empty; the list is watched in the application scope only while there
     * are subscribers, and for 5 seconds after the last one leaves.
     */
    override val currentThreatEvent: StateFlow<ThreatAlertData?> = _queue
        .map { it.firstOrNull() }
        .stateIn(
            scope = scope,
            started = SharingStarted.WhileSubscribed(5_000L),
            initialValue = null,
        )

    override fun dismissCurrentThreatEvent() {
        _queue.update { current ->
            if (current.isNotEmpty()) current.drop(1) else current
        }
    }

    /**
     * The sort is stable, so each group keeps its arrival order: from [A(false)], adding B(true)
     * and then C(true) gives [B, C, A].
     */
    override fun enqueueThreatEvent(threatEvent: ThreatAlertData) {
        // Events that require closing the app are kept ahead of the others.
        _queue.update { current ->
            (current + threatEvent).sortedByDescending {
                it.requiresAppClose
            }
        }
    }

    override fun clearAllThreatEvents() {
        _queue.update { emptyList() }
    }
}
