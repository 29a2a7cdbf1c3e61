/*
 * Holds one threat event's fields as non-null strings, so it can be built from ThreatAlertData.
 */
package app.core.threat

import app.text.ObfuscatedStrings

data class ThreatPayload(
    val action: String,
    val threatCode: String,
    val reasonCode: String,
    val message: String,
    val deviceID: String,
    val deviceModel: String,
    val timestamp: String,
) {
    /**
     * Builds one line by putting looked-up separator strings between the fields in declaration
     * order. A leading string goes before action and a closing string after timestamp.
     */
    override fun toString(): String =
        StringBuilder(ObfuscatedStrings.getString("q6Wb")).append(action).append(ObfuscatedStrings.getString("q6WR")).append(threatCode).append(ObfuscatedStrings.getString("q6WD"))
            .append(reasonCode).append(ObfuscatedStrings.getString("q6WI"))
            .append(message)
            .append(ObfuscatedStrings.getString("q6Ww")).append(deviceID).append(ObfuscatedStrings.getString("q6WA"))
            .append(deviceModel)
            .append(ObfuscatedStrings.getString("q6Wac")).append(timestamp).append(ObfuscatedStrings.getString("q6Waa")).toString()
}
