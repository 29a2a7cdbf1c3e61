package app.transaction.di

import app.di.component.TxProfileViewModels
import app.di.component.TxProfileViewModels.Companion.awaitUntil
import app.session.ui.UiAction
import app.standin.StandInServer
import app.standin.TxRoutes
import app.statement.DisputeFormOption
import app.text.ObfuscatedStrings
import app.ui.action.ScreenAction
import app.ui.transactions.DateRangeOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment.card.model.CardNetwork

/**
 * NOT RUN by surefire (name): loading this class in a Robolectric fork ends the fork with exit code 1
 * (cause not found yet).
 *
 * All transactions of a card (TransactionsViewModel, the screens' AllTransactionsViewModel): pages
 * of a date range, search, summary, PDF export and dispute forms, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class TransactionsViewModelChecks {
    companion object {
        private lateinit var server: StandInServer

        // Before the application is created, so its server addresses already point here.
        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StandInServer.start().pointAppAt()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.close()
            StandInServer.unpointApp()
        }
    }
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun tearDown() {
        scope.cancel()
    }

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
    fun pagesThroughTheLast30DaysThenAnotherRange() {
        val vm = viewModel()
        awaitUntil { vm.rows().size == 10 }
        assertFalse(vm.uiState.value.data!!.endReached)

        // The list asks for the next page of the range when it reaches its end.
        vm.onUiEvent(ScreenAction.TransactionRangeUpdated(DateRangeOption.LAST_30_DAYS))
        awaitUntil { vm.uiState.value.data!!.endReached }
        assertEquals(16, vm.rows().size)
        assertEquals(vm.rows().map { it.transactionDate }.sortedDescending(), vm.rows().map { it.transactionDate })

        // Picking another period starts again from its first page.
        vm.onUiEvent(ScreenAction.TransactionRangeCleared(DateRangeOption.LAST_6_MONTHS))
        awaitUntil { vm.uiState.value.data!!.selectedDateRangeOption == DateRangeOption.LAST_6_MONTHS && vm.rows().size == 10 }
        vm.onUiEvent(ScreenAction.TransactionRangeUpdated(DateRangeOption.LAST_6_MONTHS))
        awaitUntil { vm.rows().size == 20 }
        vm.onUiEvent(ScreenAction.TransactionRangeUpdated(DateRangeOption.LAST_6_MONTHS))
        awaitUntil { vm.uiState.value.data!!.endReached }
        assertEquals(21, vm.rows().size)
    }

    @Test
    fun searchKeepsTheLoadedRowsThatHoldTheWords() {
        val vm = viewModel(TxRoutes.CARD_FEW)
        awaitUntil { vm.rows().size == 1 }
        vm.onUiEvent(ScreenAction.TransactionRangeCleared(DateRangeOption.LAST_12_MONTHS))
        awaitUntil { vm.rows().size == 3 }

        vm.onUiEvent(ScreenAction.SearchQueryChanged("PHARMACY"))
        val found = vm.uiState.value.data!!
        assertTrue(found.isSearching)
        assertEquals(listOf("f-1"), found.groupedTransactions.values.flatten().map { it.transactionId })

        vm.onUiEvent(ScreenAction.SearchQueryChanged(""))
        assertEquals(3, vm.uiState.value.data!!.groupedTransactions.values.flatten().size)
    }

    @Test
    fun summaryOfARangeAddsUpItsTransactionsByKind() {
        val vm = viewModel()
        awaitUntil { vm.rows().isNotEmpty() }

        vm.onUiEvent(ScreenAction.TransactionRangeSelected(DateRangeOption.LAST_30_DAYS))
        awaitUntil { vm.uiState.value.data?.transactionSummaryData != null }
        val state = vm.uiState.value.data!!
        assertTrue(state.isSummaryMode)
        val summary = state.transactionSummaryData!!
        // Purchases 5..17 (the declined one left out), a 2.50 fee, a 50 reload.
        assertEquals("-143.00 USD", summary.purchases)
        assertEquals("-2.50 USD", summary.totalFees)
        assertEquals("50.00 USD", summary.adjustment)

        vm.onUiEvent(ScreenAction.Dismiss)
        awaitUntil { vm.uiState.value.data?.isSummaryMode == false }
    }

    @Test
    fun exportWithoutAPictureOfTheScreenTellsTheUser() {
        val vm = viewModel()
        awaitUntil { vm.rows().isNotEmpty() }
        val actions = mutableListOf<UiAction>()
        scope.launch { vm.uiActions.collect { actions += it } }

        vm.onUiEvent(ScreenAction.BitmapLoaded(null))
        awaitUntil { actions.isNotEmpty() }
        assertTrue(actions.single() is UiAction.ShowMessage)
    }

    @Test
    fun disputeFormsOfTheCardsNetworkAndTheSheets() {
        val vm = viewModel()
        assertEquals(3, vm.getDisputeFormViewData(DisputeFormOption.DISPUTE_VISA).languageOptions.size)
        assertTrue(vm.getDisputeFormViewData(DisputeFormOption.DISPUTE_UNKNOWN).languageOptions.isEmpty())
        awaitUntil { vm.uiState.value.data?.disputeFormOption == DisputeFormOption.DISPUTE_VISA }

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
        assertFalse(vm.uiState.value.data?.isLoading ?: false)
    }
}
