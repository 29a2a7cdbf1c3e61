/*
 * Writes the variables of CreateCheckoutMutation as JSON; reading them back always fails.
 */
package app.gifts.adapter

import app.checkout.gifts.CreateCheckoutMutation
import app.text.ObfuscatedStrings
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

object PriceInfoAdapter : Adapter<CreateCheckoutMutation> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCheckoutMutation {
        // Any attempt to read throws IllegalStateException, so this adapter is used only for
        // writing.
        throw IllegalStateException(ObfuscatedStrings.getString("qVoVL"))
    }

    /**
     * price, currency, upc and imageSrc are always written, and iid only when supplied.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCheckoutMutation) {
        writer.name(ObfuscatedStrings.getString("qVoVP"))
        IntAdapter.toJson(writer, customScalarAdapters, value.price)
        writer.name(ObfuscatedStrings.getString("qVoV4"))
        StringAdapter.toJson(writer, customScalarAdapters, value.currency)
        writer.name(ObfuscatedStrings.getString("qVoVv"))
        StringAdapter.toJson(writer, customScalarAdapters, value.upc)
        writer.name(ObfuscatedStrings.getString("qVoV1"))
        StringAdapter.toJson(writer, customScalarAdapters, value.imageSrc)
        // An Optional.Absent iid leaves its name out entirely, while Present(null) writes an
        // explicit JSON null.
        if (value.iid is Optional.Present) {
            writer.name(ObfuscatedStrings.getString("qVoV9"))
            // present() unwraps the Optional.Present and hands the inner nullable string to
            // NullableStringAdapter.
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.iid as Optional.Present<String?>)
        }
    }
}
