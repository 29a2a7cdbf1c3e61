package app.core.resources

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Set to true when the user leaves the no-network screen with the connection back, so the card
 * screens reload.
 */
object NetworkStatus {
    @JvmField
    val isNetworkRestored = MutableStateFlow(false)

    /** The same flow, for callers that set it. */
    fun isNetworkRestored(): MutableStateFlow<Boolean> = isNetworkRestored
}
