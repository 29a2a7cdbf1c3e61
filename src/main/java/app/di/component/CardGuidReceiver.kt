/*
 * Forwards card response strings to collectors of cardGuid, without replaying earlier values to
 * new collectors.
 */
package app.di.component

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class CardGuidReceiver : CardResponseListener {
    private val _cardGuid = MutableSharedFlow<String>(0, 1)

    val cardGuid: SharedFlow<String> = _cardGuid

    override fun onResponseReceive(response: String) {
        // Returns false and drops the response when the single buffer slot is still full.
        _cardGuid.tryEmit(response)
    }
}
