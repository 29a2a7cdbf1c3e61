package app.cards.ui.cardlist

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.addcard.test.Screen
import app.card.ui.state.CardAction
import app.cards.di3.CardHomeTest.Companion.A
import app.cards.di3.MyCardDetailsViewModel
import app.core.preview.Destination
import app.core.preview.Navigator2
import app.standin.StandInServer
import app.start.HostDriver
import app.text.ObfuscatedStrings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payment.card.model.CardConfig
import org.robolectric.android.controller.ActivityController

/**
 * The card details screen (Destination.CARD_DETAILS -> WalletCardFragment): from the app's start,
 * through the launcher's navigation, with the card's GUID in the arguments as the carousel puts it.
 */
@RunWith(RobolectricTestRunner::class)
class WalletCardFragmentTest {
    val server = StandInServer.start().pointAppAt()
    private var controller: ActivityController<out Activity>? = null

    @After
    fun tearDown() {
        runCatching { controller?.pause()?.stop()?.destroy() }
        server.close()
        StandInServer.unpointApp()
    }

    fun openDetails(guid: String): Pair<Activity, WalletCardFragment> {
        controller = HostDriver.launch()
        val activity = controller!!.get()
        (activity as Navigator2).navigateTo(
            Destination.CARD_DETAILS,
            Bundle().apply { putString(MyCardDetailsViewModel.KEY_CARD_GUID, guid) },
        )
        HostDriver.settle(activity)
        val host = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        return activity to host.childFragmentManager.fragments.filterIsInstance<WalletCardFragment>().single()
    }

    /**
     * The masked placeholder is a hidden value (qadaK), which the decoder stand-in gives as its
     * non-empty key: the details count as revealed from the start, so the window is kept secure and
     * the show/hide toggle hides rather than asking for the biometric prompt.
     */
    @Test
    fun theHiddenPlaceholderCountsAsRevealedSoTheToggleAsksForNoPrompt() {
        val (activity, fragment) = openDetails(A)
        val details = fragment.getViewModelClass()
        assertTrue(details.isUnmasked.value)
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        details.handleCardUiEvent(CardAction.ToggleVisibility)
        HostDriver.settle(activity)
        assertFalse(details.handleCardDisplayForFullApp.value)
        assertFalse(details.handleCardDisplayForInstantApp.value)
        // The toggle on the screen (its label, the hide key) sends the same action, and leaves the
        // card as it was.
        val card = details.cardDetailsUiState.value.cardViewData
        assertNotNull(card)
        click(activity, ObfuscatedStrings.decode("qq2mx"), merged = true)
        assertEquals(card, details.cardDetailsUiState.value.cardViewData)
        assertFalse(details.handleCardDisplayForFullApp.value)
    }

    /** The issuer's information screen shows for its one info type; any other shows nothing. */
    @Test
    fun theIssuerContentShowsOnlyForItsInfoType() {
        val (activity, _) = openDetails(A)
        val host = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        host.navController.navigate(app.di.component.R.id.issuerContentFragment,
            Bundle().apply { putString(ObfuscatedStrings.getString("qqda1"), ObfuscatedStrings.getString("qqday")) })
        HostDriver.settle(activity)
        assertTrue(HostDriver.texts(activity).toString(), Screen.waitUntil { HostDriver.texts(activity).contains("qq2ET") })
        host.navController.navigate(app.di.component.R.id.issuerContentFragment,
            Bundle().apply { putString(ObfuscatedStrings.getString("qqda1"), "other") })
        HostDriver.settle(activity)
        assertTrue(host.childFragmentManager.fragments.single() is IssuerContentFragment)
        assertFalse(HostDriver.texts(activity).contains("qq2ET"))
    }

    /** The cardholder agreement of the card: its link, and the agreement opened in the browser. */
    @Test
    fun theCardholderAgreementOpensInTheBrowser() {
        val (activity, _) = openDetails(A)
        val url = "https://cards.example/agreements/program-101.pdf"
        val host = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        host.navController.navigate(app.di.component.R.id.card_holder_agreement_web_fragment,
            Bundle().apply { putParcelable(ObfuscatedStrings.getString("qanN"), CardConfig(cardHolderAgreementURL = url)) })
        HostDriver.settle(activity)
        assertTrue(HostDriver.texts(activity).toString(), Screen.waitUntil { HostDriver.texts(activity).contains("Cardholder agreement title") })
        val cha = host.childFragmentManager.fragments.single() as app.cardholder.ui.CardHolderAgreementFragment
        cha.getViewModelClass().openCardHolderAgreement()
        HostDriver.settle(activity)
        assertEquals(url, shadowOf(activity).nextStartedActivity.dataString)
        // One tap opens it once, and coming back to the screen does not open it again.
        controller!!.pause().stop().start().resume()
        HostDriver.settle(activity)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /**
     * Copying the revealed number: the copy action shows while the details count as revealed, and
     * puts the number the details hold into the clipboard (under the decoder stand-in, the hidden
     * placeholder's key: nothing was revealed from the server).
     */
    @Test
    fun theCopyActionPutsTheShownNumberInTheClipboard() {
        val (activity, fragment) = openDetails(A)
        click(activity, ObfuscatedStrings.getString("qq2NP"))
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val pan = fragment.getViewModelClass().cardDetailsUiState.value.revealedCardDetailsViewData?.pan
        assertNotNull(pan)
        assertEquals(pan, clipboard.primaryClip?.getItemAt(0)?.text?.toString())
    }

    /** Clicks the Compose node that [description] describes ([merged]: with its children's descriptions). */
    private fun click(activity: Activity, description: String, merged: Boolean = false) {
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        fun find(n: SemanticsNode): SemanticsNode? =
            n.takeIf { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }
                ?: n.children.firstNotNullOfOrNull { find(it) }
        val owner = root(activity.window.decorView)!!.semanticsOwner
        val node = find(if (merged) owner.rootSemanticsNode else owner.unmergedRootSemanticsNode)!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
        HostDriver.settle(activity)
    }
}
