/*
 * Writes the product page query's four variables as JSON name/value pairs: catalogId as a string,
 * pageNumber and pageSize as ints, and useCache as a boolean. All four are written every time, in
 * that fixed order, with no Optional checks and no surrounding braces. The caller must therefore
 * have begun the enclosing object. Parsing is unsupported.
 */
package app.gifts.adapter

import app.checkout.gifts.ProductPageQuery
import app.text.ObfuscatedStrings
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CatalogPageInputAdapter : Adapter<ProductPageQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductPageQuery {
        // Always throws, because this adapter is only used to send variables, never to read them.
        throw IllegalStateException(ObfuscatedStrings.getString("qVoaS"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductPageQuery) {
        // Each name is looked up by key just before its value is written, so every name is
        // immediately followed by its matching value in the writer's output.
        writer.name(ObfuscatedStrings.getString("qVoaG"))
        StringAdapter.toJson(writer, customScalarAdapters, value.catalogId)
        writer.name(ObfuscatedStrings.getString("qVoad"))
        IntAdapter.toJson(writer, customScalarAdapters, value.pageNumber)
        writer.name(ObfuscatedStrings.getString("qVoar"))
        IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
        writer.name(ObfuscatedStrings.getString("qVoaB"))
        BooleanAdapter.toJson(writer, customScalarAdapters, value.useCache)
    }
}
