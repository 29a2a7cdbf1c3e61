/*
 * Defines an Apollo GraphQL query that fetches one page of a catalog and models its typed
 * response. CatalogPageInputAdapter writes this data class's fields as the query variables.
 * CatalogResponseAdapters.DataAdapter parses the response JSON into ProductPageData. rootField
 * builds the compiled selection from CatalogSelections.__root under QueryRootType.
 */
package app.checkout.gifts

import app.gifts.adapter.CatalogPageInputAdapter
import app.gifts.adapter.CatalogResponseAdapters
import app.graphql.operations.MobileCatalogQuery as CatalogSelections
import app.graphql.types.ObjectTypeConstants16 as QueryRootType
import app.text.StringDecoder
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class ProductPageQuery(
    val catalogId: String,
    val pageNumber: Int,
    val pageSize: Int,
    val useCache: Boolean,
) : Query<ProductPageQuery.ProductPageData> {
    /**
     * obj() wraps the adapter so the response data is read as a JSON object.
     */
    override fun adapter(): Adapter<ProductPageData> = CatalogResponseAdapters.DataAdapter.obj()
    override fun id(): String = StringDecoder.decode("qVEqr")
    override fun name(): String = StringDecoder.decode("qVEqB")
    override fun document(): String = OPERATION_DOCUMENT
    override fun rootField(): CompiledField = CompiledField.Builder(StringDecoder.decode("qVEqz"), type = QueryRootType.type).selections(
        CatalogSelections.__root
    ).build()
    /**
     * The whole query instance, including useCache, is handed to the adapter, which decides which
     * fields are written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = CatalogPageInputAdapter.toJson(writer, customScalarAdapters, this)

    // Operation strings are kept encoded and decoded on access.
    companion object QueryCompanion {
        @JvmField
        val OPERATION_ID: String = StringDecoder.decode("qVEqt")
        @JvmField
        val OPERATION_NAME: String = StringDecoder.decode("qVEq5")
        // Unlike the two @JvmField constants, this is a getter, so the document is decoded again
        // on every access, including each document() call.
        val OPERATION_DOCUMENT: String get() =
            StringDecoder.decode("qVEVU")
    }

    data class ProductPageData(
        val getMobileCatalog: Catalog
    ) : Query.Data

    /**
     * pageNumber and totalPages come from the server response and are separate from the request's
     * pageNumber.
     */
    data class Catalog(
        val __typename: String,
        val totalPages: Int,
        val pageNumber: Int,
        val products: List<Product>
    )

    /**
     * Every field except __typename and name is nullable, so callers must handle missing codes,
     * amounts and images.
     */
    data class Product(
        val __typename: String,
        val name: String,
        val description: String?,
        val productCode: String?,
        val currency: String?,
        val fixedAmount: Double?,
        val isVariable: Boolean?,
        val maxAmount: Double?,
        val minAmount: Double?,
        val imageUrl: String?,
        val termsAndConditions: String?,
        val iid: String?
    )
}
