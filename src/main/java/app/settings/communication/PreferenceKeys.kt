/*
 * Four top-level string constants named for SMS, push, email and general marketing. Each is
 * exposed to Java as a static field.
 */
package app.settings.communication

import app.text.ObfuscatedStrings

@JvmField
val PREF_SMS_MARKETING: String = ObfuscatedStrings.get("aCw")
@JvmField
val PREF_PUSH_MARKETING: String = ObfuscatedStrings.get("aCI")
@JvmField
val PREF_EMAIL_MARKETING: String = ObfuscatedStrings.get("aCR")
@JvmField
val PREF_MARKETING: String = ObfuscatedStrings.get("aCD")
