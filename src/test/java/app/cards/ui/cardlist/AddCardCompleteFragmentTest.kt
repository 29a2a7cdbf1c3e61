/*
 * Each test launches the host straight to the card-added destination with a Bundle of arguments
 * and waits for AddCardCompleteFragment. It compares the screen's full list of texts and then
 * triggers the screen's only way on. It waits until the fragment is removed or no longer current.
 * The texts compared are the strings exactly as shown.
 */
package app.cards.ui.cardlist

import android.app.Activity
import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.addcard.test.Screen
import app.core.preview.Destination
import app.start.HostDriver
import app.start.StandInServerRule
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** The card-added screen, opened from the app's start through the launcher's navigation. */
@RunWith(RobolectricTestRunner::class)
class AddCardCompleteFragmentTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServerRule()
    }

    private var controller: ActivityController<out Activity>? = null

    @After
    fun tearDown() {
        // runCatching keeps an error while taking the activity down from hiding the test's own
        // result.
        runCatching { controller?.pause()?.stop()?.destroy() }
    }

    @Test
    fun anAddedCardIsConfirmedAndGoingOnClosesTheScreen() {
        // As the redeem screen opens it for the card the server added (its GUID under key qqdj).
        controller = HostDriver.launchTo(Destination.CARD_ADDED_SUCCESS, Bundle().apply { putString("qqdj", "card-from-code") })
        val activity = controller!!.get()
        // Navigation to the fragment happens asynchronously, so the test waits for it.
        assertTrue(Screen.waitUntil { HostDriver.current(activity) is AddCardCompleteFragment })
        // Heading, description and (no Samsung Wallet app on this device) only the button that goes on.
        assertTrue(Screen.waitUntil { Screen.allTexts(activity) == listOf("qqUau", "qqUa7", "qqUr") })

        // The reference is taken before the click, because afterward HostDriver.current no longer
        // returns this fragment.
        val screen = HostDriver.current(activity) as AddCardCompleteFragment
        Screen.click(activity, "qqUr")
        // isAdded turns false once the fragment has been removed from its manager.
        assertTrue(Screen.waitUntil { !screen.isAdded })
    }

    @Test
    fun withoutACardOnlyTheMessageShowsAndItsCloseButtonGoesBack() {
        // The empty Bundle carries no card GUID.
        controller = HostDriver.launchTo(Destination.CARD_ADDED_SUCCESS, Bundle())
        val activity = controller!!.get()
        assertTrue(Screen.waitUntil { HostDriver.current(activity) is AddCardCompleteFragment })
        assertTrue(Screen.waitUntil { Screen.allTexts(activity) == listOf("qqUau", "qqUa7") })

        // single fails unless exactly one clickable node has a child with this content
        // description.
        val close = Screen.nodes(activity).single { n ->
            SemanticsActions.OnClick in n.config &&
                n.children.any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("qqUaW") }
        }
        close.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(Screen.waitUntil { HostDriver.current(activity) !is AddCardCompleteFragment })
    }
}
