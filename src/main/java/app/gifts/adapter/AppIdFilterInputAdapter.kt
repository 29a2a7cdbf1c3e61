/*
 * Serializes the query's appId variable for a request; reading this type back from JSON is not
 * supported. toJson writes only name/value pairs with no surrounding braces, so the caller must
 * already have opened the JSON object.
 */
package app.gifts.adapter

import app.checkout.gifts.GetUserPreferencesQuery as AppIdFilterInput
import app.text.ObfuscatedStrings
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

object AppIdFilterInputAdapter : Adapter<AppIdFilterInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppIdFilterInput {
        // Any attempt to parse this type throws IllegalStateException, with a message looked up by
        // key.
        throw IllegalStateException(ObfuscatedStrings.getString("qVoN0"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppIdFilterInput) {
        // An absent appId writes nothing, not even the name. Present(null) writes the name
        // followed by null. Present(list) writes the name and a JSON array of non-null strings.
        if (value.appId is Optional.Present) {
            writer.name(ObfuscatedStrings.getString("qVoNx"))
            StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.appId)
        }
    }
}
