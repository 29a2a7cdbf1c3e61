package app.cards.ui.cardlist

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.addcard.test.Screen
import app.cards.di3.MyCardViewModel
import app.cards.ui.cardlist.GoogleWalletTest.Companion.googleButton
import app.standin.AddCardRoutes
import app.start.HostDriver
import app.start.StandInServerRule
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * Job: pushing the home carousel's card in focus to Google Wallet: under the carousel its
 * add-to-wallet button shows, and a tap ends on the card-added screen with the home's success text;
 * the card is then in the wallet.
 */
// Its own sandbox, so Compose's frame clock ticks for this screen (see EmailSignInTest).
@Config(instrumentedPackages = ["app.wallet.home"])
@RunWith(RobolectricTestRunner::class)
class HomeWalletTest {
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

    @Test
    fun theCarouselsButtonPushesTheCardInFocus() {
        val (activity, host) = HostDriver.home(signedIn = true).also { controller = it.controller }
        val home = HostDriver.viewModel<MyCardViewModel>(host)
        assertTrue(Screen.waitUntil(Duration.ofSeconds(20)) { home.mainScreenUiState.value.focusedCardViewData != null })
        val focused = home.mainScreenUiState.value.focusedCardViewData!!
        val fragment = host.childFragmentManager.primaryNavigationFragment!!

        assertTrue(Screen.waitUntil { Screen.layout(activity); googleButton(activity) != null })
        googleButton(activity)!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(Screen.waitUntil { HostDriver.current(activity) is AddCardCompleteFragment })
        assertEquals("qqdaG", HostDriver.current(activity)!!.arguments?.getString("qqdqo"))
        assertTrue(AddCardRoutes.data(standIn.server).walletPayloads.containsKey(focused.cardGuid))

        // A home screen built again (its view model new, the cards already loaded) finds the card in the wallet.
        val again = ViewModelProvider(ViewModelStore(), fragment.defaultViewModelProviderFactory, fragment.defaultViewModelCreationExtras)[MyCardViewModel::class.java]
        assertTrue(Screen.waitUntil { again.walletCasesUiState.value.cardAddedToAllWallets })
    }
}
