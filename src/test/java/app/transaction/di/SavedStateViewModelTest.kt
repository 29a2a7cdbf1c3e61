/*
 * Checks that SavedStateViewModel, built through TxProfileViewModels, puts the transaction passed
 * under its argument key into the details state, and falls back to an empty transaction when none
 * is passed.
 */
package app.transaction.di

import app.di.component.TxProfileViewModels
import app.statement.WalletTransaction
import app.text.ObfuscatedStrings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Transaction details: the transaction opened from a list reaches the details screen's state. */
@RunWith(RobolectricTestRunner::class)
class SavedStateViewModelTest {

    @Test
    fun showsTheTransactionPassedToTheScreen() {
        val opened = WalletTransaction(transactionId = "m-3", description = "Cafe Aroma purchase", amount = "-8.0")
        val vm = TxProfileViewModels().create(
            SavedStateViewModel::class.java,
            mapOf(ObfuscatedStrings.getString("qNE1") to opened),
        )
        // assertEquals compares with equals, so the state must hold a transaction equal to the one
        // passed.
        assertEquals(opened, vm.transactionDetailsUiState.value.transactionDetails)
    }

    @Test
    fun withoutATransactionShowsAnEmptyOne() {
        val vm = TxProfileViewModels().create(SavedStateViewModel::class.java)
        // With no arguments map, the expected value is a WalletTransaction built only from its
        // defaults.
        assertEquals(WalletTransaction(), vm.transactionDetailsUiState.value.transactionDetails)
    }
}
