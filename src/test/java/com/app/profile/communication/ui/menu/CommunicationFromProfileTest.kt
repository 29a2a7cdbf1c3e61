package com.app.profile.communication.ui.menu

import android.app.Activity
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
import org.robolectric.annotation.Config

/**
 * Job: communication preferences, from the app's start: the profile menu's item opens
 * CommunicationPreferencesScreen (the settings graph's destination) over the view model the
 * component builds, with its title and its save button (the toggles' rules:
 * CommunicationPreferencesViewModelTest).
 */
// Its own sandbox, so Compose's frame clock ticks for this screen (see ProfileFragmentTest).
@Config(instrumentedPackages = ["com.app.profile.communication"])
@RunWith(RobolectricTestRunner::class)
class CommunicationFromProfileTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServerRule()

        // Text keys (the decoder stand-in shows keys): the menu's item and logout; the screen's
        // title and save button.
        const val COMMUNICATION = "a1G"
        const val LOGOUT = "a1J"
        val SCREEN = listOf("a160", "a16s")
    }

    private var controller: ActivityController<out Activity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun theProfilesItemOpensTheCommunicationPreferences() {
        controller = HostDriver.launchTo(Destination.PROFILE)
        val activity = controller!!.get()
        assertTrue(Screen.waitUntil { Screen.allTexts(activity).contains(COMMUNICATION) })

        Screen.click(activity, COMMUNICATION)
        // The menu slides out as the screen slides in.
        assertTrue(Screen.waitUntil { Screen.layout(activity); Screen.allTexts(activity).let { it.containsAll(SCREEN) && LOGOUT !in it } })
    }
}
