package app.card.model

import com.google.gson.annotations.SerializedName

import app.text.ObfuscatedStrings

data class AttributeHolder(
    @SerializedName("attribute")
    var attribute: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AttributeHolder) {
            return false
        }
        return attribute == other.attribute
    }

    override fun hashCode(): Int {
        // A null attribute hashes to 0, which matches equals treating two null attributes as
        // equal.
        return attribute?.hashCode() ?: 0
    }

    override fun toString(): String {
        val stringBuilder = StringBuilder(ObfuscatedStrings.getString("qV3a")).append(attribute)
        stringBuilder.append(ObfuscatedStrings.getString("qV3q"))
        return stringBuilder.toString()
    }
}
