/*
 * Maps the user-preferences query response between JSON and GetUserPreferencesQuery types. Reading
 * goes down a tree: UserPreferencesDataAdapter reads one response object, PreferenceResultAdapter
 * reads its optional list of app entries, AppPreferenceAdapter reads each entry and its optional
 * list of options, and PreferenceOptionAdapter reads each option. Nested objects pass through
 * obj(), arrays through list(), and nullable() lets a JSON null stand for a whole list. Each
 * fromJson matches names by list position and keeps nullable fields as read; it asserts only the
 * required ones, and toJson writes every field back in a fixed order.
 */
package app.gifts.adapter

import app.checkout.gifts.GetUserPreferencesQuery
import app.text.ObfuscatedStrings
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PreferencesAdapters {

    /**
     * Top level of the query result, holding exactly one nested preferences response.
     */
    object UserPreferencesDataAdapter : Adapter<GetUserPreferencesQuery.Data> {
        val RESPONSE_NAMES = listOf(ObfuscatedStrings.getString("qVoI"))

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserPreferencesQuery.Data {
            var userPreferences: GetUserPreferencesQuery.UserPreferencesResponse? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() opens and closes the nested object around PreferenceResultAdapter's
                    // own field loop.
                    0 -> userPreferences = PreferenceResultAdapter.obj().fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            // The response object is required; if its name never appeared, !! throws
            // NullPointerException.
            return GetUserPreferencesQuery.Data(userPreferences!!)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetUserPreferencesQuery.Data
        ) {
            writer.name(ObfuscatedStrings.getString("qVoaV"))
            PreferenceResultAdapter.obj().toJson(writer, customScalarAdapters, value.getUserPreferences)
        }
    }

    object AppPreferenceAdapter : Adapter<GetUserPreferencesQuery.AppData> {
        /**
         * The when branches in fromJson rely on this order: index 0 fills the type name and index
         * 7 the preference list.
         */
        val RESPONSE_NAMES = listOf(
            ObfuscatedStrings.getString("qVoax"),
            ObfuscatedStrings.getString("qVoak"),
            ObfuscatedStrings.getString("qVoaX"),
            ObfuscatedStrings.getString("qVoaJ"),
            ObfuscatedStrings.getString("qVoaT"),
            ObfuscatedStrings.getString("qVoau"),
            ObfuscatedStrings.getString("qVoaM"),
            ObfuscatedStrings.getString("qVoa7")
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserPreferencesQuery.AppData {
            var typename: String? = null
            var _id: String? = null
            var appId: String? = null
            var appName: String? = null
            var category: String? = null
            // labels and styles are read untyped through NullableAnyAdapter, so any JSON value,
            // including an object, an array or null, is kept as it arrived.
            var labels: Any? = null
            var styles: Any? = null
            var preferences: List<GetUserPreferencesQuery.Preference>? = null

            // Fields may come in any order; the loop ends at the first index outside 0..7.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> appId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> appName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> category = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> labels = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    6 -> styles = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    // Reads a JSON array of preference objects, or null; obj() brackets each
                    // element for PreferenceOptionAdapter. A null array leaves preferences null,
                    // while an empty array yields an empty list.
                    7 -> preferences = PreferenceOptionAdapter.obj().list().nullable()
                        .fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            // Only the type name is asserted: an entry carrying nothing but that name still builds
            // an AppData, with the other seven fields null.
            return GetUserPreferencesQuery.AppData(
                __typename = typename!!,
                _id = _id,
                appId = appId,
                appName = appName,
                category = category,
                labels = labels,
                styles = styles,
                preferences = preferences
            )
        }

        /**
         * Writes all eight fields every time; null values come out as explicit JSON nulls rather
         * than being left out.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserPreferencesQuery.AppData) {
            writer.name(ObfuscatedStrings.getString("qVoab"))
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name(ObfuscatedStrings.getString("qVoaR"))
            NullableStringAdapter.toJson(writer, customScalarAdapters, value._id)
            writer.name(ObfuscatedStrings.getString("qVoaD"))
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.appId)
            writer.name(ObfuscatedStrings.getString("qVoaI"))
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.appName)
            writer.name(ObfuscatedStrings.getString("qVoaw"))
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.category)
            writer.name(ObfuscatedStrings.getString("qVoaA"))
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.labels)
            writer.name(ObfuscatedStrings.getString("qVoqc"))
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.styles)
            writer.name(ObfuscatedStrings.getString("qVoqa"))
            // The same obj().list().nullable() chain used for reading, so a null list is written
            // as JSON null and each element as its own object.
            PreferenceOptionAdapter.obj().list().nullable()
                .toJson(writer, customScalarAdapters, value.preferences)
        }
    }

    object PreferenceResultAdapter : Adapter<GetUserPreferencesQuery.UserPreferencesResponse> {
        val RESPONSE_NAMES = listOf(
            ObfuscatedStrings.getString("qVoVr"),
            ObfuscatedStrings.getString("qVoVB"),
            ObfuscatedStrings.getString("qVoVz"),
            ObfuscatedStrings.getString("qVoVO")
        )

        /**
         * Reads the response wrapper: a type name, the optional list of app entries, a success
         * flag and an untyped errors value.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserPreferencesQuery.UserPreferencesResponse {
            var typename: String? = null
            var data: List<GetUserPreferencesQuery.AppData>? = null
            var success: Boolean? = null
            var errors: Any? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Each array element goes through AppPreferenceAdapter inside obj(); a JSON
                    // null in place of the array leaves data null.
                    1 -> data = AppPreferenceAdapter.obj().list().nullable()
                        .fromJson(reader, customScalarAdapters)
                    // success uses the non-null BooleanAdapter, so a JSON null here fails inside
                    // the adapter before the !! check below.
                    2 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> errors = NullableAnyAdapter.fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            // typename and success are required; data and errors may be absent, so a response
            // holding just a type name and success false yields data = null and errors = null.
            return GetUserPreferencesQuery.UserPreferencesResponse(
                __typename = typename!!,
                data = data,
                success = success!!,
                errors = errors
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserPreferencesQuery.UserPreferencesResponse) {
            writer.name(ObfuscatedStrings.getString("qVoVx"))
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name(ObfuscatedStrings.getString("qVoVk"))
            // Writes data as an array of objects, or as JSON null when the list is null.
            AppPreferenceAdapter.obj().list().nullable()
                .toJson(writer, customScalarAdapters, value.data)
            writer.name(ObfuscatedStrings.getString("qVoVX"))
            BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
            writer.name(ObfuscatedStrings.getString("qVoVJ"))
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.errors)
        }
    }

    /**
     * Reads and writes a single preference option, whose fields are all nullable except the type
     * name.
     */
    object PreferenceOptionAdapter : Adapter<GetUserPreferencesQuery.Preference> {
        val RESPONSE_NAMES = listOf(
            ObfuscatedStrings.getString("qVoq7"),
            ObfuscatedStrings.getString("qVoqK"),
            ObfuscatedStrings.getString("qVoq8"),
            ObfuscatedStrings.getString("qVoqW"),
            ObfuscatedStrings.getString("qVoqF"),
            ObfuscatedStrings.getString("qVoqh"),
            ObfuscatedStrings.getString("qVoqb")
        )

        /**
         * Each field defaults to null and stays null unless its name is matched in the loop below.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserPreferencesQuery.Preference {
            var typename: String? = null
            var componentType: String? = null
            var name: String? = null
            var options: List<String>? = null
            var type: String? = null
            var labels: Any? = null
            var selected: Boolean? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> componentType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // options must be a JSON array of non-null strings or null; a null element
                    // inside the array fails in StringAdapter.
                    3 -> options = StringAdapter.list().nullable()
                        .fromJson(reader, customScalarAdapters)
                    4 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> labels = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    // selected stays null when missing or null rather than defaulting to false.
                    6 -> selected = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            // Of the seven fields, only the type name is asserted with !!.
            return GetUserPreferencesQuery.Preference(
                __typename = typename!!,
                componentType = componentType,
                name = name,
                options = options,
                type = type,
                labels = labels,
                selected = selected
            )
        }

        /**
         * Emits all seven fields in a fixed order, with options written as an array or as JSON
         * null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserPreferencesQuery.Preference) {
            writer.name(ObfuscatedStrings.getString("qVoVc"))
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name(ObfuscatedStrings.getString("qVoVa"))
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.componentType)
            writer.name(ObfuscatedStrings.getString("qVoVq"))
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name(ObfuscatedStrings.getString("qVoVV"))
            NullableStringAdapter.list().nullable()
                .toJson(writer, customScalarAdapters, value.options)
            writer.name(ObfuscatedStrings.getString("qVoV6"))
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name(ObfuscatedStrings.getString("qVoVN"))
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.labels)
            writer.name(ObfuscatedStrings.getString("qVoVj"))
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.selected)
        }
    }
}
