package app.cards.ui.cardlist

import android.app.Activity
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.addcard.test.Screen
import app.card.ui.state.CardEvent
import app.cards.di3.CardHomeTest.Companion.A
import app.cards.di3.CardHomeTest.Companion.B
import app.cards.di3.MyCardDetailsViewModel
import app.core.preview.Destination
import app.core.preview.Navigator2
import app.standin.AddCardRoutes
import app.start.HostDriver
import app.start.StandInServerRule
import app.wallet.WalletType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * Job: pushing a card to a wallet from its details screen (opened from the app's start): the
 * screen fetches the card's wallet payload from the server and hands it to the wallet. Google
 * Wallet's stand-in keeps the card, which the card-added screen then tells of.
 */
// Its own sandbox, so Compose's frame clock ticks for the first test's screens (see EmailSignInTest);
// the later tests only send the view model its events.
@Config(instrumentedPackages = ["app.wallet.google"])
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class GoogleWalletTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServerRule()

        /** The add-to-Google-Wallet button on [activity]'s screen, if it shows. */
        fun googleButton(activity: Activity): SemanticsNode? = Screen.nodes(activity).firstOrNull {
            it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(WalletType.GOOGLE) && SemanticsActions.OnClick in it.config
        }
    }

    private var controller: ActivityController<out Activity>? = null

    @After
    fun tearDown() {
        runCatching { controller?.pause()?.stop()?.destroy() }
    }

    private fun details(guid: String) = Bundle().apply { putString(MyCardDetailsViewModel.KEY_CARD_GUID, guid) }

    /** The card-added screen's wallet text, once it shows. */
    private fun cardAddedText(activity: Activity): String? {
        assertTrue(Screen.waitUntil { HostDriver.current(activity) is AddCardCompleteFragment })
        return HostDriver.current(activity)!!.arguments?.getString("qqd7")
    }

    @Test
    fun a_theButtonPushesTheCardToTheWalletAndShowsNoMoreForIt() {
        controller = HostDriver.launchTo(Destination.CARD_DETAILS, details(A))
        val activity = controller!!.get()
        assertTrue(Screen.waitUntil { googleButton(activity) != null })
        googleButton(activity)!!.config[SemanticsActions.OnClick].action!!.invoke()

        assertEquals("qqdaU", cardAddedText(activity))
        assertTrue(standIn.server.requestLog().contains("POST /provision/card-payload -> 200"))
        assertTrue(AddCardRoutes.data(standIn.server).walletPayloads.containsKey(A))

        // Back on the card's details, the card is in the wallet: no button; another card's still has it.
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(Screen.waitUntil { HostDriver.texts(activity).any { it.contains("50.00 USD") } })
        HostDriver.settle(activity)
        assertNull(googleButton(activity))
        (activity as Navigator2).navigateTo(Destination.CARD_DETAILS, details(B))
        assertTrue(Screen.waitUntil { Screen.layout(activity); googleButton(activity) != null })
    }

    /** A card without a GUID gets no payload from the server; the wallet is not asked. */
    @Test
    fun b_aCardWithoutAGuidGetsNoPayload() {
        val details = openDetails(B)
        details.handleCardUiEvent(CardEvent.GoogleWalletEvent(details.cardDetailsUiState.value.cardViewData!!.copy(cardGuid = "")))
        assertEquals("qqdaS", cardAddedText(controller!!.get()))
        assertTrue(standIn.server.requestLog().contains("POST /provision/card-payload -> 400"))
    }

    /** Samsung's push fetches the payload as Google's does; the Samsung Pay SDK's stand-in refuses the card. */
    @Test
    fun c_samsungsPushFetchesThePayloadAndEndsOnTheFailure() {
        val details = openDetails(B)
        details.handleCardUiEvent(CardEvent.SelectWalletType(WalletType.SAMSUNG))
        assertEquals("qqdaS", cardAddedText(controller!!.get()))
        assertTrue(AddCardRoutes.data(standIn.server).walletPayloads.containsKey(B))
    }

    /** Opens card [guid]'s details from the app's start and waits for the card to load. */
    private fun openDetails(guid: String): MyCardDetailsViewModel {
        controller = HostDriver.launchTo(Destination.CARD_DETAILS, details(guid))
        val activity = controller!!.get()
        assertTrue(Screen.waitUntil { (HostDriver.current(activity) as? WalletCardFragment)?.getViewModelClass()?.cardDetailsUiState?.value?.cardViewData != null })
        return (HostDriver.current(activity) as WalletCardFragment).getViewModelClass()
    }
}
