/*
 * Writes the orders-history query's page, page size, sort direction and sort field as name/value
 * pairs in a fixed order, and throws if asked to read them. Each value goes through a non-null
 * adapter, so all four keys are written on every call.
 */
package app.gifts.adapter

import app.checkout.gifts.OrdersHistoryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.text.ObfuscatedStrings

object PaginationInputAdapter : Adapter<OrdersHistoryQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrdersHistoryQuery {
        // Every read fails here: error() throws IllegalStateException before the reader is
        // touched.
        error(ObfuscatedStrings.getString("qVoq6"))
    }

    /**
     * Only pairs are written here, with no beginObject or endObject, so the caller must already
     * have an object open on the writer.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrdersHistoryQuery) {
        writer.name(ObfuscatedStrings.getString("qVoql")).also {
            IntAdapter.toJson(writer, customScalarAdapters, value.page)
        }
        writer.name(ObfuscatedStrings.getString("qVoqE")).also {
            IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
        }
        writer.name(ObfuscatedStrings.getString("qVoqo")).also {
            BooleanAdapter.toJson(writer, customScalarAdapters, value.ascending)
        }
        writer.name(ObfuscatedStrings.getString("qVoqg")).also {
            StringAdapter.toJson(writer, customScalarAdapters, value.sortBy)
        }
    }
}
