/*
 * Serializes the variables of an UpdateUserPreferencesMutation: writing emits one named field
 * holding the input object, and reading is never supported.
 */
package app.gifts.adapter

import app.checkout.gifts.UpdateUserPreferencesMutation
import app.settings.adapter.AppSettingsAdapter
import app.text.ObfuscatedStrings
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object CatalogQueryAdapter : Adapter<UpdateUserPreferencesMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserPreferencesMutation {
        // Always throws, so this adapter works only in the writing direction.
        throw IllegalStateException(ObfuscatedStrings.getString("qVo6B"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserPreferencesMutation) {
        writer.name(ObfuscatedStrings.getString("qVo60"))
        // obj(false) wraps AppSettingsAdapter so that the input is written as a nested object with
        // its own braces.
        AppSettingsAdapter.obj(false).toJson(writer, customScalarAdapters, value.input)
    }
}
