/*
 * Reads and writes the order gifts response as a nested tree. OrderGiftsData holds one Gifts,
 * which holds a list of LineItem; each LineItem holds a list of ItemDetail, and each ItemDetail
 * holds one EgiftLink carrying an egiftUrl string. Each adapter matches incoming names against its
 * RESPONSE_NAMES and hands nested objects to the next adapter, wrapped with obj() and, for arrays,
 * list(). Data flows from GetGiftsDataAdapter to LineItemGroupAdapter, then
 * ItemDetailGroupAdapter, GiftLinkAdapter and EgiftUrlAdapter. Every field is required, so any
 * missing one fails with NullPointerException after the read loop.
 */
package app.gifts.adapter

import app.checkout.gifts.OrderGiftsQuery
import app.text.ObfuscatedStrings
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object GiftsAdapters {
    object GetGiftsDataAdapter : Adapter<OrderGiftsQuery.OrderGiftsData> {
        /**
         * Order matters: selectName returns a position in this list, and the when branches below
         * dispatch on those positions.
         */
        val RESPONSE_NAMES = listOf(
            ObfuscatedStrings.getString("qVoV3")
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderGiftsQuery.OrderGiftsData {
            var getGifts: OrderGiftsQuery.Gifts? = null
            // The loop runs until selectName returns an index the when has no branch for. A field
            // that appears twice keeps its last value.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() makes the nested adapter consume the braces of the Gifts object as
                    // well as its fields.
                    0 -> getGifts = LineItemGroupAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // getGifts!! throws NullPointerException when the field never appeared, so a response
            // without it cannot produce OrderGiftsData.
            return OrderGiftsQuery.OrderGiftsData(
                getGifts = getGifts!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderGiftsQuery.OrderGiftsData) {
            // toJson looks names up by keys separate from RESPONSE_NAMES. A change to one set must
            // be mirrored in the other for written JSON to read back through fromJson.
            writer.name(ObfuscatedStrings.getString("qVoVQ"))
            LineItemGroupAdapter.obj().toJson(writer, customScalarAdapters, value.getGifts)
        }
    }

    /**
     * Handles the Gifts object: its type name string and its line_items list.
     */
    object LineItemGroupAdapter : Adapter<OrderGiftsQuery.Gifts> {
        val RESPONSE_NAMES = listOf(
            ObfuscatedStrings.getString("qVojc"), ObfuscatedStrings.getString("qVoja")
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderGiftsQuery.Gifts {
            var __typename: String? = null
            var line_items: List<OrderGiftsQuery.LineItem>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // obj().list() reads a JSON array in which every element is an object parsed
                    // by ItemDetailGroupAdapter. An empty array yields an empty list, which still
                    // passes the non-null check below.
                    1 -> line_items = ItemDetailGroupAdapter.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both fields are required; if either is missing, this line throws
            // NullPointerException.
            return OrderGiftsQuery.Gifts(
                __typename = __typename!!,
                line_items = line_items!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderGiftsQuery.Gifts) {
            writer.name(ObfuscatedStrings.getString("qVoj3"))
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name(ObfuscatedStrings.getString("qVojl"))
            // Writes the list as a JSON array with one object per LineItem, in list order.
            ItemDetailGroupAdapter.obj().list().toJson(writer, customScalarAdapters, value.line_items)
        }
    }

    /**
     * Despite its name, this adapter handles ItemDetail: a type name plus exactly one EgiftLink
     * object.
     */
    object GiftLinkAdapter : Adapter<OrderGiftsQuery.ItemDetail> {
        val RESPONSE_NAMES = listOf(
            ObfuscatedStrings.getString("qVoa6"), ObfuscatedStrings.getString("qVoaN")
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderGiftsQuery.ItemDetail {
            var __typename: String? = null
            var link: OrderGiftsQuery.EgiftLink? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // link is a single object, not a list, so each item detail carries exactly one
                    // gift link.
                    1 -> link = EgiftUrlAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return OrderGiftsQuery.ItemDetail(
                __typename = __typename!!,
                link = link!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderGiftsQuery.ItemDetail) {
            writer.name(ObfuscatedStrings.getString("qVoag"))
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name(ObfuscatedStrings.getString("qVoam"))
            EgiftUrlAdapter.obj().toJson(writer, customScalarAdapters, value.link)
        }
    }

    /**
     * Handles LineItem. For example, a line item whose item_details array holds two objects yields
     * an item_details list of size 2, each element parsed by GiftLinkAdapter into its own
     * ItemDetail with its own EgiftLink.
     */
    object ItemDetailGroupAdapter : Adapter<OrderGiftsQuery.LineItem> {
        val RESPONSE_NAMES = listOf(
            ObfuscatedStrings.getString("qVo6R"), ObfuscatedStrings.getString("qVo6D")
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderGiftsQuery.LineItem {
            var __typename: String? = null
            var item_details: List<OrderGiftsQuery.ItemDetail>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> item_details = GiftLinkAdapter.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return OrderGiftsQuery.LineItem(
                __typename = __typename!!,
                item_details = item_details!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderGiftsQuery.LineItem) {
            writer.name(ObfuscatedStrings.getString("qVoNq"))
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name(ObfuscatedStrings.getString("qVoNV"))
            GiftLinkAdapter.obj().list().toJson(writer, customScalarAdapters, value.item_details)
        }
    }

    /**
     * Leaf of the tree: both fields are plain strings, so no further adapters are involved.
     */
    object EgiftUrlAdapter : Adapter<OrderGiftsQuery.EgiftLink> {
        val RESPONSE_NAMES = listOf(
            ObfuscatedStrings.getString("qVo6C"), ObfuscatedStrings.getString("qVo6y")
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderGiftsQuery.EgiftLink {
            var __typename: String? = null
            var egiftUrl: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> egiftUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // egiftUrl is required; a response lacking it fails here rather than producing an
            // EgiftLink with no URL.
            return OrderGiftsQuery.EgiftLink(
                __typename = __typename!!,
                egiftUrl = egiftUrl!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderGiftsQuery.EgiftLink) {
            writer.name(ObfuscatedStrings.getString("qVo69"))
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name(ObfuscatedStrings.getString("qVo6n"))
            StringAdapter.toJson(writer, customScalarAdapters, value.egiftUrl)
        }
    }
}
