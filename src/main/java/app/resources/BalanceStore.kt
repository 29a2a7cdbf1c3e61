/*
 * Keeps one app-wide CardBalance that callers read as a StateFlow and replace through
 * setBalanceState.
 */
package app.resources

import app.session.ui.RiskViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object BalanceStore : RiskViewModel() {
    private val _balanceState = MutableStateFlow(CardBalance())
    val balanceState: StateFlow<CardBalance> = _balanceState.asStateFlow()

    fun setBalanceState(state: CardBalance) {
        // Swaps the whole value; StateFlow emits nothing when it equals the current state.
        _balanceState.value = state
    }
}
