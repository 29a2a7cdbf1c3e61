/*
 * Starts a card number read by launching NfcActivity for a result. It passes that activity a
 * command aggregate built from the nonce, plus the optional layout.
 */
package io.hexutil

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat

import app.text.StringDecoder

import io.cyreNex.q2FfS9.tsSrr2.yBHjR1.a9AmJ3.p8cSp2.aggregate.GetCardNumberCommandFactory
import io.cyreNex.q2FfS9.tsSrr2.yBHjR1.a9AmJ3.p8cSp2.aggregate.SimpleCommandAggregate

import java.io.Serializable

class NfcCardNumberReader(private val smartCardLayout: Int?) : CardNumberReader {
    /**
     * Built once per reader and reused on every call.
     */
    private val commandAggregateCreator = GetCardNumberCommandFactory(CardCommandFactory())

    override fun getCardNumber(
        context: Context,
        nfcLauncher: ActivityResultLauncher<Intent>,
        generatedNonce: ByteArray,
    ) {
        // Zero resource ids give the launch no enter or exit animation.
        val options = ActivityOptionsCompat.makeCustomAnimation(context, 0, 0)

        Intent(context, NfcActivity::class.java).let { intent ->
            intent.putExtra(
                StringDecoder.getString("qaKp"),
                SimpleCommandAggregate(commandAggregateCreator.createGetCardNumberAppletCommandsAggregate(generatedNonce)),
            )

            // The Int boxes to a Serializable Integer, and a null layout is passed as a null
            // extra.
            intent.putExtra(
                StringDecoder.getString("qaKU"),
                smartCardLayout as Serializable?,
            )

            nfcLauncher.launch(intent, options)
        }
    }
}
