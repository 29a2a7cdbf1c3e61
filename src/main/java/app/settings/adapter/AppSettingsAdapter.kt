/*
 * Writes the app settings input as two pairs: appId as a string, and notification_preference as a
 * nested JSON object whose fields come from NotificationPreferenceAdapter. Both pairs are always
 * written. Parsing this type is unsupported and throws.
 */
package app.settings.adapter

import app.graphql.types.AppSettingsInput
import app.text.ObfuscatedStrings
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object AppSettingsAdapter : Adapter<AppSettingsInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppSettingsInput {
        throw IllegalStateException(ObfuscatedStrings.getString("qVQV"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppSettingsInput) {
        writer.name(ObfuscatedStrings.getString("qVQ3"))
        StringAdapter.toJson(writer, customScalarAdapters, value.appId)
        writer.name(ObfuscatedStrings.getString("qVQl"))
        // obj() supplies the nested object's braces, since NotificationPreferenceAdapter writes
        // only bare name/value pairs.
        NotificationPreferenceAdapter.obj().toJson(writer, customScalarAdapters, value.notification_preference)
    }
}
