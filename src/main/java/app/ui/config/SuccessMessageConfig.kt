/*
 * Carries the two localization keys SuccessScreen shows, plus JSON config and a URL.
 */
package app.ui.config

import org.json.JSONObject

data class SuccessMessageConfig(
    val configJson: JSONObject,
    val cdnURL: String,
    val successMessageTitleKey: String,
    val successMessageDescKey: String
)
