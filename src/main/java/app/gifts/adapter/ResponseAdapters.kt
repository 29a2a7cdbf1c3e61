/*
 * Converts the JSON of an orders-history GraphQL response into `Data`, `OrdersHistory`, `Order`
 * and `OrderItem` objects and writes them back, using Apollo Kotlin's `Adapter` interface. Reading
 * runs top-down: `DataAdapter` hands its single field to `OrdersHistoryAdapter`, which reads a
 * list of orders through `OrderAdapter`, which reads a list of items through `OrderItemAdapter`.
 * Each nested adapter is wrapped in `obj()`, which opens and closes the surrounding JSON object,
 * and lists in `list()`, which handles the array brackets. Every key is obtained at runtime from
 * `StringDecoder.getString`, and each adapter's key list is built once when its object is first
 * used.
 */
package app.gifts.adapter

import app.checkout.gifts.OrdersHistoryQuery.Data
import app.checkout.gifts.OrdersHistoryQuery.Order
import app.checkout.gifts.OrdersHistoryQuery.Order_Item as OrderItem
import app.checkout.gifts.OrdersHistoryQuery.OrdersHistory
import app.text.StringDecoder
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
        "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
        "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
        "RemoveEmptyParenthesesFromLambdaCall", "MemberVisibilityCanBePrivate", "FunctionName",
        "unused")
object ResponseAdapters {
  object DataAdapter : Adapter<Data> {
    /**
     * The index of each name in this list is the number the `when` in `fromJson` matches on, so
     * adding or reordering names means changing the branches to match.
     */
    val RESPONSE_NAMES: List<String> = listOf<String>(StringDecoder.getString("qVoaz"))

    /**
     * Reads names until `selectName` gives an index outside the list, then builds the result; if a
     * key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      var _ordersHistory: OrdersHistory? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _ordersHistory = OrdersHistoryAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // `!!` throws a `NullPointerException` when the object ended before the single expected key
      // was read, so an empty object fails here rather than returning a partial `Data`.
      return Data(
        _ordersHistory!!
      )
    }

    /**
     * Writes only the key and its value; the enclosing braces come from whatever caller wraps this
     * adapter, such as `obj()`.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Data
    ) {
      writer.name(StringDecoder.getString("qVoas"))
      OrdersHistoryAdapter.obj().toJson(writer, customScalarAdapters, value.getOrdersHistory)
    }
  }

  object OrdersHistoryAdapter : Adapter<OrdersHistory> {
    /**
     * Seven names, matched by position to branches 0 through 6 below; for example, a key found at
     * index 2 is read as `currentPage`.
     */
    val RESPONSE_NAMES: List<String> = listOf<String>(StringDecoder.getString("qVoNy"),
        StringDecoder.getString("qVoNH"), StringDecoder.getString("qVoNP"),
        StringDecoder.getString("qVoN4"), StringDecoder.getString("qVoNv"),
        StringDecoder.getString("qVoN1"), StringDecoder.getString("qVoN9"))

    /**
     * The three page and count fields use nullable adapters and may stay null; the other four use
     * non-null adapters.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrdersHistory {
      var __typename: String? = null
      var success: Boolean? = null
      var currentPage: Int? = null
      var totalPages: Int? = null
      var totalItems: Int? = null
      var errors: List<String>? = null
      var orders: List<Order>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> currentPage = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> totalPages = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> totalItems = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // `StringAdapter.list()` reads a JSON array of strings, so each element must be a
          // non-null string.
          5 -> errors = StringAdapter.list().fromJson(reader, customScalarAdapters)
          6 -> orders = OrderAdapter.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // `__typename`, `success`, `errors` and `orders` must have been present or `!!` throws;
      // `currentPage`, `totalPages` and `totalItems` are passed through as they are, null when
      // missing or null in the JSON.
      return OrdersHistory(
        __typename!!,
        success!!,
        currentPage,
        totalPages,
        totalItems,
        errors!!,
        orders!!
      )
    }

    /**
     * Emits the seven fields in a fixed order, each as a name followed by its value, with the same
     * adapters that `fromJson` uses for each field.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OrdersHistory
    ) {
      writer.name(StringDecoder.getString("qVoNt"))
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name(StringDecoder.getString("qVoN5"))
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)

      writer.name(StringDecoder.getString("qVoNG"))
      // `NullableIntAdapter` writes a JSON null when the value is null, so the key is written even
      // then.
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.currentPage)

      writer.name(StringDecoder.getString("qVoNd"))
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalPages)

      writer.name(StringDecoder.getString("qVoNr"))
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalItems)

      writer.name(StringDecoder.getString("qVoNB"))
      StringAdapter.list().toJson(writer, customScalarAdapters, value.errors)

      writer.name(StringDecoder.getString("qVoNz"))
      // Each order is written as its own JSON object inside an array, through the same
      // `obj().list()` chain used for reading.
      OrderAdapter.obj().list().toJson(writer, customScalarAdapters, value.data)
    }
  }

  object OrderAdapter : Adapter<Order> {
    /**
     * Nine names, one per branch 0 through 8 in `fromJson`; only the entry at index 7 feeds a
     * nullable field.
     */
    val RESPONSE_NAMES: List<String> = listOf<String>(StringDecoder.getString("qVoz"),
        StringDecoder.getString("qVoO"), StringDecoder.getString("qVoi"),
        StringDecoder.getString("qVo0"), StringDecoder.getString("qVoZ"),
        StringDecoder.getString("qVoe"), StringDecoder.getString("qVos"),
        StringDecoder.getString("qVox"), StringDecoder.getString("qVok"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Order {
      var __typename: String? = null
      var id: String? = null
      var order_number: String? = null
      var create_date: String? = null
      var status: String? = null
      var grand_total: Double? = null
      var currency: String? = null
      var imageSrc: String? = null
      var order_items: List<OrderItem>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> order_number = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> create_date = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> status = StringAdapter.fromJson(reader, customScalarAdapters)
          // `grand_total` is read as a `Double`, so the value in the JSON must be a number.
          5 -> grand_total = DoubleAdapter.fromJson(reader, customScalarAdapters)
          6 -> currency = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> imageSrc = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Each element of the item array is decoded by `OrderItemAdapter` inside its own object.
          8 -> order_items = OrderItemAdapter.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All fields except `imageSrc` are required, and a missing one throws at its `!!`;
      // `imageSrc` may be null.
      return Order(
        __typename!!,
        id!!,
        order_number!!,
        create_date!!,
        status!!,
        grand_total!!,
        currency!!,
        imageSrc,
        order_items!!
      )
    }

    /**
     * Writes the nine order fields in the order `fromJson` lists them, ending with the nested item
     * array.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Order
    ) {
      writer.name(StringDecoder.getString("qVo7"))
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name(StringDecoder.getString("qVoK"))
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name(StringDecoder.getString("qVo8"))
      StringAdapter.toJson(writer, customScalarAdapters, value.order_number)

      writer.name(StringDecoder.getString("qVoW"))
      StringAdapter.toJson(writer, customScalarAdapters, value.create_date)

      writer.name(StringDecoder.getString("qVoF"))
      StringAdapter.toJson(writer, customScalarAdapters, value.status)

      writer.name(StringDecoder.getString("qVoh"))
      DoubleAdapter.toJson(writer, customScalarAdapters, value.grand_total)

      writer.name(StringDecoder.getString("qVob"))
      StringAdapter.toJson(writer, customScalarAdapters, value.currency)

      writer.name(StringDecoder.getString("qVoR"))
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageSrc)

      writer.name(StringDecoder.getString("qVoD"))
      OrderItemAdapter.obj().list().toJson(writer, customScalarAdapters, value.order_items)
    }
  }

  object OrderItemAdapter : Adapter<OrderItem> {
    /**
     * Five names matched by position to branches 0 through 4; every item field is required.
     */
    val RESPONSE_NAMES: List<String> = listOf<String>(StringDecoder.getString("qVof"),
        StringDecoder.getString("qVoY"), StringDecoder.getString("qVoL"),
        StringDecoder.getString("qVoC"), StringDecoder.getString("qVoy"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrderItem {
      var __typename: String? = null
      var id: String? = null
      var iid: String? = null
      var productName: String? = null
      var productDescription: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> iid = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> productName = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> productDescription = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Any of the five fields absent from the JSON makes its `!!` throw, since `OrderItem` takes
      // only non-null strings.
      return OrderItem(
        __typename!!,
        id!!,
        iid!!,
        productName!!,
        productDescription!!
      )
    }

    /**
     * Writes the five item fields as plain strings in a fixed order; braces around each item are
     * added by the `obj()` wrapper used in `OrderAdapter`.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OrderItem
    ) {
      writer.name(StringDecoder.getString("qVo9"))
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name(StringDecoder.getString("qVon"))
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name(StringDecoder.getString("qVop"))
      StringAdapter.toJson(writer, customScalarAdapters, value.iid)

      writer.name(StringDecoder.getString("qVoU"))
      StringAdapter.toJson(writer, customScalarAdapters, value.productName)

      writer.name(StringDecoder.getString("qVoS"))
      StringAdapter.toJson(writer, customScalarAdapters, value.productDescription)
    }
  }
}
