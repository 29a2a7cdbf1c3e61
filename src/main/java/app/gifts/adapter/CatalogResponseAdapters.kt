/*
 * Converts the JSON response of ProductPageQuery into its data classes and back, using three
 * nested Apollo adapters. DataAdapter reads the top-level object and hands its one catalog field
 * to CatalogPageAdapter. CatalogPageAdapter reads two integers, a type name and a list, passing
 * each list element to ProductAdapter. Each fromJson collects fields into nullable locals while
 * selectName matches incoming names against RESPONSE_NAMES, then builds the result, throwing if a
 * required field never arrived. Each toJson writes fields in a fixed order under names from keyed
 * string lookups.
 */
package app.gifts.adapter

import app.checkout.gifts.ProductPageQuery
import app.text.ObfuscatedStrings
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object CatalogResponseAdapters {

    object DataAdapter : Adapter<ProductPageQuery.ProductPageData> {
        /**
         * Holds one name, so selectName can only yield index 0 for the catalog.
         */
        val RESPONSE_NAMES = listOf(ObfuscatedStrings.getString("qVoN6"))

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductPageQuery.ProductPageData {
            var mobileCatalog: ProductPageQuery.Catalog? = null
            // The loop runs until selectName gives an index with no branch; a repeated name simply
            // overwrites the earlier value.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                   0 -> mobileCatalog = CatalogPageAdapter.obj(false).fromJson(reader, customScalarAdapters)
                   else -> break
                }
            }
            // If the response had no matching catalog field, mobileCatalog is still null and the
            // non-null assertion throws.
            return ProductPageQuery.ProductPageData(mobileCatalog!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductPageQuery.ProductPageData) {
            writer.name(ObfuscatedStrings.getString("qVoNo"))
            // Unlike fromJson, this writes the field name directly without consulting
            // RESPONSE_NAMES.
            CatalogPageAdapter.obj(false).toJson(writer, customScalarAdapters, value.getMobileCatalog)
        }
    }

    object CatalogPageAdapter : Adapter<ProductPageQuery.Catalog> {
        /**
         * The position of each name fixes its branch in fromJson, so reordering this list would
         * send values into the wrong fields.
         */
        val RESPONSE_NAMES = listOf(ObfuscatedStrings.getString("qVoVT"), ObfuscatedStrings.getString("qVoVu"), ObfuscatedStrings.getString("qVoVM"), ObfuscatedStrings.getString("qVoV7"))

        /**
         * All four fields are required, and fromJson fails if any one is absent.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductPageQuery.Catalog {
            var __typename: String? = null
            var totalPages: Int? = null
            var pageNumber: Int? = null
            var products: List<ProductPageQuery.Product>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // __typename is read as a plain string like the other fields, not used to
                    // choose a subtype.
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> totalPages = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> pageNumber = IntAdapter.fromJson(reader, customScalarAdapters)
                    // list() reads a JSON array, applying the object-wrapped ProductAdapter to
                    // each element, so an empty array yields an empty list.
                    3 -> products = ProductAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // For example, a catalog object carrying only totalPages and pageNumber leaves
            // products null, and the assertion here throws.
            return ProductPageQuery.Catalog(__typename!!, totalPages!!, pageNumber!!, products!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductPageQuery.Catalog) {
            // Fields go out in the same order as the constructor arguments; toJson writes no
            // braces itself, and the obj() wrapper supplies them.
            writer.name(ObfuscatedStrings.getString("qVoVW"))
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name(ObfuscatedStrings.getString("qVoVR"))
            IntAdapter.toJson(writer, customScalarAdapters, value.totalPages)
            writer.name(ObfuscatedStrings.getString("qVoVD"))
            IntAdapter.toJson(writer, customScalarAdapters, value.pageNumber)
            writer.name(ObfuscatedStrings.getString("qVoVI"))
            ProductAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.products)
        }
    }

    object ProductAdapter : Adapter<ProductPageQuery.Product> {
        /**
         * Twelve names, matched by position to the twelve branches below; only the first two map
         * to required fields.
         */
        val RESPONSE_NAMES = listOf(
            ObfuscatedStrings.getString("qVoq4"),
            ObfuscatedStrings.getString("qVoqv"),
            ObfuscatedStrings.getString("qVoq1"),
            ObfuscatedStrings.getString("qVoq9"),
            ObfuscatedStrings.getString("qVoqn"),
            ObfuscatedStrings.getString("qVoqp"),
            ObfuscatedStrings.getString("qVoqU"),
            ObfuscatedStrings.getString("qVoqS"),
            ObfuscatedStrings.getString("qVoq2"),
            ObfuscatedStrings.getString("qVoqt"),
            ObfuscatedStrings.getString("qVoq5"),
            ObfuscatedStrings.getString("qVoqG")
        )

        /**
         * Fields left out of the JSON stay null here, and only __typename and name are asserted
         * before construction.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductPageQuery.Product {
            var __typename: String? = null
            var name: String? = null
            var description: String? = null
            var productCode: String? = null
            var currency: String? = null
            var fixedAmount: Double? = null
            var isVariable: Boolean? = null
            var maxAmount: Double? = null
            var minAmount: Double? = null
            var imageUrl: String? = null
            var termsAndConditions: String? = null
            var itemId: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    // The Nullable adapters accept a JSON null as well as a value, unlike
                    // StringAdapter and IntAdapter above.
                    2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> productCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> currency = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Amounts are read as Double and kept apart from isVariable; this adapter does
                    // not check them against each other.
                    5 -> fixedAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    6 -> isVariable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    7 -> maxAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    8 -> minAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    9 -> imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    10 -> termsAndConditions = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    11 -> itemId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The arguments follow the order of the read fields, so any change in the Product
            // constructor must be matched here.
            return ProductPageQuery.Product(
                __typename!!, name!!, description, productCode, currency,
                fixedAmount, isVariable, maxAmount, minAmount, imageUrl,
                termsAndConditions, itemId
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductPageQuery.Product) {
            // Each writer.name call must come right before its value, or the output pairs a name
            // with the wrong value.
            writer.name(ObfuscatedStrings.getString("qVoqi"))
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name(ObfuscatedStrings.getString("qVoq0"))
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name(ObfuscatedStrings.getString("qVoqZ"))
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
            writer.name(ObfuscatedStrings.getString("qVoqe"))
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.productCode)
            writer.name(ObfuscatedStrings.getString("qVoqs"))
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.currency)
            writer.name(ObfuscatedStrings.getString("qVoqx"))
            // A null amount is written as a JSON null rather than being left out.
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.fixedAmount)
            writer.name(ObfuscatedStrings.getString("qVoqk"))
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isVariable)
            writer.name(ObfuscatedStrings.getString("qVoqX"))
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.maxAmount)
            writer.name(ObfuscatedStrings.getString("qVoqJ"))
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.minAmount)
            writer.name(ObfuscatedStrings.getString("qVoqT"))
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
            writer.name(ObfuscatedStrings.getString("qVoqu"))
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.termsAndConditions)
            writer.name(ObfuscatedStrings.getString("qVoqM"))
            // The last field is written from value.iid.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.iid)
        }
    }
}
