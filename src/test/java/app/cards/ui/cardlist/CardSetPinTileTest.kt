package app.cards.ui.cardlist

import app.addcard.test.Screen
import app.cards.di3.CardHomeTest.Companion.A
import app.pin.setpin.SetPinActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The card details' set-PIN tile opens the set-PIN screen for the card shown, its GUID under the
 * key that screen reads. Its own sandbox.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ui.carddetails.pin"])
class CardSetPinTileTest {
    private val screen = WalletCardFragmentTest()

    @After
    fun tearDown() = screen.tearDown()

    @Test
    fun theSetPinTileOpensTheSetPinScreenWithTheCardsGuid() {
        val (activity, _) = screen.openDetails(A)
        // The balance shows once the screen holds the loaded card (and with it the set-PIN bundle).
        assertTrue(Screen.waitUntil { "qaHY" in Screen.allTexts(activity) })
        Screen.click(activity, "qq2qF")
        assertTrue(Screen.waitUntil { shadowOf(activity).peekNextStartedActivity() != null })
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SetPinActivity::class.java.name, intent.component!!.className)
        assertEquals(A, intent.getStringExtra("aZQ"))
    }
}
