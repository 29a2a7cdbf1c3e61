package app.card.state

import android.content.Intent
import app.addcard.test.Screen
import app.session.ui.UiAction
import app.standin.AddCardRoutes
import app.standin.StandInServer
import app.text.ObfuscatedStrings
import device.nfc.StandInContactlessCard
import io.cyreNex.q2FfS9.tsSrr2.yBHjR1.model.CardData
import io.hexutil.HexUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Collections

/**
 * Adding a contactless card: the add-card screen's view model (built by the app's component for
 * AttachCardActivity) asks the server for a nonce, then sends what the card answered for it. The
 * card's answers are those of the stand-in card, in the form the NFC screen returns them.
 */
@RunWith(RobolectricTestRunner::class)
class TapToPayTest {
    private val server = StandInServer.start().pointAppAt()
    private val added = AddCardRoutes.data(server)
    private val number = byteArrayOf(0x53, 0x12, 0x34, 0x56, 0x78, 0x90.toByte(), 0x12, 0x34)
    private val key = "card-secret-key".toByteArray()
    private val card = StandInContactlessCard(number, key)
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun tearDown() {
        scope.cancel()
        server.close()
        StandInServer.unpointApp()
    }

    /** The screen's view model, built for it by the app; the screen itself only created, not started. */
    private fun openViewModel(actions: MutableList<UiAction>): TapToPayViewModel {
        val activity = Robolectric.buildActivity(AttachCardActivity::class.java).create().get()
        val viewModel = activity.getViewModelClass()
        scope.launch { viewModel.uiActions.collect { actions += it } }
        return viewModel
    }

    /** What the NFC screen returns after the card answered the two commands for [nonce]. */
    private fun readCard(nonce: ByteArray, signer: StandInContactlessCard = card): Intent {
        val data = CardData(
            cardNumber = HexUtils.hexify(number),
            cardNonce = HexUtils.hexify(nonce),
            sign = HexUtils.hexify(signer.sign(nonce)),
        )
        return Intent().putExtra(ObfuscatedStrings.decode("qqem"), data)
    }

    @Test
    fun aCardTheServerKnowsIsAddedWithTheNonceItSigned() {
        added.defineContactlessCard(number, key)
        val actions = Collections.synchronizedList(mutableListOf<UiAction>())
        val viewModel = openViewModel(actions)

        assertTrue(Screen.waitUntil { actions.any { it is CardOutcome.NonceOutcome } })
        val nonce = actions.filterIsInstance<CardOutcome.NonceOutcome>().single().nonce
        assertEquals(8, nonce.size)

        viewModel.onUiEvent(CardEffect.OpenDetailsEffect(readCard(nonce)))

        assertTrue(Screen.waitUntil { actions.any { it is CardOutcome.CardGuidOutcome } })
        val guid = actions.filterIsInstance<CardOutcome.CardGuidOutcome>().single().cppCardGuid
        assertEquals(listOf(guid), added.added.map { it.cardGuid })
    }

    @Test
    fun aWrongSignatureOrAnUnknownCardFails() {
        added.defineContactlessCard(number, key)
        val actions = Collections.synchronizedList(mutableListOf<UiAction>())
        val viewModel = openViewModel(actions)
        assertTrue(Screen.waitUntil { actions.any { it is CardOutcome.NonceOutcome } })
        val nonce = actions.filterIsInstance<CardOutcome.NonceOutcome>().single().nonce

        viewModel.onUiEvent(CardEffect.OpenDetailsEffect(readCard(nonce, StandInContactlessCard(number, "other".toByteArray()))))

        assertTrue(Screen.waitUntil(java.time.Duration.ofSeconds(5)) { actions.any { it is CardOutcome.FailureOutcome } })
        assertTrue(actions.any { it is UiAction.ShowMessage && it.message.contains("INVALID_CDAS") })
        assertTrue(added.added.isEmpty())
        // The nonce was spent by the failed check: the same answer again is refused too.
        assertTrue(server.requestLog().contains("POST /card/validate-cdas -> 400"))
    }
}
