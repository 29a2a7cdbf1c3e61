/*
 * Gson model that wraps a single nullable name from the JSON key name.
 */
package app.card.model

import app.text.ObfuscatedStrings
import com.google.gson.annotations.SerializedName

data class NameHolder(
    @SerializedName("name") val name: String?
){
    /**
     * A null name prints as "null".
     */
    override fun toString(): String {
        return ObfuscatedStrings.decode("qV3w") + name + ObfuscatedStrings.decode("qV3A")
    }
}
