/*
 * Converts the create-checkout response between JSON and CreateCheckoutMutation types in both
 * directions. CreateCheckoutAdapter handles the top-level Data object and passes its one nested
 * object to CheckoutInfoAdapter. Each fromJson gathers fields into local nullables as selectName
 * matches names, then builds the result, so the order of fields in the JSON does not matter.
 */
package app.gifts.adapter

import app.checkout.gifts.CreateCheckoutMutation
import app.text.ObfuscatedStrings
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object CheckoutAdapters {

    object CheckoutInfoAdapter : Adapter<CreateCheckoutMutation.CreateCheckout> {
        /**
         * Each name's position in this list is the index selectName returns, and fromJson maps
         * that index to a field, so reordering the list reassigns values.
         */
        val RESPONSE_NAMES = listOf(
            ObfuscatedStrings.getString("qVoa"),
            ObfuscatedStrings.getString("qVoq"),
            ObfuscatedStrings.getString("qVoV"),
            ObfuscatedStrings.getString("qVo6")
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCheckoutMutation.CreateCheckout {
            var typename: String? = null
            var checkoutId: String? = null
            var draftOrderId: String? = null
            var paymentMid: String? = null

            // Runs until selectName yields an index outside 0..3; a name seen twice keeps the last
            // value read.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> checkoutId = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> draftOrderId = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> paymentMid = StringAdapter.fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            // All four fields are required: a response with only the first three names reaches
            // paymentMid!! and throws NullPointerException.
            return CreateCheckoutMutation.CreateCheckout(
                __typename = typename!!,
                checkoutId = checkoutId!!,
                draftOrderId = draftOrderId!!,
                paymentMid = paymentMid!!
            )
        }

        /**
         * Writes the four fields in a fixed order but opens no object itself; the caller brackets
         * it, as obj() does in CreateCheckoutAdapter.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCheckoutMutation.CreateCheckout) {
            writer.name(ObfuscatedStrings.getString("qVoo"))
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name(ObfuscatedStrings.getString("qVog"))
            StringAdapter.toJson(writer, customScalarAdapters, value.checkoutId)
            writer.name(ObfuscatedStrings.getString("qVom"))
            StringAdapter.toJson(writer, customScalarAdapters, value.draftOrderId)
            writer.name(ObfuscatedStrings.getString("qVoQ"))
            StringAdapter.toJson(writer, customScalarAdapters, value.paymentMid)
        }
    }

    object CreateCheckoutAdapter : Adapter<CreateCheckoutMutation.Data> {
        val RESPONSE_NAMES = listOf(ObfuscatedStrings.getString("qVo6p"))

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCheckoutMutation.Data {
            var createCheckout: CreateCheckoutMutation.CreateCheckout? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() makes the reader enter and leave the nested JSON object around
                    // CheckoutInfoAdapter's field loop.
                    0 -> createCheckout = CheckoutInfoAdapter.obj().fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            // Throws NullPointerException when no matching field was read, so every Data built
            // here holds a checkout.
            return CreateCheckoutMutation.Data(createCheckout!!)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CreateCheckoutMutation.Data
        ) {
            writer.name(ObfuscatedStrings.getString("qVo6G"))
            CheckoutInfoAdapter.obj().toJson(writer, customScalarAdapters, value.createCheckout)
        }
    }
}
