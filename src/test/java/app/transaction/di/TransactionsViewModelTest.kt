/*
 * Builds TransactionsViewModel through TxProfileViewModels with a bin, card guid and network under
 * the screen's argument keys. It checks the dispute-form data, the two sheet toggles, and that a
 * load ending in error stops loading. The class rule points the app's server addresses at the
 * server before the application is created. awaitUntil polls the view model's state flows until a
 * condition holds.
 */
package app.transaction.di

import app.di.component.TxProfileViewModels
import app.di.component.TxProfileViewModels.Companion.awaitUntil
import app.session.ui.UiAction
import app.standin.TxRoutes
import app.start.StandInServerRule
import app.statement.DisputeFormOption
import app.text.ObfuscatedStrings
import app.ui.action.ScreenAction
import app.ui.transactions.DateRangeOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment.card.model.CardNetwork

/**
 * All transactions of a card (TransactionsViewModel, the screens' AllTransactionsViewModel): dispute
 * forms, and a failed load (the hidden network check stops the call before the stand-in server).
 */
@RunWith(RobolectricTestRunner::class)
class TransactionsViewModelTest {
    companion object {
        // Before the application is created, so its server addresses already point here.
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServerRule()
    }
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun tearDown() {
        scope.cancel()
    }

    /**
     * The defaults describe a Visa card with bin 411111 and TxRoutes.CARD_MANY. The tests vary
     * only the guid.
     */
    private fun viewModel(guid: String = TxRoutes.CARD_MANY, network: CardNetwork = CardNetwork.VISA): TransactionsViewModel =
        TxProfileViewModels().create(
            TransactionsViewModel::class.java,
            mapOf(
                ObfuscatedStrings.getString("qNN3F") to "411111",
                ObfuscatedStrings.getString("qNN3h") to guid,
                ObfuscatedStrings.getString("qNN3b") to network,
            ),
        )

    private fun TransactionsViewModel.rows() = uiState.value.data?.transactions.orEmpty()

    @Test
    fun disputeFormsOfTheCardsNetworkAndTheSheets() {
        val vm = viewModel()
        // The form data is read straight away, before the load finishes: the Visa form offers
        // three languages and the unknown form offers none.
        assertEquals(3, vm.getDisputeFormViewData(DisputeFormOption.DISPUTE_VISA).languageOptions.size)
        assertTrue(vm.getDisputeFormViewData(DisputeFormOption.DISPUTE_UNKNOWN).languageOptions.isEmpty())
        // disputeFormOption appears only once data is in the state. It should become DISPUTE_VISA
        // because the card was passed as CardNetwork.VISA.
        awaitUntil { vm.uiState.value.data?.disputeFormOption == DisputeFormOption.DISPUTE_VISA }

        // Each action sets its own flow: ShowScreenToggled sets showDisputeTransactionScreen, and
        // BottomSheetToggled sets the help sheet flag in helpSupportUiState.
        vm.onUiEvent(ScreenAction.ShowScreenToggled(true))
        assertTrue(vm.showDisputeTransactionScreen.value)
        vm.onUiEvent(ScreenAction.BottomSheetToggled(true))
        assertTrue(vm.helpSupportUiState.value.showHelpAndSupportSheet)
    }

    @Test
    fun anUnknownCardEndsLoadingWithTheServersError() {
        val vm = viewModel("no-such-card")
        awaitUntil { vm.uiState.value.error != null }
        assertNotNull(vm.uiState.value.error)
        // data may be null after a failure, and the elvis operator counts null as not loading.
        assertFalse(vm.uiState.value.data?.isLoading ?: false)
    }
}
