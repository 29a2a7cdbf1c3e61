/*
 * Turns a JSON array of component entries into OfferComponent objects and stamps each one with the
 * caller's activity, test group and variant. Colours are kept only if they pass isHexColor, and
 * event names come from parseEventNamesOrEmpty. A JSONException is logged at ERROR level and gives
 * an empty list.
 */
package experiment.parser

import app.core.remote.OfferComponent
import app.legal.CrashlyticsLogger
import app.legal.Logger
import app.text.ObfuscatedStrings
import org.json.JSONArray
import org.json.JSONException

object ExperimentJsonParser {

    private val TAG = ObfuscatedStrings.decode("aba")

    fun fromJsonToList(
        jsonContent: String,
        activityId: String,
        abTestGroup: String,
        experimentVariant: String,
    ): List<OfferComponent> {
        // These keys are decoded again on every call rather than cached.
        val visible = ObfuscatedStrings.decode("abq")
        val color = ObfuscatedStrings.decode("abV")

        // One malformed entry throws away the entries already parsed, because the catch returns an
        // empty list and not a partial one.
        return try {
            val jsonArray = JSONArray(jsonContent)
            val components = mutableListOf<OfferComponent>()

            for (i in 0 until jsonArray.length()) {
                // getJSONObject throws a JSONException when an element is not an object, so
                // control goes to the catch below.
                val jsonObject = jsonArray.getJSONObject(i)
                // optString gives an empty string for a missing key, so route and componentId
                // become empty rather than null, and visibility is null only when its key is
                // absent.
                components.add(
                    OfferComponent(
                        route = jsonObject.optString("screenPath"),
                        componentId = jsonObject.optString("componentId"),
                        text = jsonObject.optString("text").takeIf { it.isNotEmpty() },
                        color = jsonObject.optString(color).takeIf { it.isHexColor() },
                        visibility = if (jsonObject.has(visible)) jsonObject.optBoolean(visible) else null,
                        // Read from the same key as the text colour.
                        backgroundColor = jsonObject.optString(color).takeIf { it.isHexColor() },
                        cjaEvent = jsonObject.optJSONArray("cjaEventName")
                            .parseEventNamesOrEmpty(),
                        abTestGroup = abTestGroup,
                        activityId = activityId,
                        experimentVariant = experimentVariant,
                    )
                )
            }

            components
        } catch (jsonException: JSONException) {
            CrashlyticsLogger.getDefaultLogger().log(
                tag = TAG,
                message = jsonException.message.toString(),
                throwable = jsonException,
                logLevel = Logger.LogLevel.ERROR,
            )
            emptyList()
        }
    }
}
