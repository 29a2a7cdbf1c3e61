package app.cards.ui.cardlist

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import app.addcard.test.Screen
import app.cards.di3.CardHomeTest.Companion.A
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The card details' "more" tile opens the card's menu sheet; its archive entry stays hidden while
 * the archive flag is off (its default). Its own sandbox.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ui.carddetails.more"])
class CardMoreMenuTest {
    private val screen = WalletCardFragmentTest()

    @After
    fun tearDown() = screen.tearDown()

    @Test
    fun theMoreTileOpensTheCardMenuWithoutArchiveWhileTheFlagIsOff() {
        val (activity, _) = screen.openDetails(A)
        assertTrue(Screen.waitUntil { "qq2qR" in Screen.allTexts(activity) })
        Screen.click(activity, "qq2qR")
        assertTrue(Screen.waitUntil { "qq2VX" in sheetTexts() })
        assertFalse(sheetTexts().toString(), "qq2qU" in sheetTexts() || "qq2qS" in sheetTexts())
    }

    /** The texts of the sheet's window (a dialog of its own). */
    private fun sheetTexts(): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v is ViewRootForTest) {
                fun all(n: SemanticsNode) { out += Screen.texts(n); n.children.forEach(::all) }
                all(v.semanticsOwner.unmergedRootSemanticsNode)
            } else if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        ShadowDialog.getLatestDialog()?.window?.decorView?.let(::walk)
        return out
    }
}
