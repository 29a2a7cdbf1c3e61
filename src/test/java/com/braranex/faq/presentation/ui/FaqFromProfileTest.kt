package com.braranex.faq.presentation.ui

import android.app.Activity
import app.addcard.test.Screen
import app.core.preview.Destination
import app.start.HostDriver
import app.start.StandInServerRule
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * Job: the FAQ, from the app's start: the profile menu's help item (SettingsViewModel.openFaq) puts
 * FaqNavigationHost in place of the menu, on its list screen (FaqScreen over FaqViewModel and the
 * bundled raw faq file). The menu hands the list a type under a hidden key whose lower-cased form
 * matches none of the file's categories, so the list loads empty and shows its no-questions text.
 */
// Its own sandbox, so Compose's frame clock ticks for these screens (see ProfileFragmentTest).
@Config(instrumentedPackages = ["com.braranex.faq"])
@RunWith(RobolectricTestRunner::class)
class FaqFromProfileTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServerRule()

        // Text keys (the decoder stand-in shows keys): the menu's help item and logout; the FAQ
        // screen's title, section header, see-all link and its no-questions text.
        const val HELP = "a12"
        const val LOGOUT = "a1J"
        val FAQ_EMPTY = listOf("qqTqG", "qqTqM", "qqTq8", "qqTaD")
    }

    private var controller: ActivityController<out Activity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun theProfilesHelpItemOpensTheFaqWhoseListIsEmpty() {
        controller = HostDriver.launchTo(Destination.PROFILE)
        val activity = controller!!.get()
        assertTrue(Screen.waitUntil { Screen.allTexts(activity).contains(HELP) })

        Screen.click(activity, HELP)
        assertTrue(Screen.waitUntil { Screen.layout(activity); Screen.allTexts(activity).containsAll(FAQ_EMPTY) })
        // The FAQ host replaces the menu rather than stacking on it.
        assertFalse(Screen.allTexts(activity).contains(LOGOUT))
    }
}
