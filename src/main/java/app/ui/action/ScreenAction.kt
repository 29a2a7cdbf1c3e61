/*
 * Defines the closed set of screen events as subtypes of a sealed class implementing
 * SessionContract, so a `when` over them can be exhaustive.
 */
package app.ui.action

import android.graphics.Bitmap
import app.session.ui.SessionContract
import app.statement.WalletTransaction
import app.ui.transactions.DateRangeOption

sealed class ScreenAction : SessionContract {
    /**
     * A payload-free singleton, so every dismissal is the same instance and compares equal.
     */
    object Dismiss : ScreenAction()

    data class SearchQueryChanged(val searchQuery: String) : ScreenAction()
    data class TransactionRangeSelected( val transactionRange: DateRangeOption) : ScreenAction()
    data class TransactionRangeUpdated( val transactionRange: DateRangeOption) : ScreenAction()
    data class TransactionRangeCleared( val transactionRange: DateRangeOption) : ScreenAction()
    data class ShowScreenToggled( val showScreen: Boolean) : ScreenAction()
    data class BottomSheetToggled( val showBottomSheet: Boolean) : ScreenAction()
    /**
     * The bitmap is nullable, so handlers must cover a null case.
     */
    data class BitmapLoaded( val bitmap: Bitmap?) : ScreenAction()
    data class TransactionDetailsOpened(val transactionDetailsViewData: WalletTransaction) : ScreenAction()

}
