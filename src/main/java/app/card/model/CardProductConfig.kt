/*
 * Describes a card product as Gson reads it from JSON: instruction and capability lists, a
 * processing type, agreement settings and a program id. Equality checks all seven fields in turn,
 * and lists match only if they hold equal elements in the same order. hashCode folds the same
 * seven fields, so equal objects hash alike.
 */
package app.card.model

import com.google.gson.annotations.SerializedName
import app.text.ObfuscatedStrings

data class CardProductConfig(
    @SerializedName("Instructions") val instructions: List<Instruction>?,
    @SerializedName("Processing") val processing: PanType?,
    @SerializedName("Capabilities") val capabilities: List<FeatureToggle>?,
    @SerializedName("caTermsEnabled") var isCATermsEnabled: Boolean?,
    @SerializedName("cardHolderAgreementFileName") val cardHolderAgreementFileName: String?,
    @SerializedName("allowConvertToPhysical") val allowConvertToPhysical: Boolean?,
    @SerializedName("clientProgramId") val clientProgramId: Long?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardProductConfig) return false
        if (instructions != other.instructions) return false
        if (processing != other.processing) return false
        if (capabilities != other.capabilities) return false
        if (isCATermsEnabled != other.isCATermsEnabled) return false
        if (cardHolderAgreementFileName != other.cardHolderAgreementFileName) return false
        if (allowConvertToPhysical != other.allowConvertToPhysical) return false
        if (clientProgramId != other.clientProgramId) return false
        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 before adding the next field, so field order matters; for
        // example, null instructions and a processing hash of 5 give 31*0 + 5 = 5 before
        // capabilities is added.
        var result = instructions?.hashCode() ?: 0
        result = 31 * result + (processing?.hashCode() ?: 0)
        result = 31 * result + (capabilities?.hashCode() ?: 0)
        // isCATermsEnabled is the only mutable field and feeds this hash, so changing it on an
        // instance held in a HashSet or used as a HashMap key leaves that instance under its old
        // hash.
        result = 31 * result + (isCATermsEnabled?.hashCode() ?: 0)
        result = 31 * result + (cardHolderAgreementFileName?.hashCode() ?: 0)
        result = 31 * result + (allowConvertToPhysical?.hashCode() ?: 0)
        result = 31 * result + (clientProgramId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return ObfuscatedStrings.decode("qV3aT") +
                instructions +
                ObfuscatedStrings.decode("qV3au") + processing +
                ObfuscatedStrings.decode("qV3aM") + capabilities +
                ObfuscatedStrings.decode("qV3a7") + isCATermsEnabled +
                ObfuscatedStrings.decode("qV3aK") + cardHolderAgreementFileName +
                ObfuscatedStrings.decode("qV3a8") + allowConvertToPhysical +
                ObfuscatedStrings.decode("qV3aW") + clientProgramId +
                ObfuscatedStrings.decode("qV3aF")
    }
}
