/*
 * Describes one mbox request: its name, fallback JSON, and extra parameters, which are empty by
 * default.
 */
package app.core.remote

data class MboxRequest(
    val mboxName: String,
    val defaultJson: String,
    val extraParams: Map<String, String> = emptyMap(),
)
