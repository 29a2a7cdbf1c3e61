/*
 * Listens for broadcasts whose actions come from KnownEventTypes.eventSet. It turns each intent
 * into ThreatAlertData, passes it to the logger, then queues it on ThreatEventQueue. register must
 * run before any event arrives, and unregister removes that same receiver. The action decides the
 * callback attached to the event: one large group relays the intent's extras under a new action,
 * one action dismisses the current queued event, and anything else gets an empty callback and an
 * error log entry.
 */
package app.core.threat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import androidx.core.content.ContextCompat

import com.newrelic.agent.android.instrumentation.LogInstrumentation

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import seldeNo.qq5nN2.g7yON9.threat.KnownEventTypes
import seldeNo.qq5nN2.g7yON9.threat.ThreatEventQueue

import app.text.ObfuscatedStrings

import support.content.ContextCompat2
import support.content.LocalBroadcaster

@Singleton
class ThreatBroadcastReceiver @Inject constructor(
    @ApplicationContext private val context: Context,
    private val threatEventManager: ThreatEventQueue,
    private val splunkLogger: SplunkLogger2
) : ReceiverRegistration {
    companion object {
        private val TAG = ObfuscatedStrings.getString("q6Wg")
    }

    /**
     * Kept as one field so that register and unregister act on the same receiver object.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            handleAction(intent)
        }
    }

    private fun registerReceiver(filter: IntentFilter) {
        // Both branches pass RECEIVER_NOT_EXPORTED, so other apps cannot deliver to this receiver.
        // Only the helper that performs the call differs by SDK level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat2.registerReceiver(
                context,
                receiver,
                filter,
                ContextCompat.RECEIVER_NOT_EXPORTED,
            )
        } else {
            ContextCompat.registerReceiver(
                context,
                receiver,
                filter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }

    private fun handleAction(intent: Intent) {
        val action = intent.action

        // An intent without an action is dropped, so it is neither logged nor queued.
        if (action == null) return

        when (action) {
            // Actions are matched by string equality against looked-up keys. Each of these shares
            // the relay callback and passes true as the second argument, while the other branches
            // pass false.
            ObfuscatedStrings.getString("q6Wr"),
            ObfuscatedStrings.getString("q6Wd"),
            ObfuscatedStrings.getString("q6WG"),
            ObfuscatedStrings.getString("q6W5"),
            ObfuscatedStrings.getString("q6Wt"),
            ObfuscatedStrings.getString("q6W2"),
            ObfuscatedStrings.getString("q6WS"),
            ObfuscatedStrings.getString("q6WU"),
            ObfuscatedStrings.getString("q6Wp"),
            ObfuscatedStrings.getString("q6Wn"),
            ObfuscatedStrings.getString("q6W9"),
            ObfuscatedStrings.getString("q6Wv"),
            ObfuscatedStrings.getString("q6W4"),
            ObfuscatedStrings.getString("q6WP"),
            ObfuscatedStrings.getString("q6WH"),
            ObfuscatedStrings.getString("q6Wy"),
            ObfuscatedStrings.getString("q6WC"),
            ObfuscatedStrings.getString("q6WL") -> {
                val event =
                    intent.toThreatAlertData(
                        { relayIntent(intent) },
                        true,
                    )
                // Logging happens before queueing in every branch, so an event is recorded even if
                // queueing fails afterwards.
                splunkLogger.log(event)
                threatEventManager.enqueueThreatEvent(event)
            }

            // Its callback dismisses the event that is current in the queue instead of relaying
            // the intent.
            ObfuscatedStrings.getString("q6W1") -> {
                val event =
                    intent.toThreatAlertData(
                        { threatEventManager.dismissCurrentThreatEvent() },
                        false,
                    )
                splunkLogger.log(event)
                threatEventManager.enqueueThreatEvent(event)
            }

            else -> {
                // An action matching no listed key is still logged and queued, with a no-op
                // callback.
                LogInstrumentation.e(ObfuscatedStrings.getString("q6Wz"), ObfuscatedStrings.getString("q6WB") + action)
                val event =
                    intent.toThreatAlertData(
                        {},
                        false,
                    )
                splunkLogger.log(event)
                threatEventManager.enqueueThreatEvent(event)
            }
        }
    }

    private fun createFilter(): IntentFilter {
        val filter = IntentFilter()
        // The filter accepts exactly the actions in eventSet, so handleAction only sees actions
        // from that set.
        KnownEventTypes.eventSet.forEach {
            filter.addAction(it)
        }
        return filter
    }

    private fun relayIntent(intent: Intent) {
        val relayedIntent =
            Intent(ObfuscatedStrings.getString("q6WY"))
                .apply {
                    // Extras are copied only when present. With null extras, the relayed intent
                    // carries only its action.
                    intent.extras?.let { putExtras(it) }
                }

        // The broadcast is sent with the application context held by this singleton.
        LocalBroadcaster.sendBroadcast(context, relayedIntent)
    }

    override fun register() {
        registerReceiver(createFilter())
    }

    override fun unregister() {
        ContextCompat2.unregisterReceiver(context, receiver)
    }
}
