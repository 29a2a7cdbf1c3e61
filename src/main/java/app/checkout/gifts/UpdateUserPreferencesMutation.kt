package app.checkout.gifts

import app.gifts.adapter.UpdateUserPreferencesAdapters
import app.gifts.adapter.CatalogQueryAdapter as UpdateUserPreferencesMutation_VariablesAdapter
import app.graphql.operations.UpdateUserPreferencesMutation as UpdateUserPreferencesMutationSelections
import app.graphql.types.AppSettingsInput
import app.checkout.gifts.type.QueryRoot
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.text.StringDecoder

/**
 * All settings travel in the single input object, which the variables adapter serializes.
 */
data class UpdateUserPreferencesMutation(
    val input: AppSettingsInput,
) : Query<UpdateUserPreferencesMutation.Data> {
    /**
     * Decodes afresh on each call rather than reusing OPERATION_ID.
     */
    override fun id(): String = StringDecoder.decode("qVEax")

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = StringDecoder.decode("qVEak")

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        UpdateUserPreferencesMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = UpdateUserPreferencesAdapters.DataAdapter.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = StringDecoder.decode("qVEaX"), type = QueryRoot.type).selections(
            selections = UpdateUserPreferencesMutationSelections.__root,
        ).build()

    data class Data(
        val updateUserPreferences: UpdateUserPreferences,
    ) : Query.Data

    /**
     * data and errors are typed Any?, so callers must inspect or cast them. success is
     * non-nullable, so the response must contain it.
     */
    data class UpdateUserPreferences(
        val __typename: String,
        val data: Any?,
        val success: Boolean,
        val errors: Any?,
    )

    // Operation strings are stored encoded and decoded at runtime.
    companion object {
        /**
         * A getter, decoded on every access. OPERATION_ID and OPERATION_NAME are decoded only
         * once, when the companion initialises.
         */
        val OPERATION_DOCUMENT: String
            get() = StringDecoder.decode("qVEq4")

        @JvmField
        val OPERATION_ID: String = StringDecoder.decode("qVEa0")

        @JvmField
        val OPERATION_NAME: String = StringDecoder.decode("qVEaZ")
    }
}
