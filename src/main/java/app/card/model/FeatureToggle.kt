/*
 * Records one named feature and whether it is on, as an element of the capabilities list in
 * CardProductConfig; its equality decides whether two such lists compare equal.
 */
package app.card.model

import com.google.gson.annotations.SerializedName
import app.text.ObfuscatedStrings

data class FeatureToggle(
    @SerializedName("FeatureType") val featureType: String?,
    @SerializedName("isEnabled") val isEnabled: Boolean?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeatureToggle) return false
        if (featureType != other.featureType) return false
        if (isEnabled != other.isEnabled) return false
        return true
    }

    override fun hashCode(): Int {
        var result = featureType?.hashCode() ?: 0
        // A null isEnabled hashes as 0, true as 1231 and false as 1237, so the three states stay
        // distinct for a given featureType.
        result = 31 * result + (isEnabled?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return ObfuscatedStrings.decode("qV3a5") +
                featureType +
                ObfuscatedStrings.decode("qV3aG") + isEnabled +
                ObfuscatedStrings.decode("qV3ad")
    }
}
