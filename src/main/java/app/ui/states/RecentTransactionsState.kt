/*
 * Immutable UI state for a recent-transactions screen that holds an optional navigation
 * controller, the loaded transactions, a progress flag and the card's identity fields.
 */
package app.ui.states

import androidx.navigation.NavHostController
import app.statement.WalletTransaction
import app.text.ObfuscatedStrings
import payment.card.model.CardNetwork

/**
 * cardGuid and cardBin both default to the same decoded constant, and cardNetwork defaults to
 * UNKNOWN.
 */
data class RecentTransactionsState(
    val navController: NavHostController? = null,
    val recentTransactionsList: List<WalletTransaction> = emptyList(),
    val isProgressVisible: Boolean = false,
    val cardGuid: String = ObfuscatedStrings.decode("qNlN"),
    val cardBin: String = ObfuscatedStrings.decode("qNlN"),
    val cardNetwork: CardNetwork = CardNetwork.UNKNOWN,
)
