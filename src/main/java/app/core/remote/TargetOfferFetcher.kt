/*
 * Fetches Adobe Target content for mboxes and turns every outcome into usable JSON, falling back
 * to default JSON whenever the SDK fails or returns nothing. fetchOffer handles one mbox: it turns
 * the SDK's location-content callback into a suspending call that returns a string. The batch path
 * runs fetchAllExperiments, then buildRequests and fetchOffers; fetchOffers sends one raw payload
 * from buildRequestPayload and maps the reply back through parseResponse, parseExperience and
 * extractContent. prefetch only asks the SDK to prefetch every MboxEntry and logs the outcome.
 */
package app.core.remote

import app.legal.CrashlyticsLogger
import app.legal.Logger
import app.common.di.IoDispatcher
import com.adobe.marketing.mobile.AdobeCallback
import com.adobe.marketing.mobile.Target
import com.adobe.marketing.mobile.target.TargetPrefetch
import com.adobe.marketing.mobile.target.TargetRequest
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.text.ObfuscatedStrings

class TargetOfferFetcher @Inject constructor(
    @param:IoDispatcher private val coroutineDispatcher: CoroutineDispatcher,
    private val logger: Logger = CrashlyticsLogger.getDefaultLogger(),
    private val jsonSerializer: JsonSerializer
) {
    companion object {
        private val TAG = ObfuscatedStrings.get("ahaW")
    }

    /**
     * Builds one request per MboxEntry, in enum order, and gives each the same default JSON; no
     * extra parameters are passed here.
     */
    private fun buildRequests(): List<MboxRequest> = MboxEntry.entries.map { entry ->
        MboxRequest(
            mboxName = entry.mboxName,
            defaultJson = ObfuscatedStrings.get("ahqQ")
        )
    }

    /**
     * Nests the list of per-mbox maps two levels deep under fixed keys. Each map carries its
     * position in requests, so requests A and B get index 0 and 1.
     */
    private fun buildRequestPayload(requests: List<MboxRequest>): Map<String, Any> {
        val executeArray = requests.mapIndexed { index, request ->
            mutableMapOf<String, Any>(
                ObfuscatedStrings.get("ahaR") to index,
                ObfuscatedStrings.get("ahaD") to request.mboxName
            ).apply {
                // Leaves the parameter key out entirely when there are no parameters, rather than
                // sending an empty map.
                if (request.extraParams.isNotEmpty()) {
                    put(ObfuscatedStrings.get("ahaI"), request.extraParams)
                }
            }
        }
        return mapOf(ObfuscatedStrings.get("ahaA") to mapOf(ObfuscatedStrings.get("ahaw") to executeArray))
    }

    /**
     * Only the first option of the mbox is used. If the option list is missing or empty, or no
     * content can be extracted, json falls back to request.defaultJson. Each id is the metric's
     * toString(), so a numeric campaign id 123 becomes "123"; an absent metric gets the fallback
     * string.
     */
    private fun parseExperience(mboxResponse: Map<String, Any?>, request: MboxRequest): TargetExperience {
        val option = (mboxResponse[ObfuscatedStrings.get("ahqY")] as? List<*>)
            ?.firstOrNull() as Map<String, Any?>?
        val json = option
            ?.let { extractContent(it) }
            ?: request.defaultJson

        // Metrics are read from the first option of the mbox
        val metrics = (option?.get(ObfuscatedStrings.get("ahqL")) as? Map<String, Any?>) ?: emptyMap()
        val fallback = ObfuscatedStrings.get("ahqy")
        return TargetExperience(
            json = json,
            campaignId = metrics[ObfuscatedStrings.get("ahqC")]?.toString() ?: fallback,
            experienceId = metrics[ObfuscatedStrings.get("ahqH")]?.toString() ?: fallback,
            treatmentId = metrics[ObfuscatedStrings.get("ahqP")]?.toString() ?: fallback
        )
    }

    private fun resetExperience() {
        Target.resetExperience()
    }

    private fun extractContent(map: Map<String, Any?>): String? {
        // With no content key the result is null, which makes parseExperience use the request's
        // default JSON.
        val content = map[ObfuscatedStrings.get("ahqc")] ?: return null
        val type = map[ObfuscatedStrings.get("ahqa")] as? String
        // For the first type, content is returned only if it is already a String, otherwise null.
        // Every other type, or a missing type, is serialized through jsonSerializer.
        return when {
            type == ObfuscatedStrings.get("ahqq") -> content as? String
            type == ObfuscatedStrings.get("ahqV") -> jsonSerializer.toJsonString(content)
            else -> jsonSerializer.toJsonString(content)
        }
    }

    /**
     * Used for any requested mbox without a usable answer. Its id placeholder comes from a
     * different key than the fallback in parseExperience.
     */
    private fun defaultResult(request: MboxRequest): TargetExperience {
        val placeholder = ObfuscatedStrings.get("ahqf")
        return TargetExperience(
            json = request.defaultJson,
            campaignId = placeholder, experienceId = placeholder, treatmentId = placeholder
        )
    }

    /**
     * Returned mboxes with no string name are dropped; if two share a name, toMap keeps the last.
     * Names that were not requested are ignored. The result has one entry per requested name, each
     * parsed or defaulted.
     */
    private fun parseResponse(
        response: Map<String, Any?>,
        requests: List<MboxRequest>
    ): Map<String, TargetExperience> {
        // Index the returned mboxes by their name
        val entries = ((response[ObfuscatedStrings.get("ahq6")] as? Map<String, Any?>)
            ?.get(ObfuscatedStrings.get("ahqN")) as? List<Map<String, Any?>>)
            ?.mapNotNull { mbox -> (mbox[ObfuscatedStrings.get("ahqj")] as? String)?.let { it to mbox } }
            ?.toMap()
            .orEmpty()

        return requests.associate { request ->
            request.mboxName to (entries[request.mboxName]
                ?.let { parseExperience(it, request) }
                ?: defaultResult(request))
        }
    }

    /**
     * Suspends until the SDK callback fires. Callers get the content, or defaultJson if the
     * content is null or the request throws while being built or sent. The same parameters object
     * goes on the request and on the retrieve call.
     */
    suspend fun fetchOffer(
        mboxName: String,
        defaultJson: String,
        extraParams: Map<String, String> = emptyMap()
    ): String = withContext(coroutineDispatcher) {
        suspendCancellableCoroutine { continuation ->
            val tag = ObfuscatedStrings.get("aha")
            try {
                val parameters = buildTargetParameters {
                    if (extraParams.isNotEmpty()) {
                        parameters(extraParams)
                    }
                }

                val request = TargetRequest(
                    mboxName,
                    parameters,
                    defaultJson,
                    AdobeCallback<String> { content ->
                        logger.log(
                            ObfuscatedStrings.get("ahaH"),
                            "${ObfuscatedStrings.get("ahaC")}$mboxName${ObfuscatedStrings.get("ahay")}$content",
                            Logger.LogLevel.DEBUG,
                            null
                        )
                        continuation.resume(content ?: defaultJson)
                    }
                )

                logger.log(tag, "${ObfuscatedStrings.get("ahq")}$mboxName", Logger.LogLevel.DEBUG, null)
                // The result arrives only through the callback above, so the coroutine stays
                // suspended until the SDK calls it.
                Target.retrieveLocationContent(listOf(request), parameters)

            } catch (e: Exception) {
                logger.log(
                    tag,
                    "${ObfuscatedStrings.get("ah6")}$mboxName${ObfuscatedStrings.get("ahN")}${e.message}",
                    Logger.LogLevel.ERROR,
                    e
                )
                // Resumes with the default so that a failed setup still gives the caller a string.
                continuation.resume(defaultJson)
            }
        }
    }

    /**
     * Sends all requests in one raw call. A null reply logs a warning and gives every requested
     * name its default result. Resuming only while the continuation is active skips fetches that
     * were already cancelled.
     */
    suspend fun fetchOffers(requests: List<MboxRequest>): Map<String, TargetExperience> =
        withContext(Dispatchers.IO) {
            suspendCancellableCoroutine { cont ->
                try {
                    Target.executeRawRequest(buildRequestPayload(requests), AdobeCallback { data ->
                        val result = data?.let { parseResponse(it, requests) } ?: run {
                            val message = ObfuscatedStrings.get("ahaJ")
                            logger.log(
                                ObfuscatedStrings.get("ahaT"),
                                message,
                                Logger.LogLevel.WARN,
                                Throwable(message)
                            )
                            requests.associate { it.mboxName to defaultResult(it) }
                        }
                        if (cont.isActive) cont.resume(result)
                    })
                } catch (e: Exception) {
                    logger.log(
                        ObfuscatedStrings.get("ahaX"),
                        "${ObfuscatedStrings.get("ahak")}${e.message}",
                        Logger.LogLevel.ERROR,
                        e
                    )
                    if (cont.isActive) cont.resume(requests.associate {
                        it.mboxName to defaultResult(it)
                    })
                }
            }
        }

    /**
     * The SDK's experience state is reset before the batch is built and sent, so the request
     * starts from a cleared state.
     */
    suspend fun fetchAllExperiments(): Map<String, TargetExperience> {
        resetExperience()
        val requests = buildRequests()
        return fetchOffers(requests)
    }

    /**
     * Fire-and-forget: it returns at once, uses empty parameters for each prefetch and the call,
     * and keeps no result here.
     */
    fun prefetch() {
        val prefetches = MboxEntry.entries.map { entry ->
            TargetPrefetch(
                entry.mboxName,
                buildTargetParameters { }
            )
        }

        Target.prefetchContent(
            prefetches,
            buildTargetParameters { }
        ) { error ->
            val tag = ObfuscatedStrings.get("ahqE")
            // A non-null error is logged as an error; otherwise the debug message includes the
            // prefetch count, for example 5 for five entries.
            if (error != null) {
                logger.log(tag, "${ObfuscatedStrings.get("ahqo")}$error", Logger.LogLevel.ERROR, null)
            } else {
                logger.log(
                    tag,
                    "${ObfuscatedStrings.get("ahqg")}${prefetches.size}${ObfuscatedStrings.get("ahqm")}",
                    Logger.LogLevel.DEBUG, null
                )
            }
        }
    }
}
