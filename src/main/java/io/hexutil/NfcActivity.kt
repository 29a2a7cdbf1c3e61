package io.hexutil

import android.app.Activity
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Bundle
import android.widget.TextView
import androidx.activity.ComponentActivity
import app.text.StringDecoder
import io.cyreNex.q2FfS9.tsSrr2.yBHjR1.a9AmJ3.p8cSp2.aggregate.SimpleCommandAggregate
import io.cyreNex.q2FfS9.tsSrr2.yBHjR1.exception.CommandException
import io.cyreNex.q2FfS9.tsSrr2.yBHjR1.model.CardData
import io.mobile.sdk.card.nfc.apdu.command.CardAction
import io.mobile.sdk.card.nfc.apdu.command.CommandBatch
import io.nfc.card.reader.log.R
import java.io.IOException

/**
 * The NFC screen: waits for a card, runs the command batch from its intent on it, and returns
 * what the card answered as [CardData] under [NfcConstants.PARAM_SMART_CARD_CONTENT]. The card
 * number is the answer to the applet selection and the signature the answer to the signed-data
 * command, both in hex with the nonce from the batch. Leaving the screen returns RESULT_CANCELED.
 */
class NfcActivity : ComponentActivity(), NfcAdapter.ReaderCallback {

    private var batch: CommandBatch? = null
    private var nfcAdapter: NfcAdapter? = null
    private lateinit var statusView: TextView
    private lateinit var logView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.nfc_activity_log)
        statusView = requireViewById<TextView>(R.id.textView)
        logView = requireViewById<TextView>(R.id.logText)

        @Suppress("DEPRECATION")
        val aggregate = intent.getSerializableExtra(StringDecoder.getString("qaKp")) as? SimpleCommandAggregate
        batch = aggregate?.batch
        if (batch == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        nfcAdapter = NfcAdapter.getDefaultAdapter(this)
    }

    override fun onResume() {
        super.onResume()
        val adapter = nfcAdapter
        if (adapter == null || !adapter.isEnabled) {
            statusView.setText(R.string.open_wireless_settings)
            return
        }
        adapter.enableReaderMode(
            this,
            this,
            NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_NFC_B or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK,
            null,
        )
    }

    override fun onPause() {
        nfcAdapter?.disableReaderMode(this)
        super.onPause()
    }

    /**
     * Runs on the NFC thread. A card that leaves the field or refuses a command ends the read;
     * the screen then waits for the next tap.
     */
    override fun onTagDiscovered(tag: Tag) {
        val commands = batch ?: return
        val isoDep = IsoDep.get(tag) ?: return
        try {
            isoDep.use { card ->
                card.connect()
                for (action in commands.actions) {
                    val request = action.request ?: continue
                    if (action.action == CardAction.ActionType.EMPTY) continue
                    appendLog("> " + HexUtils.hexify(request.bytes))
                    val response = card.transceive(request.bytes)
                    appendLog("< " + HexUtils.hexify(response))
                    commands.context.putResponse(action.action, dataOf(response, commands))
                }
            }
            val cardData = CardData(
                cardNumber = hex(commands.context.getResponse(CardAction.ActionType.SELECT_CARD_NUMBER_APPLET)),
                cardNonce = hex(commands.context.nonce),
                sign = hex(commands.context.getResponse(CardAction.ActionType.GET_ENCRYPTED_CARD_DATA)),
            )
            runOnUiThread {
                setResult(Activity.RESULT_OK, Intent().putExtra(NfcConstants.PARAM_SMART_CARD_CONTENT, cardData))
                finish()
            }
        } catch (e: IOException) {
            appendLog(e.toString())
        } catch (e: CommandException) {
            appendLog(e.message)
        }
    }

    /**
     * Strips the status word; any status other than 90 00 is a refusal.
     */
    private fun dataOf(response: ByteArray, commands: CommandBatch): ByteArray {
        if (response.size < 2 ||
            response[response.size - 2] != 0x90.toByte() ||
            response[response.size - 1] != 0x00.toByte()
        ) {
            throw CommandException(HexUtils.hexify(response), commands)
        }
        return response.copyOf(response.size - 2)
    }

    private fun hex(bytes: ByteArray?): String = if (bytes == null) "" else HexUtils.hexify(bytes)

    private fun appendLog(line: String?) {
        runOnUiThread { logView.append(line.orEmpty() + "\n") }
    }
}
