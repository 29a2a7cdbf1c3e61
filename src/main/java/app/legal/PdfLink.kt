/*
 * Adapts a privacy-policy path to TermsUrlSource, exposing its value as urlKeyValue.
 */
package app.legal

data class PdfLink(
    val urlKey: PrivacyPolicyPath,
    override val isPdf: Boolean
) : TermsUrlSource {
    override val urlKeyValue: String
        get() = urlKey.value
}
