/*
 * Holds one card record as Gson maps it from JSON, with each property bound to the key in its
 * SerializedName annotation, so a JSON key can differ from the property name (cpp_card_guid feeds
 * cardGuid, and chaAccessAcknowledgedAt feeds cardActivationDate). Every property is a nullable
 * var, and Card extends ApiResponse. The equals, hashCode and toString overrides replace the data
 * class versions. Each of them walks all 22 properties in declaration order, so adding or
 * reordering a property means updating all three overrides together.
 */
package app.card.model

import app.lib.util.ClassLoaderUtil
import app.text.ObfuscatedStrings
import com.google.gson.annotations.SerializedName

/**
 * Represents cardholder data
 */
data class Card (
    @SerializedName("cpp_card_guid")
    var cardGuid: String?,
    @SerializedName("cardId")
    var cardId: String?,
    @SerializedName("expirationDate")
    var cardExpirationDate: String?,
    @SerializedName("sku")
    var cardSku: String?,
    @SerializedName("upc")
    var cardUpc: String?,
    @SerializedName("bin")
    var cardBin: String?,
    @SerializedName("lastFour")
    var cardLastFour: String?,
    @SerializedName("cardStatus")
    var cardStatus: String?,
    @SerializedName("cardStatusReason")
    var cardStatusReason: String?,
    @SerializedName("isRegistered")
    var isRegistered: Boolean?,
    @SerializedName("cardHolder")
    var cardHolderDetails: PersonProfile?,
    @SerializedName("balance")
    var cardBalance: AccountBalance?,
    @SerializedName("attributes")
    var attributes: AttributeHolder?,
    @SerializedName("productImage")
    var productImage: String?,
    @SerializedName("paymentNetwork")
    var network: CardBrand?,
    @SerializedName("createdAt")
    var createdDate: String?,
    @SerializedName("isFavourite")
    var isFavorite: Boolean?,
    @SerializedName("isArchived")
    var isArchived: Boolean?,
    @SerializedName("chaAccessAcknowledged")
    var isCHAAccessAcknowledged: Boolean?,
    @SerializedName("chaAccessAcknowledgedAt")
    var cardActivationDate: String?,
    @SerializedName("productInformation")
    var productInformation: CardProductConfig?,
    @SerializedName("productInfoType")
    var productInfoType: String?)
    : ApiResponse() {

    // Returns true at once when both references are the same instance and false for anything that
    // is not a Card. Otherwise it compares the 22 properties in declaration order and returns
    // false at the first mismatch. Of these, 21 are compared through ClassLoaderUtil.safeEquals,
    // and only network is compared by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Card) return false

        if (!ClassLoaderUtil.safeEquals(cardGuid, other.cardGuid)) return false
        if (!ClassLoaderUtil.safeEquals(cardId, other.cardId)) return false
        if (!ClassLoaderUtil.safeEquals(cardExpirationDate, other.cardExpirationDate)) return false
        if (!ClassLoaderUtil.safeEquals(cardSku, other.cardSku)) return false
        if (!ClassLoaderUtil.safeEquals(cardUpc, other.cardUpc)) return false
        if (!ClassLoaderUtil.safeEquals(cardBin, other.cardBin)) return false
        if (!ClassLoaderUtil.safeEquals(cardLastFour, other.cardLastFour)) return false
        if (!ClassLoaderUtil.safeEquals(cardStatus, other.cardStatus)) return false
        if (!ClassLoaderUtil.safeEquals(cardStatusReason, other.cardStatusReason)) return false
        if (!ClassLoaderUtil.safeEquals(isRegistered, other.isRegistered)) return false
        if (!ClassLoaderUtil.safeEquals(cardHolderDetails, other.cardHolderDetails)) return false
        if (!ClassLoaderUtil.safeEquals(cardBalance, other.cardBalance)) return false
        if (!ClassLoaderUtil.safeEquals(attributes, other.attributes)) return false
        if (!ClassLoaderUtil.safeEquals(productImage, other.productImage)) return false
        // Here network counts as equal only when both sides hold the very same object or both are
        // null, so two separate CardBrand instances with equal content make the cards unequal.
        if (network !== other.network) return false
        if (!ClassLoaderUtil.safeEquals(createdDate, other.createdDate)) return false
        if (!ClassLoaderUtil.safeEquals(isFavorite, other.isFavorite)) return false
        if (!ClassLoaderUtil.safeEquals(isArchived, other.isArchived)) return false
        if (!ClassLoaderUtil.safeEquals(isCHAAccessAcknowledged, other.isCHAAccessAcknowledged)) return false
        if (!ClassLoaderUtil.safeEquals(cardActivationDate, other.cardActivationDate)) return false
        if (!ClassLoaderUtil.safeEquals(productInformation, other.productInformation)) return false
        if (!ClassLoaderUtil.safeEquals(productInfoType, other.productInfoType)) return false

        return true
    }

    // Folds the properties with the multiplier 31 in the same order that equals checks them, and a
    // null property adds 0. For example, if only cardGuid is set, the 21 later steps each multiply
    // by 31 and add 0, so the result is cardGuid.hashCode() times 31 to the 21st power, wrapping
    // on Int overflow. The hash is read from the current values, so it changes whenever any var is
    // reassigned.
    override fun hashCode(): Int {
        var result = cardGuid?.hashCode() ?: 0
        result = 31 * result + (cardId?.hashCode() ?: 0)
        result = 31 * result + (cardExpirationDate?.hashCode() ?: 0)
        result = 31 * result + (cardSku?.hashCode() ?: 0)
        result = 31 * result + (cardUpc?.hashCode() ?: 0)
        result = 31 * result + (cardBin?.hashCode() ?: 0)
        result = 31 * result + (cardLastFour?.hashCode() ?: 0)
        result = 31 * result + (cardStatus?.hashCode() ?: 0)
        result = 31 * result + (cardStatusReason?.hashCode() ?: 0)
        result = 31 * result + (isRegistered?.hashCode() ?: 0)
        result = 31 * result + (cardHolderDetails?.hashCode() ?: 0)
        result = 31 * result + (cardBalance?.hashCode() ?: 0)
        result = 31 * result + (attributes?.hashCode() ?: 0)
        result = 31 * result + (productImage?.hashCode() ?: 0)
        // This is hashed with the object's own hashCode while equals uses identity, and the two
        // still agree because one object always yields one hash.
        result = 31 * result + (network?.hashCode() ?: 0)
        result = 31 * result + (createdDate?.hashCode() ?: 0)
        result = 31 * result + (isFavorite?.hashCode() ?: 0)
        result = 31 * result + (isArchived?.hashCode() ?: 0)
        result = 31 * result + (isCHAAccessAcknowledged?.hashCode() ?: 0)
        result = 31 * result + (cardActivationDate?.hashCode() ?: 0)
        result = 31 * result + (productInformation?.hashCode() ?: 0)
        result = 31 * result + (productInfoType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringBuilder(ObfuscatedStrings.decode("qV3U")).append(cardGuid).append(ObfuscatedStrings.decode("qV3S")).append(cardId)
            .append(ObfuscatedStrings.decode("qV32")).append(cardExpirationDate).append(ObfuscatedStrings.decode("qV3t")).append(cardSku)
            .append(ObfuscatedStrings.decode("qV35")).append(cardUpc).append(ObfuscatedStrings.decode("qV3G")).append(cardBin)
            .append(ObfuscatedStrings.decode("qV3d")).append(cardLastFour).append(ObfuscatedStrings.decode("qV3r")).append(cardStatus)
            .append(ObfuscatedStrings.decode("qV3B")).append(cardStatusReason).append(ObfuscatedStrings.decode("qV3z"))
            .append(isRegistered).append(ObfuscatedStrings.decode("qV3O")).append(cardHolderDetails)
            .append(ObfuscatedStrings.decode("qV3i")).append(cardBalance).append(ObfuscatedStrings.decode("qV30")).append(attributes)
            .append(ObfuscatedStrings.decode("qV3Z")).append(productImage).append(ObfuscatedStrings.decode("qV3e")).append(network)
            .append(ObfuscatedStrings.decode("qV3s")).append(createdDate).append(ObfuscatedStrings.decode("qV3x")).append(isFavorite)
            .append(ObfuscatedStrings.decode("qV3k")).append(isArchived).append(ObfuscatedStrings.decode("qV3X"))
            .append(isCHAAccessAcknowledged).append(ObfuscatedStrings.decode("qV3J")).append(cardActivationDate)
            .append(ObfuscatedStrings.decode("qV3T")).append(productInformation).append(ObfuscatedStrings.decode("qV3u"))
            .append(productInfoType).append(ObfuscatedStrings.decode("qV3M")).toString()
    }


}
