/*
 * The tests launch the app through HostDriver and select the bottom bar's add item. openSheet then
 * searches every shown window except the activity's own for Compose roots. It walks each root's
 * semantics tree and keys each clickable node by the texts it and its children show. The tests
 * invoke those nodes' click actions directly and wait for the resulting fragment, started activity
 * or recreated sheet. The controller is kept so tearDown can take the activity down.
 */
package app.cards.di3

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.addcard.test.Screen
import app.cards.ui.cardlist.RedeemCardFragment
import app.di.component.R
import app.di.component.Tap2PaySheet
import app.qrscanner.QrScannerActivity
import app.start.HostDriver
import app.start.StandInServerRule
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The add-card menu from the app's start: the bottom bar's add item opens the menu sheet
 * (Tap2PaySheet over AddCardViewModel); choosing an option opens its screen.
 */
@RunWith(RobolectricTestRunner::class)
class AddCardViewModelTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServerRule()
    }

    /**
     * Held so tearDown can pause, stop and destroy the activity whichever test launched it.
     */
    private var controller: ActivityController<out Activity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    /**
     * Searches depth first and returns the first view of the type; returns null if there is none.
     */
    private fun <T> find(v: View, type: Class<T>): T? = if (type.isInstance(v)) type.cast(v)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    /** The root views of every window shown (the sheet's Compose content opens its own). */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        // WindowManagerGlobal is a hidden class, so its instance and its mViews list of window
        // roots are reached by reflection.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        // toList copies the list, so windows added or removed later do not change what the caller
        // iterates.
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
    }

    /** Opens the sheet from the bottom bar; the options' nodes, by the text they show. */
    private fun openSheet(activity: FragmentActivity): Map<String, SemanticsNode> {
        // Setting selectedItemId acts like tapping the add item, which opens the sheet.
        find(activity.window.decorView, BottomNavigationView::class.java)!!.selectedItemId = R.id.action_add_card
        val options = mutableMapOf<String, SemanticsNode>()
        // The walk is retried until some clickable node is found. The map keeps what earlier tries
        // found, and a later node with the same text replaces an earlier one.
        assertTrue(Screen.waitUntil {
            fun walk(n: SemanticsNode) {
                if (SemanticsActions.OnClick in n.config) Screen.texts(n).plus(n.children.flatMap(Screen::texts)).forEach { options[it] = n }
                n.children.forEach(::walk)
            }
            // The activity's own window is left out, so only the sheet's Compose windows are
            // walked.
            windows().filter { it !== activity.window.decorView }.mapNotNull { find(it, ViewRootForTest::class.java) }.forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
            options.isNotEmpty()
        })
        return options
    }

    @Test
    fun theMenuOpensFromTheBottomBarAndItsOptionsOpenTheirScreens() {
        controller = HostDriver.launch()
        val activity = controller!!.get() as FragmentActivity

        // Tap2PayFlag is off (its default): no contactless option (qqSz), the QR and redeem ones.
        val options = openSheet(activity)
        // The sheet must show exactly these two options.
        assertEquals(setOf("qqSO", "qqSi"), options.keys)
        options.getValue("qqSi").config[SemanticsActions.OnClick].action!!.invoke()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        assertTrue(Screen.waitUntil { host.childFragmentManager.fragments.lastOrNull() is RedeemCardFragment })

        // The sheet is opened again for the second option, and its click is expected to start an
        // activity rather than navigate.
        openSheet(activity).getValue("qqSO").config[SemanticsActions.OnClick].action!!.invoke()
        // peek leaves the intent in place, so nextStartedActivity can still take it below.
        assertTrue(Screen.waitUntil { shadowOf(activity).peekNextStartedActivity() != null })
        assertEquals(QrScannerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theMenuOutlivesTheScreenBeingRecreated() {
        controller = HostDriver.launch()
        openSheet(controller!!.get() as FragmentActivity)
        // A rotation: the fragment manager makes the sheet again, with no constructor argument.
        controller!!.recreate()
        val again = controller!!.get() as FragmentActivity
        // The sheet is looked for on the new activity's fragment manager, which rebuilt it on its
        // own.
        assertTrue(Screen.waitUntil { again.supportFragmentManager.fragments.any { it is Tap2PaySheet } })
    }
}
