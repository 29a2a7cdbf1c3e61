/*
 * Sends threat alerts as JSON to a remote HTTP collector, gated by a feature flag. At
 * construction, a coroutine on the injected scope watches a flag flow and mirrors its value into a
 * volatile switch. log reads that switch on the caller's thread and drops events while it is
 * false. Enabled events are wrapped in an envelope with time, host and package name, then posted
 * on the IO dispatcher. Failures are only written to the log, with no retry and nothing returned
 * to the caller.
 */
package app.core.threat

import android.content.Context
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import dagger.hilt.android.qualifiers.ApplicationContext
import app.core2.ConfigFlagVariantD
import app.core2.SendGiftTabFlag
import app.core2.StringSetting
import app.flags.usecase.FeatureFlagManager
import app.security.threat.alert.ThreatAlertData
import app.text.ObfuscatedStrings
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

@Singleton
class SplunkLogger @Inject constructor(
    private val scope: CoroutineScope,
    private val featureFlagManager: FeatureFlagManager,
    private val client: OkHttpClient,
    @ApplicationContext private val context: Context
) : SplunkLogger2 {
    @Volatile
    private var isLoggingEnabled: Boolean = false

    private val jsonMediaType: MediaType =
        ObfuscatedStrings["q6Wat"].toMediaType()

    init {
        scope.launch {
            // The flag's type decides which source feeds the logging switch
            val flagClass: KClass<*> = ConfigFlagVariantD::class
            // The branch is picked by comparing class objects. The first two branches wrap remote
            // config values. Otherwise the first matching entry in the flag list is used, or a
            // default built by reflection, which needs a no-arg constructor or newInstance throws
            // inside this coroutine.
            val featureFlagFlow: Flow<ConfigFlagVariantD> = when (flagClass) {
                SendGiftTabFlag::class -> featureFlagManager.firebaseRemoteConfig.purchaseFlowEnabled.mapLatest { SendGiftTabFlag(value = it) as ConfigFlagVariantD }
                StringSetting::class -> featureFlagManager.firebaseRemoteConfig.termsOfServiceCountry.mapLatest { StringSetting(value = it) as ConfigFlagVariantD }
                else -> featureFlagManager.cloudbeesRepository.flags.mapLatest { flags ->
                    (flags.firstOrNull { it is ConfigFlagVariantD } as? ConfigFlagVariantD)
                        ?: ConfigFlagVariantD::class.java.getDeclaredConstructor().newInstance()
                }
            }

            // Equal consecutive values are skipped. collect does not return while the flow stays
            // open, so this coroutine lives as long as the scope.
            featureFlagFlow
                .distinctUntilChanged()
                .collect { isLoggingEnabled = it.value }
        }
    }

    /**
     * Builds the nested event object from the alert's fields and nests it inside an outer envelope
     * that also carries one constant field.
     */
    private fun buildSplunkPayload(splunkEvent: ThreatEvent): String {
        val eventJson = JSONObject().apply {
            put(ObfuscatedStrings["q6Wa5"], splunkEvent.event.action)
            put(ObfuscatedStrings["q6WaG"], splunkEvent.event.threatCode)
            put(ObfuscatedStrings["q6Wad"], splunkEvent.event.reasonCode)
            put(ObfuscatedStrings["q6War"], splunkEvent.event.message)
            put(ObfuscatedStrings["q6WaB"], splunkEvent.event.deviceID)
            put(ObfuscatedStrings["q6Waz"], splunkEvent.event.deviceModel)
            put(ObfuscatedStrings["q6WaO"], splunkEvent.event.timestamp)
        }

        val payload = JSONObject().apply {
            put(ObfuscatedStrings["q6Wai"], splunkEvent.time)
            put(ObfuscatedStrings["q6Wa0"], splunkEvent.host)
            put(ObfuscatedStrings["q6WaZ"], context.packageName)
            put(ObfuscatedStrings["q6Wae"], ObfuscatedStrings["q6Was"])
            put(ObfuscatedStrings["q6Wax"], eventJson)
        }

        return JSONObjectInstrumentation.toString(payload)
    }

    override fun log(event: ThreatAlertData) {
        // The check runs before launching, so disabled logging costs no coroutine. Turning the
        // flag off after this point does not stop a send that has already launched.
        if (!isLoggingEnabled){ return }

        scope.launch {
            try {
                // Conversion and payload building run in the scope's own context; only the network
                // call below switches to IO.
                val timedPayload = event.toTimedPayload()
                val payloadString = buildSplunkPayload(timedPayload)

                LogInstrumentation.d(ObfuscatedStrings["q6Wa1"], ObfuscatedStrings["q6Wav"] + "${event.action}, threatCode=${event.threatCode}")

                val requestBody = payloadString.toRequestBody(jsonMediaType)
                val request = OkHttp3Instrumentation.build(
                    Request.Builder()
                        .url("https://splunk-inputs.example/services/collector")
                        .addHeader(
                            "Authorization",
                            "Splunk YOUR_SPLUNK_HEC_TOKEN"
                        )
                        .post(requestBody)
                )

                // execute blocks the thread, so it runs on Dispatchers.IO. use closes the response
                // whether or not the status is successful.
                withContext(Dispatchers.IO) {
                    FirebasePerfOkHttpClient.execute(OkHttp3Instrumentation.newCall(client, request)).use { response ->
                        if (!response.isSuccessful) {
                            // Unsuccessful responses are logged with their code and message but
                            // not thrown, so the catch below never sees them.
                            LogInstrumentation.e(
                                "SplunkLogger",
                                ObfuscatedStrings["q6WaT"] + "${response.code}: ${response.message}"
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception from conversion, serialization or the call ends here and the event
                // is lost. CancellationException is an Exception, so cancellation is caught too.
                LogInstrumentation.e(ObfuscatedStrings["q6Wa1"], ObfuscatedStrings["q6Wan"], e)
            }
        }
    }
}
