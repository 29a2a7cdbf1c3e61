package app.cards.ui.cardlist

import android.app.Activity
import android.os.Bundle
import app.addcard.test.Screen
import app.card.ui.state.CardEvent
import app.cards.di3.CardHomeTest.Companion.A
import app.cards.di3.MyCardDetailsViewModel
import app.core.preview.Destination
import app.standin.AddCardRoutes
import app.start.HostDriver
import app.start.StandInServerRule
import app.wallet.WalletType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/**
 * Pushing a card to Google Wallet from its details screen (opened from the app's start): the
 * screen fetches the card's wallet payload from the server and hands it to the wallet. There is no
 * Google Wallet on this machine; its stand-in reports the user's cancel, which the screen shows as
 * the card-added screen's failure.
 */
@RunWith(RobolectricTestRunner::class)
class GoogleWalletTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServerRule()
    }

    private var controller: ActivityController<out Activity>? = null

    @After
    fun tearDown() {
        runCatching { controller?.pause()?.stop()?.destroy() }
    }

    /** Opens card [A]'s details and asks for its push to Google Wallet with the event [ask] makes of the loaded card. */
    private fun pushToGoogleWallet(ask: (payment.card.model.PaymentCard) -> CardEvent): Activity {
        controller = HostDriver.launchTo(Destination.CARD_DETAILS, Bundle().apply { putString(MyCardDetailsViewModel.KEY_CARD_GUID, A) })
        val activity = controller!!.get()
        assertTrue(Screen.waitUntil { (HostDriver.current(activity) as? WalletCardFragment)?.getViewModelClass()?.cardDetailsUiState?.value?.cardViewData != null })
        val details = (HostDriver.current(activity) as WalletCardFragment).getViewModelClass()
        details.handleCardUiEvent(ask(details.cardDetailsUiState.value.cardViewData!!))
        assertTrue(Screen.waitUntil { HostDriver.current(activity) is AddCardCompleteFragment })
        return activity
    }

    /** As the wallet buttons ask: by the wallet's type. */
    @Test
    fun thePayloadIsFetchedAndHandedToTheWalletWhichReportsACancel() {
        pushToGoogleWallet { CardEvent.SelectWalletType(WalletType.GOOGLE) }
        assertTrue(standIn.server.requestLog().contains("POST /provision/card-payload -> 200"))
        assertTrue(AddCardRoutes.data(standIn.server).walletPayloads.containsKey(A))
        assertEquals("qqdaS", HostDriver.current(controller!!.get())!!.arguments?.getString("qqd7"))
    }

    /** A card without a GUID gets no payload from the server; the wallet is not asked. */
    @Test
    fun aCardWithoutAGuidGetsNoPayload() {
        pushToGoogleWallet { CardEvent.GoogleWalletEvent(it.copy(cardGuid = "")) }
        assertTrue(standIn.server.requestLog().contains("POST /provision/card-payload -> 400"))
        assertEquals("qqdaS", HostDriver.current(controller!!.get())!!.arguments?.getString("qqd7"))
    }
}
