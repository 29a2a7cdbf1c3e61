package app.cards.di3

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.addcard.test.Screen
import app.start.HostDriver
import app.start.StandInServerRule
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/**
 * The add-card menu's view model, as the menu sheet gets it from the app's start screen: choosing
 * an option or dismissing the sheet closes it.
 */
@RunWith(RobolectricTestRunner::class)
class AddCardViewModelTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServerRule()
    }

    private var controller: ActivityController<out Activity>? = null
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun tearDown() {
        scope.cancel()
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun choosingAnOptionOrDismissingClosesTheSheet() {
        controller = HostDriver.launch()
        val activity = controller!!.get() as ComponentActivity
        val viewModel = ViewModelProvider(activity)[AddCardViewModel::class.java]
        val effects = Collections.synchronizedList(mutableListOf<AddCardEffect>())
        scope.launch { viewModel.effect.collect { effects += it } }

        viewModel.onEvent(AddCardEvent.CardSelectedEvent(AddCardViewModel.SCAN_QR_CODE_OPEN))
        assertTrue(Screen.waitUntil { effects.size == 1 })
        viewModel.onEvent(AddCardEvent.DismissEvent)
        assertTrue(Screen.waitUntil { effects.size == 2 })

        assertEquals(listOf(false, false), effects.map { (it as AddCardEffect.BottomSheetEffect).showBottomSheet })
    }
}
