package app.checkout.gifts

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import app.gifts.adapter.GiftsAdapters
import app.gifts.adapter.IdInputAdapter
import app.graphql.operations.GiftsQuery
import app.graphql.types.ObjectTypeConstants16
import app.text.ObfuscatedStrings

/**
 * Apollo query whose only variable is oId; the default Optional.Absent is distinct from
 * Optional.Present(null), so a null id can still be sent explicitly.
 */
data class OrderGiftsQuery(
    val oId: Optional<String?> = Optional.Absent
) : Query<OrderGiftsQuery.OrderGiftsData> {

    data class OrderGiftsData(
        val getGifts: Gifts
    ) : Query.Data

    /**
     * Response shape nests as gifts, then line items, then item details, each holding one link
     * that carries egiftUrl.
     */
    data class Gifts(
        val __typename: String,
        val line_items: List<LineItem>,
    )

    data class LineItem(
        val __typename: String,
        val item_details: List<ItemDetail>
    )

    data class ItemDetail(
        val __typename: String,
        val link: EgiftLink
    )

    data class EgiftLink(
        val __typename: String,
        val egiftUrl: String
    )


    /**
     * OPERATION_ID and OPERATION_NAME are decoded once, when the companion initializes, while
     * OPERATION_DOCUMENT has a getter and decodes again on every read.
     */
    companion object {
        @JvmField
        val OPERATION_ID: String =
            ObfuscatedStrings.decode("qVENf")
        @JvmField
        val OPERATION_NAME: String =
            ObfuscatedStrings.decode("qVENY")
        val OPERATION_DOCUMENT: String
            get() = ObfuscatedStrings.decode("qVE1")
    }

    /**
     * obj() wraps the generated data adapter so the response is read as a JSON object.
     */
    override fun adapter(): Adapter<OrderGiftsData> {
        return GiftsAdapters.GetGiftsDataAdapter.obj()
    }

    /**
     * Decodes its own string on each call rather than reading OPERATION_ID.
     */
    override fun id(): String {
        return ObfuscatedStrings.decode("qVENy")
    }

    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    override fun name(): String {
        return ObfuscatedStrings.decode("qVENH")
    }

    /**
     * Builds a new root field on every call, taking its selections from GiftsQuery.__root.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            type = ObjectTypeConstants16.type,
            name = ObfuscatedStrings.decode("qVENP"),
        ).selections(
            GiftsQuery.__root
        ).build()
    }

    /**
     * Passes the whole query to IdInputAdapter, which reads oId from it.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        IdInputAdapter.toJson(writer, customScalarAdapters, this)
    }
}
