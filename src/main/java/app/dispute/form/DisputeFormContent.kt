/*
 * Holds the text keys and language options for a dispute form screen; each key defaults to the
 * same getString result.
 */
package app.dispute.form

import app.text.ObfuscatedStrings

data class DisputeFormContent(
    val titleKey: String = ObfuscatedStrings.getString("qNqk"),
    val descriptionKey: String = ObfuscatedStrings.getString("qNqk"),
    val languageOptions: List<LanguageOption> = emptyList(),
    val downloadButtonLabelKey: String = ObfuscatedStrings.getString("qNqk"),
    val noFormsMessageKey: String = ObfuscatedStrings.getString("qNqk")
)
