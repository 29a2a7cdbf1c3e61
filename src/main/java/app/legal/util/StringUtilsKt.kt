package app.legal.util

import android.util.Base64
import app.text.ObfuscatedStrings
import org.json.JSONObject

fun String?.nullToEmpty(): String {
    return this ?: ObfuscatedStrings.getString("qqZG")
}

// Decodes a Base64 JSON object and picks the given properties; missing or blank values map to null.
fun String.decodeBase64Properties(vararg propertyNames: String): Map<String, String?> {
    return try {
        // Malformed Base64 or JSON throws, and the catch below absorbs it.
        val decoded = String(Base64.decode(this, Base64.DEFAULT))
        val json = JSONObject(decoded)
        propertyNames.associateWith { propName ->
            json.optString(propName, null)?.takeIf { it.isNotBlank() }
        }
    } catch (e: Exception) {
        // On any failure every requested name still appears as a key, each mapped to null.
        propertyNames.associateWith { null }
    }
}
