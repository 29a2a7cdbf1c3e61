/*
 * Converts the preferences-update mutation result between JSON and its Data and nested
 * UpdateUserPreferences types. DataAdapter handles the outer object and passes its one field to
 * UpdateUserPreferencesAdapter through obj(), which adds the nested object's begin and end around
 * the inner adapter. Reading collects fields by name and fails when a required one is missing.
 * Writing emits every field in a fixed order.
 */
package app.gifts.adapter

import app.checkout.gifts.UpdateUserPreferencesMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.text.ObfuscatedStrings

object UpdateUserPreferencesAdapters {

    object DataAdapter : Adapter<UpdateUserPreferencesMutation.Data> {
        /**
         * The only key the read loop accepts is at index 0. A new field would need its name added
         * here and a matching when branch below.
         */
        val RESPONSE_NAMES = listOf(ObfuscatedStrings.getString("qVoNg"))
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserPreferencesMutation.Data {
            var updateUserPreferences: UpdateUserPreferencesMutation.UpdateUserPreferences? = null
            // Loops until selectName returns anything other than 0. If the key appears twice, the
            // later value replaces the earlier one.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> updateUserPreferences = UpdateUserPreferencesAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If the response lacks the field, the !! throws a NullPointerException instead of
            // returning partial data.
            return UpdateUserPreferencesMutation.Data(
                updateUserPreferences = updateUserPreferences!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserPreferencesMutation.Data) {
            writer.name(ObfuscatedStrings.getString("qVoNC"))
            UpdateUserPreferencesAdapter.obj().toJson(writer, customScalarAdapters, value.updateUserPreferences)
        }
    }

    object UpdateUserPreferencesAdapter : Adapter<UpdateUserPreferencesMutation.UpdateUserPreferences> {
        /**
         * Positions 0 to 3 in this list are the branch numbers used in fromJson, in the order
         * __typename, data, success, errors.
         */
        val RESPONSE_NAMES = listOf(ObfuscatedStrings.getString("qVoaQ"), ObfuscatedStrings.getString("qVoaf"), ObfuscatedStrings.getString("qVoaY"), ObfuscatedStrings.getString("qVoaL"))
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserPreferencesMutation.UpdateUserPreferences {
            var __typename: String? = null
            var data: Any? = null
            var success: Boolean? = null
            var errors: Any? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> data = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    2 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> errors = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // data and errors may stay null, while __typename and success may not. For example, an
            // object holding only success: true fails at the first !!.
            return UpdateUserPreferencesMutation.UpdateUserPreferences(
                __typename = __typename!!,
                data = data,
                success = success!!,
                errors = errors
            )
        }

        /**
         * Null data or errors are written as explicit JSON nulls, so every call writes all four
         * keys.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserPreferencesMutation.UpdateUserPreferences) {
            writer.name(ObfuscatedStrings.getString("qVoav"))
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name(ObfuscatedStrings.getString("qVoa1"))
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.data)
            writer.name(ObfuscatedStrings.getString("qVoa9"))
            BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
            writer.name(ObfuscatedStrings.getString("qVoan"))
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.errors)
        }
    }
}
