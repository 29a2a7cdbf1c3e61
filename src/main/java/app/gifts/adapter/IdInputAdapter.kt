/*
 * Writes the query's single optional id variable into a JSON object the caller has already opened.
 * Turning that JSON back into a query is refused.
 */
package app.gifts.adapter

import app.checkout.gifts.OrderGiftsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import app.text.ObfuscatedStrings

/**
 * Writes the variables of OrderGiftsQuery; reading them is not supported.
 */
object IdInputAdapter : Adapter<OrderGiftsQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderGiftsQuery {
        error(ObfuscatedStrings.getString("qVo5"))
    }

    /**
     * The cast succeeds only for Optional.Present. For an absent id neither the name nor a value
     * is written, so the key is left out entirely.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderGiftsQuery) {
        (value.oId as? Optional.Present<String?>)?.let { oId ->
            writer.name(ObfuscatedStrings.getString("qVoB")).also {
                // A Present wrapping null still writes the name, followed by a JSON null.
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, oId)
            }
        }
    }
}
