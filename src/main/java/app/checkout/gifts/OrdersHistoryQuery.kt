/*
 * Defines a GraphQL query that requests one page of order history, sorted by a chosen field in a
 * chosen direction. The query's variables are written to JSON by PaginationInputAdapter, and the
 * response is parsed by ResponseAdapters.DataAdapter into nested Data, OrdersHistory, Order and
 * Order_Item objects. Every identifier, operation name, document text and toString label comes
 * from StringDecoder when it is needed, rather than being stored as a literal.
 */
package app.checkout.gifts

import app.gifts.adapter.PaginationInputAdapter
import app.gifts.adapter.ResponseAdapters
import app.graphql.operations.OrdersHistoryQuery as OrdersHistoryQuerySelections
import app.graphql.types.ObjectTypeConstants16
import app.text.StringDecoder
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Because this is a data class, two queries with equal page, pageSize, ascending and sortBy values
 * are equal and have the same hash code.
 */
data class OrdersHistoryQuery(
    val page: Int,
    val pageSize: Int,
    val ascending: Boolean,
    val sortBy: String
) : Query<OrdersHistoryQuery.Data> {
    override fun id(): String = StringDecoder.getString("qVE7")

    override fun name(): String = StringDecoder.getString("qVEK")

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * The whole query instance is passed in, so the adapter reads the four properties itself; this
     * method writes nothing directly.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        PaginationInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the data adapter so that it reads the response as a JSON object.
     */
    override fun adapter(): Adapter<Data> = ResponseAdapters.DataAdapter.obj()

    /**
     * A new CompiledField is built on every call, typed by ObjectTypeConstants16.type and holding
     * the generated __root selection tree.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = StringDecoder.getString("qVE8"), type = ObjectTypeConstants16.type
    ).selections(OrdersHistoryQuerySelections.__root).build()

    /**
     * Labels are decoded on each call and alternate with the four values in declaration order.
     */
    override fun toString(): String =
        "${StringDecoder.getString("qVEh")}$page${StringDecoder.getString("qVEb")}$pageSize${
            StringDecoder.getString("qVER")}$ascending${StringDecoder.getString("qVED")}$sortBy${
            StringDecoder.getString("qVEI")}"

    companion object {
        @JvmField
        val OPERATION_ID: String = StringDecoder.getString("qVEJ")

        @JvmField
        val OPERATION_NAME: String = StringDecoder.getString("qVET")

        // GraphQL document of this operation, decoded on every access
        val OPERATION_DOCUMENT: String
            get() = StringDecoder.getString("qVEai")
    }

    /**
     * The response root holds exactly one non-null getOrdersHistory result.
     */
    data class Data(
        val getOrdersHistory: OrdersHistory
    ) : Query.Data {
        override fun toString(): String =
            "${StringDecoder.getString("qVEaB")}$getOrdersHistory${StringDecoder.getString("qVEaz")}"
    }

    /**
     * Only the three paging counters are nullable; errors and data are always present as lists,
     * though they can be empty.
     */
    data class OrdersHistory(
        val __typename: String,
        val success: Boolean,
        val currentPage: Int?,
        val totalPages: Int?,
        val totalItems: Int?,
        val errors: List<String>,
        val data: List<Order>
    ) {
        override fun toString(): String =
            "${StringDecoder.getString("qVEVr")}${__typename}${StringDecoder.getString("qVEVB")}$success${
                StringDecoder.getString("qVEVz")}$currentPage${StringDecoder.getString("qVEVO")}$totalPages${
                StringDecoder.getString("qVEVi")}$totalItems${StringDecoder.getString("qVEV0")}$errors${
                StringDecoder.getString("qVEVZ")}$data${StringDecoder.getString("qVEVe")}"
    }

    /**
     * grand_total is parsed as a Double, and imageSrc is this type's only nullable field.
     */
    data class Order(
        val __typename: String,
        val id: String,
        val order_number: String,
        val create_date: String,
        val status: String,
        val grand_total: Double,
        val currency: String,
        val imageSrc: String?,
        val order_items: List<Order_Item>
    ) {
        override fun toString(): String =
            "${StringDecoder.getString("qVEVA")}${__typename}${StringDecoder.getString("qVE6c")}$id${
                StringDecoder.getString("qVE6a")}$order_number${StringDecoder.getString("qVE6q")}$create_date${
                StringDecoder.getString("qVE6V")}$status${StringDecoder.getString("qVE66")}$grand_total${
                StringDecoder.getString("qVE6N")}$currency${StringDecoder.getString("qVE6j")}$imageSrc${
                StringDecoder.getString("qVE63")}$order_items${StringDecoder.getString("qVE6l")}"
    }

    /**
     * All five line-item fields are non-null strings, and id and iid are kept as separate values.
     */
    data class Order_Item(
        val __typename: String,
        val id: String,
        val iid: String,
        val productName: String,
        val productDescription: String
    ) {
        /**
         * Labels are decoded per call, so every toString call goes through StringDecoder ten
         * times.
         */
        override fun toString(): String =
            "${StringDecoder.getString("qVEaU")}${__typename}${StringDecoder.getString("qVEaS")}$id${
                StringDecoder.getString("qVEa2")}$iid${StringDecoder.getString("qVEat")}$productName${
                StringDecoder.getString("qVEa5")}$productDescription${StringDecoder.getString("qVEaG")}"
    }
}
