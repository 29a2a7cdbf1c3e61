/*
 * Keeps a fixed set of event-type strings for membership checks.
 */
package seldeNo.qq5nN2.g7yON9.threat

import app.text.ObfuscatedStrings.s

object KnownEventTypes {
    /**
     * Built once on first access; setOf keeps the listed order and drops duplicates.
     */
    val eventSet: Set<String> =
        setOf(
            s("q6ha"),
            s("q6hq"),
            s("q6hV"),
            s("q6h6"),
            s("q6hN"),
            s("q6hj"),
            s("q6h3"),
            s("q6hl"),
            s("q6hE"),
            s("q6ho"),
            s("q6hg"),
            s("q6hm"),
            s("q6hQ"),
            s("q6hf"),
            s("q6hY"),
            s("q6hL"),
            s("q6hC"),
            s("q6hy"),
            s("q6hH"),
        )
}
