/*
 * Helpers for the parser: a hex-colour check and a lenient reader that turns a JSON array into
 * CjaEventName entries, skipping bad entries instead of failing.
 */
package experiment.parser

import app.core.remote.CjaEventName
import app.text.ObfuscatedStrings
import org.json.JSONArray

/**
 * A new Regex is built from the decoded pattern on every call.
 */
internal fun String.isHexColor(): Boolean = Regex(ObfuscatedStrings.decode("aby")).matches(this)

internal fun JSONArray?.parseEventNamesOrEmpty(): List<CjaEventName> {
    if (this == null) return emptyList()

    val events = mutableListOf<CjaEventName>()
    for (i in 0 until length()) {
        // optJSONObject returns null for elements that are not objects, so those elements are
        // skipped.
        val eventNameJson = optJSONObject(i) ?: continue
        // Entries without a non-empty name are dropped.
        val name = eventNameJson.optString(ObfuscatedStrings.decode("abH")).takeIf { it.isNotEmpty() } ?: continue

        val testIdKey = ObfuscatedStrings.decode("abP")
        // isNull is checked first because optString on a JSON null returns the text "null", and an
        // empty id also becomes null.
        val testId = if (eventNameJson.isNull(testIdKey)) {
            null
        } else {
            eventNameJson.optString(testIdKey).takeIf { it.isNotEmpty() }
        }

        events.add(CjaEventName(name = name, testId = testId))
    }
    return events
}

private val TEXT = ObfuscatedStrings.decode("abL")
private val CJA_EVENT_NAME = ObfuscatedStrings.decode("abo")
private val SCREEN_PATH = ObfuscatedStrings.decode("abY")
private val COMPONENT_ID = ObfuscatedStrings.decode("abQ")
private val EXPERIMENT_OUTCOME = ObfuscatedStrings.decode("abf")
private val COLOR = ObfuscatedStrings.decode("abg")
private val VISIBILITY = ObfuscatedStrings.decode("abC")
private val COLOR_HEX_REGEX = ObfuscatedStrings.decode("abm")
