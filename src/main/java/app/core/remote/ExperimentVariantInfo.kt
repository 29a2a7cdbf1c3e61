package app.core.remote

import app.text.ObfuscatedStrings

/**
 * Each constant is resolved once, when the file's top-level properties are initialized, by a
 * lookup keyed on the short code.
 */
private val CONTENT = ObfuscatedStrings.getString("ahac")
private val EXECUTE = ObfuscatedStrings.getString("ahaa")
private val EXPERIENCE_NAME = ObfuscatedStrings.getString("ahaq")
private val HTML = ObfuscatedStrings.getString("ahaV")
private val INDEX = ObfuscatedStrings.getString("aha6")
private val JSON = ObfuscatedStrings.getString("ahaN")
private val MBOXES = ObfuscatedStrings.getString("ahaj")
private val NAME = ObfuscatedStrings.getString("aha3")
private val OFFER_NAME = ObfuscatedStrings.getString("ahal")
private val OPTIONS = ObfuscatedStrings.getString("ahaE")
private val PARAMETERS = ObfuscatedStrings.getString("ahao")
private val PROFILE_ACTIVEACTIVITIES = ObfuscatedStrings.getString("ahag")
private val RESPONSE_TOKENS = ObfuscatedStrings.getString("aham")
private val TYPE = ObfuscatedStrings.getString("ahaQ")

/**
 * Being a data class, two instances are equal only when all four string fields match.
 */
data class ExperimentVariantInfo(
    val content: String, val activityId: String, val abTestGroup: String,
    val experimentVariant: String
)
