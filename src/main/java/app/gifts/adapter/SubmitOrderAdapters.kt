/*
 * Converts the JSON result of the order-submission mutation into SubmitOrderMutation model objects
 * and writes those objects back out, with one stateless adapter per nested object. Reading starts
 * at DataAdapter, which hands the order object to OrderAdapter; that adapter delegates to the
 * item, line-detail, link, price-summary and money adapters for nested values. Each fromJson walks
 * the current object's keys with selectName against its RESPONSE_NAMES, collects the values into
 * local nullables, and builds the model once the object ends. Each toJson writes the same fields
 * in a fixed order, and every nested adapter is called through obj(), which opens and closes the
 * JSON object around it.
 */
package app.gifts.adapter

import app.checkout.gifts.SubmitOrderMutation
import app.text.ObfuscatedStrings
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SubmitOrderAdapters {

    /**
     * This is the root adapter, and nothing in this file wraps it with obj(), so the caller must
     * already have opened the surrogate data object before fromJson and toJson run.
     */
    object DataAdapter : Adapter<SubmitOrderMutation.Data> {
        /**
         * selectName returns a position in this list, so index 0 must stay paired with the
         * submitOrder branch below; reordering the list without the when branches would route
         * values to the wrong field.
         */
        val RESPONSE_NAMES = listOf(ObfuscatedStrings.getString("qVojE"))
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitOrderMutation.Data {
            var submitOrder: SubmitOrderMutation.Order? = null
            // The loop ends when selectName returns something other than a listed index, which
            // marks the end of the object. Keys may arrive in any order, and a repeated key
            // overwrites the earlier value.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> submitOrder = OrderAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // submitOrder is required: if its key never appeared, !! throws NullPointerException
            // instead of building a Data with no order.
            return SubmitOrderMutation.Data(
                submitOrder = submitOrder!!
            )
        }

        /**
         * Only the key and its nested value are written here, mirroring fromJson; opening and
         * closing the enclosing object is left to the caller.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitOrderMutation.Data) {
            val name = ObfuscatedStrings.getString("qVojY")
            writer.name(name)
            OrderAdapter.obj().toJson(writer, customScalarAdapters, value.submitOrder)
        }
    }
    object MoneyAdapter : Adapter<SubmitOrderMutation.Money> {
        /**
         * The three keys map by index to __typename, amount and currency, in the same order as the
         * when branches below.
         */
        val RESPONSE_NAMES = listOf(ObfuscatedStrings.getString("qVoVw"), ObfuscatedStrings.getString("qVoVA"), ObfuscatedStrings.getString("qVo6c"))
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitOrderMutation.Money {
            var __typename: String? = null
            // The amount is read through DoubleAdapter, so an integer JSON value such as 25
            // becomes 25.0. It is stored in the model's property named value.
            var amount: Double? = null
            var currency: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> amount = DoubleAdapter.fromJson(reader, customScalarAdapters)
                    // Currency is optional: a JSON null and an absent key both leave it null. For
                    // example, a typename plus amount 25 yields Money(value = 25.0, currency =
                    // null).
                    2 -> currency = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // __typename and amount are required; if either is missing, !! throws
            // NullPointerException.
            return SubmitOrderMutation.Money(
                __typename = __typename!!,
                value = amount!!,
                currency = currency
            )
        }

        /**
         * Fields are written in a fixed order: typename, value, then currency. A null currency is
         * written as an explicit JSON null rather than being omitted.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitOrderMutation.Money) {
            val name = ObfuscatedStrings.getString("qVo6j")
            writer.name(name)
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name(ObfuscatedStrings.getString("qVo6N"))
            DoubleAdapter.toJson(writer, customScalarAdapters, value.value)
            writer.name(ObfuscatedStrings.getString("qVo63"))
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.currency)
        }
    }
    object LinksAdapter : Adapter<SubmitOrderMutation.Links> {
        /**
         * Index 0 feeds __typename and index 1 feeds egiftUrl.
         */
        val RESPONSE_NAMES = listOf(ObfuscatedStrings.getString("qVoVn"), ObfuscatedStrings.getString("qVoVp"))
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitOrderMutation.Links {
            var __typename: String? = null
            var egiftUrl: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> egiftUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only __typename is required here; egiftUrl may stay null when its key is absent or
            // null.
            return SubmitOrderMutation.Links(
                __typename = __typename!!,
                egiftUrl = egiftUrl
            )
        }

        /**
         * A null egiftUrl is written through NullableStringAdapter as a JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitOrderMutation.Links) {
            writer.name(ObfuscatedStrings.getString("qVoVG"))
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            val typename = ObfuscatedStrings.getString("qVoVd")
            writer.name(typename)
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.egiftUrl)
        }
    }
    object OrderItemAdapter : Adapter<SubmitOrderMutation.OrderItem> {
        /**
         * Index 0 is __typename and index 1 is the list of line details.
         */
        val RESPONSE_NAMES = listOf(ObfuscatedStrings.getString("qVoqm"), ObfuscatedStrings.getString("qVoqQ"))
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitOrderMutation.OrderItem {
            var __typename: String? = null
            var order_line_details: List<SubmitOrderMutation.OrderLineDetails>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // The nullable() wrapper maps a JSON null to null. Otherwise list() reads an
                    // array element by element, each element opened through obj(). An empty array
                    // gives an empty list, not null.
                    1 -> order_line_details = OrderLineDetailsAdapter.obj().list().nullable()
                        .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // order_line_details is passed through unchecked, so the item is valid without it;
            // only __typename is forced with !!.
            return SubmitOrderMutation.OrderItem(
                __typename = __typename!!,
                order_line_details = order_line_details
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitOrderMutation.OrderItem) {
            writer.name(ObfuscatedStrings.getString("qVoqH"))
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            val orderLineDetails = ObfuscatedStrings.getString("qVoqP")
            writer.name(orderLineDetails)
            // The same wrapper chain as in reading is used, so a null list is written as JSON null
            // and each element as its own object.
            OrderLineDetailsAdapter.obj().list().nullable()
                .toJson(writer, customScalarAdapters, value.order_line_details)
        }
    }
    object OrderLineDetailsAdapter : Adapter<SubmitOrderMutation.OrderLineDetails> {
        /**
         * Index 0 is __typename and index 1 is the nested links object.
         */
        val RESPONSE_NAMES = listOf(ObfuscatedStrings.getString("qVo6l"), ObfuscatedStrings.getString("qVo6E"))
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitOrderMutation.OrderLineDetails {
            var __typename: String? = null
            var links: SubmitOrderMutation.Links? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Links has no nullable() wrapper, so the JSON must hold an object at this
                    // key.
                    1 -> links = LinksAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both fields are required; a missing links key throws NullPointerException from !!.
            return SubmitOrderMutation.OrderLineDetails(
                __typename = __typename!!,
                links = links!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitOrderMutation.OrderLineDetails) {
            writer.name(ObfuscatedStrings.getString("qVo6m"))
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name(ObfuscatedStrings.getString("qVo6L"))
            // obj() writes the braces around the nested links fields that LinksAdapter.toJson
            // itself leaves out.
            LinksAdapter.obj()
                .toJson(writer, customScalarAdapters, value.links)
        }
    }
    object PriceSummaryAdapter : Adapter<SubmitOrderMutation.PriceSummary> {
        /**
         * The three keys map by index to __typename, quantity and grand_total.
         */
        val RESPONSE_NAMES = listOf(ObfuscatedStrings.getString("qVoNk"), ObfuscatedStrings.getString("qVoNX"), ObfuscatedStrings.getString("qVoNJ"))
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitOrderMutation.PriceSummary {
            var __typename: String? = null
            var quantity: Double? = null
            var grand_total: SubmitOrderMutation.Money? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Quantity is read as a Double, so a JSON value of 3 becomes 3.0.
                    1 -> quantity = DoubleAdapter.fromJson(reader, customScalarAdapters)
                    // The grand total is parsed by MoneyAdapter inside its own object, so its
                    // currency may be null while the total itself is required.
                    2 -> grand_total = MoneyAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // All three fields are required; a summary lacking any of them throws
            // NullPointerException.
            return SubmitOrderMutation.PriceSummary(
                __typename = __typename!!,
                quantity = quantity!!,
                grand_total = grand_total!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitOrderMutation.PriceSummary) {
            writer.name(ObfuscatedStrings.getString("qVoN8"))
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name(ObfuscatedStrings.getString("qVoNW"))
            DoubleAdapter.toJson(writer, customScalarAdapters, value.quantity)
            writer.name(ObfuscatedStrings.getString("qVoNF"))
            MoneyAdapter.obj()
                .toJson(writer, customScalarAdapters, value.grand_total)
        }
    }
    object OrderAdapter : Adapter<SubmitOrderMutation.Order> {
        /**
         * There are six keys, at indices 0 to 5, matching the six when branches in fromJson in the
         * same order.
         */
        val RESPONSE_NAMES = listOf(ObfuscatedStrings.getString("qVo6Z"), ObfuscatedStrings.getString("qVo6e"), ObfuscatedStrings.getString("qVo6s"), ObfuscatedStrings.getString("qVo6x"), ObfuscatedStrings.getString("qVo6k"), ObfuscatedStrings.getString("qVo6X"))
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitOrderMutation.Order {
            var __typename: String? = null
            var status: String? = null
            var id: String? = null
            var order_number: String? = null
            var order_items: List<SubmitOrderMutation.OrderItem>? = null
            var price_summary: SubmitOrderMutation.PriceSummary? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> status = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> order_number = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Unlike order_line_details, this list has no nullable() wrapper, so the value
                    // must be an array, though possibly an empty one. The !! below also requires
                    // the key to be present.
                    4 -> order_items = OrderItemAdapter.obj().list().fromJson(reader, customScalarAdapters)
                    5 -> price_summary = PriceSummaryAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Every order field is required; if any key is absent, the !! on it throws
            // NullPointerException before an Order is built.
            return SubmitOrderMutation.Order(
                __typename = __typename!!,
                status = status!!,
                id = id!!,
                order_number = order_number!!,
                order_items = order_items!!,
                price_summary = price_summary!!
            )
        }

        /**
         * Fields are written in the same order as the read indices. The items list and the price
         * summary are each wrapped by obj(), so their nested fields land inside their own objects.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitOrderMutation.Order) {
            writer.name(ObfuscatedStrings.getString("qVo6K"))
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name(ObfuscatedStrings.getString("qVo68"))
            StringAdapter.toJson(writer, customScalarAdapters, value.status)
            writer.name(ObfuscatedStrings.getString("qVo6W"))
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name(ObfuscatedStrings.getString("qVo6F"))
            StringAdapter.toJson(writer, customScalarAdapters, value.order_number)
            val orderItems = ObfuscatedStrings.getString("qVo6h")
            writer.name(orderItems)
            // list() writes a JSON array, and each OrderItem inside it becomes an object through
            // obj().
            OrderItemAdapter.obj().list()
                .toJson(writer, customScalarAdapters, value.order_items)
            writer.name(ObfuscatedStrings.getString("qVo6b"))
            PriceSummaryAdapter.obj()
                .toJson(writer, customScalarAdapters, value.price_summary)
        }
    }
}
