/*
 * Defines an Apollo GraphQL query that fetches user preferences, optionally filtered by a list of
 * app ids, together with the typed result tree it is read into. When a request is built,
 * serializeVariables hands the query to AppIdFilterInputAdapter to write the appId variable. The
 * response is parsed by the adapter from adapter() into Data, which wraps a
 * UserPreferencesResponse holding AppData entries, each with its own Preference list. Every nested
 * type overrides equals with field-by-field safeEquals and hashCode with a 31-multiplier fold, so
 * whole result trees compare by value.
 */
package app.checkout.gifts

import app.gifts.adapter.AppIdFilterInputAdapter
import app.gifts.adapter.PreferencesAdapters
import app.graphql.operations.UserPreferencesQuery
import app.graphql.types.ObjectTypeConstants16
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException
import app.lib.util.ValueEquality.safeEquals
import app.text.ObfuscatedStrings

/**
 * Query to get preferences for given app ids
 */

data class GetUserPreferencesQuery (val appId:Optional<List<String>?> = Optional.Absent) : Query<GetUserPreferencesQuery.Data>{
    /**
     * Root of the parsed response; equality and hash depend only on getUserPreferences.
     */
    data class Data (val getUserPreferences:UserPreferencesResponse):Query.Data{
        override fun toString(): String {
            return ObfuscatedStrings.decode("qVEVX")+getUserPreferences+ObfuscatedStrings.decode("qVEVJ")
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if(!safeEquals(getUserPreferences,other.getUserPreferences)) return false

            return true
        }

        override fun hashCode(): Int {
            return getUserPreferences.hashCode()

        }
        

    }

    /**
     * Top-level payload: success is always present, while data and the untyped errors may be null.
     */
    data class UserPreferencesResponse (val __typename:String, val data:List<AppData>?, val success:Boolean, val errors:Any?){
        override fun toString(): String {
            return ObfuscatedStrings.decode("qVEV")+__typename+ObfuscatedStrings.decode("qVE6")+data+ObfuscatedStrings.decode("qVEN")+success+ObfuscatedStrings.decode("qVEj")+errors+ObfuscatedStrings.decode("qVE3")
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UserPreferencesResponse) return false
            if(!safeEquals(__typename,other.__typename)) return false
            if(!safeEquals(data,other.data)) return false
            // success is a non-null Boolean, so it is compared directly instead of through
            // safeEquals.
            if(success != other.success) return false
            if(!safeEquals(errors,other.errors)) return false

            return true
        }

        override fun hashCode(): Int {
            // Hash fold: start from __typename, then for each further field multiply by 31 and add
            // that field's hash, with null adding 0. For example, with data and errors null the
            // result is 31*(31*(31*h(__typename)+0)+h(success))+0.
            var result = __typename.hashCode()
            result = 31 * result + (data?.hashCode()?:0)
            result = 31 * result + success.hashCode()
            result = 31 * result + (errors?.hashCode()?:0)
            return result
        }
        

    }

    /**
     * One app's entry; every field except __typename is nullable.
     */
    data class AppData (val __typename:String, val _id:String?, val appId:String?, val appName:String?, val category:String?, val labels:Any?, val styles:Any?, val preferences:List<Preference>?){
        override fun toString(): String {
            return ObfuscatedStrings.decode("qVEqR")+__typename+ObfuscatedStrings.decode("qVEqD")+_id+ObfuscatedStrings.decode("qVEqI")+appId+ObfuscatedStrings.decode("qVEqw")+appName+ObfuscatedStrings.decode("qVEqA")+category+ObfuscatedStrings.decode("qVEVc")+labels+ObfuscatedStrings.decode("qVEVa")+styles+ObfuscatedStrings.decode("qVEVq")+preferences+ObfuscatedStrings.decode("qVEVV")
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AppData) return false
            if(!safeEquals(__typename,other.__typename)) return false
            if(!safeEquals(_id,other._id)) return false
            if(!safeEquals(appId,other.appId)) return false
            if(!safeEquals(appName,other.appName)) return false
            if(!safeEquals(category,other.category)) return false
            // labels and styles are typed Any?, so their equality rests on the equals of whatever
            // runtime value the adapter produced.
            if(!safeEquals(labels,other.labels)) return false
            if(!safeEquals(styles,other.styles)) return false
            if(!safeEquals(preferences,other.preferences)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (_id?.hashCode()?:0)
            result = 31 * result + (appId?.hashCode()?:0)
            result = 31 * result + (appName?.hashCode()?:0)
            result = 31 * result + (category?.hashCode()?:0)
            result = 31 * result + (labels?.hashCode()?:0)
            result = 31 * result + (styles?.hashCode()?:0)
            // A list's hash depends on element order and each Preference.hashCode, so the same
            // preferences in another order hash differently.
            result = 31 * result + (preferences?.hashCode()?:0)
            return result
        }
        

    }

    /**
     * A single preference; options may itself be null and may also contain null entries.
     */
    data class Preference (val __typename:String, val componentType:String?, val name:String?, val options:List<String?>?, val type:String?, val labels:Any?, val selected:Boolean?){
        override fun toString(): String {
            return ObfuscatedStrings.decode("qVEaE")+__typename+ObfuscatedStrings.decode("qVEao")+componentType+ObfuscatedStrings.decode("qVEag")+name+ObfuscatedStrings.decode("qVEam")+options+ObfuscatedStrings.decode("qVEaQ")+type+ObfuscatedStrings.decode("qVEaf")+labels+ObfuscatedStrings.decode("qVEaY")+selected+ObfuscatedStrings.decode("qVEaL")
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Preference) return false
            if(!safeEquals(__typename,other.__typename)) return false
            if(!safeEquals(componentType,other.componentType)) return false
            if(!safeEquals(name,other.name)) return false
            if(!safeEquals(options,other.options)) return false
            if(!safeEquals(type,other.type)) return false
            if(!safeEquals(labels,other.labels)) return false
            if(!safeEquals(selected,other.selected)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (componentType?.hashCode()?:0)
            result = 31 * result + (name?.hashCode()?:0)
            result = 31 * result + (options?.hashCode()?:0)
            result = 31 * result + (type?.hashCode()?:0)
            result = 31 * result + (labels?.hashCode()?:0)
            // A null selected adds 0, so null hashes the same as any other value that contributes
            // 0 at this step.
            result = 31 * result + (selected?.hashCode()?:0)
            return result
        }
        

    }

    /**
     * Each call decodes the id again.
     */
    override fun id(): String = ObfuscatedStrings.decode("qVEm")

    /**
     * OPERATION_DOCUMENT has a custom getter, so every call decodes the document anew.
     */
    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = ObfuscatedStrings.decode("qVEQ")

    /**
     * Two queries are equal only when their appId Optionals match under safeEquals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if(other !is GetUserPreferencesQuery) return false
        if(!safeEquals(appId,other.appId)) return false
        return true
    }

    /**
     * Uses only appId, like equals, which keeps equal queries hashing alike.
     */
    override fun hashCode(): Int {
        return appId.hashCode()
    }

    override fun toString(): String {
        return ObfuscatedStrings.decode("qVEC")+appId+ObfuscatedStrings.decode("qVEy")
    }

    /**
     * The adapter that turns the JSON response into Data, wrapped with Apollo's obj() helper.
     */
    override fun adapter(): Adapter<Data> = PreferencesAdapters.UserPreferencesDataAdapter.obj()

    /**
     * The root field's name is decoded, its type comes from ObjectTypeConstants16.type, and its
     * selection set is UserPreferencesQuery.__root.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(ObfuscatedStrings.decode("qVEf"), ObjectTypeConstants16.type).selections(UserPreferencesQuery.__root).build()

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The whole query is passed in, so the adapter reads appId from it. Any IOException from
        // the writer propagates to the caller.
        AppIdFilterInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    companion object {
        @JvmField
        val OPERATION_ID: String = ObfuscatedStrings.decode("qVEl")

        @JvmField
        val OPERATION_NAME: String = ObfuscatedStrings.decode("qVEE")

        /**
         * Unlike the two fields above, this has a getter and no backing field, so it is decoded on
         * every access.
         */
        val OPERATION_DOCUMENT: String get() = ObfuscatedStrings.decode("qVEaO")

    }
}
