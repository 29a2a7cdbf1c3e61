package io.flags.ui

import android.app.Application
import io.welleDex.c4hNE2.pKm4B0
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlagListActivityTest {

    /**
     * The rows themselves are not drawn here: the adapter's inflater is looked up under a hidden
     * service name. The list is read through the adapter the screen builds.
     */
    @Test
    fun theListShowsEveryRegisteredFlagInSectionsAndTheSearchNarrowsIt() {
        pKm4B0.dynamicApi().isEnabled("checkout.giftTab", false)
        pKm4B0.dynamicApi().isEnabled("checkout.applePay", false)
        pKm4B0.dynamicApi().isEnabled("promoBanner", true)
        val activity = Robolectric.buildActivity(FlagListActivity::class.java).create().get()
        val adapter = activity.adapter
        val flags = pKm4B0.getFlagRepository().allFlags.size

        // The first filter is a hidden value (through the key stand-in nothing matches it); an
        // empty search shows every flag: one section row, then one row per flag.
        adapter.filterAdapter("")
        assertEquals(flags + 1, adapter.count)
        assertEquals(1, adapter.getItemViewType(0))
        assertEquals(0, adapter.getItemViewType(1))
        adapter.filterAdapter("applepay")
        assertEquals(2, adapter.count)
        assertEquals(1, adapter.getItemViewType(0))
        assertEquals("checkout.applePay", adapter.getItem(1))
        adapter.filterAdapter("no such flag")
        assertEquals(0, adapter.count)
    }
}
