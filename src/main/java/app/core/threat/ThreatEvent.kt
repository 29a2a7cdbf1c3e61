/*
 * An immutable record that pairs a threat payload with its host and time.
 */
package app.core.threat

data class ThreatEvent(
    val time: Long,
    val host: String,
    val event: ThreatPayload
)
