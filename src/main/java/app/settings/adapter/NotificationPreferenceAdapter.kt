/*
 * Writes up to four marketing opt-in flags as JSON name/value pairs: email, SMS, push and general
 * marketing. Any flag left absent is skipped, so only the preferences the caller set reach the
 * output. Each flag is an Optional holding a nullable boolean. Parsing this type throws.
 */
package app.settings.adapter

import app.graphql.types.NotificationPreferenceInput
import app.text.ObfuscatedStrings
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

object NotificationPreferenceAdapter : Adapter<NotificationPreferenceInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationPreferenceInput {
        throw IllegalStateException(ObfuscatedStrings.getString("qVQg"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationPreferenceInput) {
        // Each flag has three cases. Absent writes nothing; Present(true) or Present(false) writes
        // the name and that boolean; Present(null) writes the name with a JSON null. For example,
        // setting only enableSMSMarketing to Present(false) produces a single pair with value
        // false.
        if (value.enableEmailMarketing is Optional.Present) {
            writer.name(ObfuscatedStrings.getString("qVQY"))
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.enableEmailMarketing)
        }
        if (value.enableSMSMarketing is Optional.Present) {
            writer.name(ObfuscatedStrings.getString("qVQL"))
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.enableSMSMarketing)
        }
        if (value.enablePushMarketing is Optional.Present) {
            writer.name(ObfuscatedStrings.getString("qVQC"))
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.enablePushMarketing)
        }
        // The four checks are independent and run in fixed order, so if every flag is absent,
        // nothing is written and the obj() wrapper in AppSettingsAdapter produces an empty object.
        if (value.enableMarketing is Optional.Present) {
            writer.name(ObfuscatedStrings.getString("qVQy"))
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.enableMarketing)
        }
    }
}
