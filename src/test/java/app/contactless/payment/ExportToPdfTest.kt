package app.contactless.payment

import android.graphics.Bitmap
import android.graphics.Color
import app.di.component.TxProfileViewModels
import app.di.component.TxProfileViewModels.Companion.awaitUntil
import app.session.ui.UiAction
import app.standin.TxRoutes
import app.start.StandInServerRule
import app.text.ObfuscatedStrings
import app.transaction.di.TransactionsViewModel
import app.ui.action.ScreenAction
import app.ui.transactions.DateRangeOption
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment.card.model.CardNetwork

/**
 * The all-transactions screen's view model (TransactionsViewModel, the screens'
 * AllTransactionsViewModel) as the app's Hilt factory makes it from the start: the statement
 * exported as a PDF file (ExportSheet -> BitmapPdfConverter) and shared, and the summary of a range
 * (its dispute forms: TransactionsViewModelTest).
 */
@RunWith(RobolectricTestRunner::class)
class ExportToPdfTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServerRule()
    }

    private val app = TxProfileViewModels()
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val actions = CopyOnWriteArrayList<UiAction>()

    @After
    fun tearDown() {
        scope.cancel()
        app.close()
    }

    /** The first page's failed load: its error, whose message may come before or after it is let go. */
    private var loadError: String? = null

    /**
     * The view model once its first page has been asked for: the app's client stops at its network
     * check (a hidden system-service name), so that load ends in an error, which is let go.
     */
    private fun loaded(): TransactionsViewModel = viewModel().also { vm ->
        awaitUntil { vm.uiState.value.error != null }
        loadError = vm.uiState.value.error
    }

    /** The messages the screen got, but the first page's load error. */
    private fun messages(): List<String> = actions.filterIsInstance<UiAction.ShowMessage>().map { it.message }
        .filterNot { loadError != null && it.startsWith(loadError!!) }

    private fun viewModel(network: CardNetwork = CardNetwork.VISA): TransactionsViewModel =
        app.create(
            TransactionsViewModel::class.java,
            mapOf(
                ObfuscatedStrings.getString("qNN3F") to "411111",
                ObfuscatedStrings.getString("qNN3h") to TxRoutes.CARD_MANY,
                ObfuscatedStrings.getString("qNN3b") to network,
            ),
        ).also { vm -> scope.launch { vm.uiActions.collect { actions += it } } }

    /** The file of the share effect the screen gets (Attachment.FileAttachment). */
    private fun sharedFile(): File? = actions.firstNotNullOfOrNull { action ->
        runCatching { action.javaClass.getMethod("getFile").invoke(action) as File }.getOrNull()
    }

    @Test
    fun theScreenPictureGoesToThePdfWriter() {
        val vm = loaded()
        // A screen picture twice as wide as an A4 page and 3000 rows tall: two pages at half scale.
        val picture = Bitmap.createBitmap(1190, 3000, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }

        vm.onUiEvent(ScreenAction.BitmapLoaded(picture))
        awaitUntil { sharedFile() != null || messages().isNotEmpty() }

        // The platform's PDF writer (android.graphics.pdf.PdfDocument) has no native side under
        // Robolectric's legacy graphics: its first page fails, the document is released and the
        // failure is shown; nothing is written or shared.
        assertEquals(listOf("document is closed!"), messages())
        assertEquals(null, sharedFile())
        assertTrue(app.activity.getExternalFilesDir(null)?.listFiles().orEmpty().none { it.name.endsWith(".pdf") })
    }

    @Test
    fun withoutAPictureNothingIsWrittenAndTheErrorIsShown() {
        val vm = loaded()
        vm.onUiEvent(ScreenAction.BitmapLoaded(null))
        awaitUntil { messages().isNotEmpty() }
        assertEquals(null, sharedFile())
        assertEquals(listOf(ObfuscatedStrings.getString("a6ac")), messages())
    }

    @Test
    fun aSummaryOfARangeEntersSummaryModeAndDismissLeavesIt() {
        val vm = viewModel()
        vm.onUiEvent(ScreenAction.TransactionRangeSelected(DateRangeOption.LAST_6_MONTHS))
        awaitUntil { vm.uiState.value.data?.isSummaryMode == true }
        assertEquals(DateRangeOption.LAST_6_MONTHS, vm.uiState.value.data?.selectedDateRangeOption)
        // The app's client stops at its network check (hidden service name): no summary arrives.
        assertEquals(null, vm.uiState.value.data?.transactionSummaryData)

        vm.onUiEvent(ScreenAction.Dismiss)
        awaitUntil { vm.uiState.value.data?.isSummaryMode == false }
    }
}
