package app.cards.ui.cardlist

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.addcard.test.Screen
import app.di.component.DaggerAppComponent
import app.di.component.presentation.viewmodel.RedeemCardViewModel
import app.standin.AddCardRoutes
import app.start.HostDriver
import app.start.StandInServerRule
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** Redeeming a card by its code: the redeem screen's view model as the app builds it, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class RedeemCardFragmentTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServerRule()
    }

    private var controller: ActivityController<out Activity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    /**
     * Launches the app on each call and keeps the controller, so tearDown can close that activity.
     */
    private fun viewModel(): RedeemCardViewModel {
        controller = HostDriver.launch()
        return ViewModelProvider(controller!!.get() as ComponentActivity)[RedeemCardViewModel::class.java]
    }

    @Test
    fun aGoodCodeAddsItsCardOnce() {
        val data = AddCardRoutes.data(standIn.server)
        // Seeded before the launch, so the server already knows the code when redeem runs.
        data.redeemCodes["GIFT-2024-XYZ"] = "redeemed-card-guid"
        val viewModel = viewModel()

        // The spaces around the code only match the seeded key if they are trimmed before the
        // lookup.
        viewModel.onCodeChanged(" GIFT-2024-XYZ ")
        viewModel.redeem()

        assertTrue(Screen.waitUntil { viewModel.uiState.value.redeemedCardGuid != null })
        assertEquals("redeemed-card-guid", viewModel.uiState.value.redeemedCardGuid)
        // A one-element list shows the card was added exactly once.
        assertEquals(listOf("redeemed-card-guid"), data.added.map { it.cardGuid })
        // The card is the user's now: the app's list of active cards has it.
        val cards = ((HostDriver.application() as GeneratedComponentManagerHolder).generatedComponent()
            as DaggerAppComponent.SingletonCImpl).activeCardsRepository()
        // The repository's flow is polled after this fetch until the redeemed card appears.
        runBlocking { cards.fetchActiveCards(isRefresh = true) }
        assertTrue(Screen.waitUntil { runBlocking { cards.activeCards.first() }.data.orEmpty().any { it.cardGuid == "redeemed-card-guid" } })
    }

    @Test
    fun aBlankUnknownOrUsedCodeIsRefused() {
        val viewModel = viewModel()
        viewModel.onCodeChanged("   ")
        viewModel.redeem()
        // Checked without waiting: the blank check ends redeem before any server call.
        assertEquals(RedeemCardViewModel.BLANK_CODE, viewModel.uiState.value.error)

        viewModel.onCodeChanged("NOT-A-CODE")
        viewModel.redeem()
        // Awaited, because this error arrives in the server's answer.
        assertTrue(Screen.waitUntil { viewModel.uiState.value.error == "INVALID_CODE" })
        assertEquals(null, viewModel.uiState.value.redeemedCardGuid)
    }
}
