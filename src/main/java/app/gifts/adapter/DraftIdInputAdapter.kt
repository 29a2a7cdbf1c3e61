/*
 * Writes the submit-order mutation's single draftId variable as one string name/value pair into an
 * object the caller has already opened; parsing this type back throws.
 */
package app.gifts.adapter

import app.checkout.gifts.SubmitOrderMutation
import app.text.ObfuscatedStrings
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DraftIdInputAdapter : Adapter<SubmitOrderMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitOrderMutation {
        throw IllegalStateException(ObfuscatedStrings.getString("qVoNR"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitOrderMutation) {
        // draftId is written as a non-null string with no Optional check, so it is always present
        // in the output.
        writer.name(ObfuscatedStrings.getString("qVoNA"))
        StringAdapter.toJson(writer, customScalarAdapters, value.draftId)
    }
}
