/*
 * Holds one postal address as a Gson-mapped data class whose thirteen nullable, mutable properties
 * are read from and written to the JSON keys named in each @SerializedName. The hand-written
 * equals, hashCode and toString replace the ones Kotlin would otherwise generate, so all three
 * must cover the same fields: equals compares them pair by pair through ValueEquality.safeEquals,
 * hashCode folds their hashes together, and toString joins their values with pieces returned by
 * StringDecoder.decode.
 */
package app.card.model

import com.google.gson.annotations.SerializedName

import app.lib.util.ValueEquality
import app.text.StringDecoder

/**
 * Every property is a var, so changing one after the object has been stored as a HashMap key or
 * HashSet element changes its hash, and the entry can no longer be found.
 */
data class Address2(
    @SerializedName("name") var name: String?,
    @SerializedName("addressLine1") var addressLine1: String?,
    @SerializedName("addressLine2") var addressLine2: String?,
    @SerializedName("addressLine3") var addressLine3: String?,
    @SerializedName("city") var city: String?,
    @SerializedName("countyOrDistrict") var countyOrDistrict: String?,
    @SerializedName("stateOrProvince") var stateOrProvince: String?,
    @SerializedName("postalCode") var postalCode: String?,
    @SerializedName("country") var country: String?,
    @SerializedName("addressType") var addressType: String?,
    @SerializedName("isPreferred") var isPreferred: Boolean?,
    @SerializedName("isVerified") var isVerified: Boolean?,
    @SerializedName("updatedTimestamp") var updatedTimestamp: String?
) {
    /**
     * The same reference returns true, and any non-Address2 (including null) returns false, before
     * any field is compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Address2) return false

        // The && chain runs in declaration order and stops at the first field pair that safeEquals
        // rejects.
        return ValueEquality.safeEquals(name, other.name) &&
                ValueEquality.safeEquals(addressLine1, other.addressLine1) &&
                ValueEquality.safeEquals(addressLine2, other.addressLine2) &&
                ValueEquality.safeEquals(addressLine3, other.addressLine3) &&
                ValueEquality.safeEquals(city, other.city) &&
                ValueEquality.safeEquals(countyOrDistrict, other.countyOrDistrict) &&
                ValueEquality.safeEquals(stateOrProvince, other.stateOrProvince) &&
                ValueEquality.safeEquals(postalCode, other.postalCode) &&
                ValueEquality.safeEquals(country, other.country) &&
                ValueEquality.safeEquals(addressType, other.addressType) &&
                ValueEquality.safeEquals(isPreferred, other.isPreferred) &&
                ValueEquality.safeEquals(isVerified, other.isVerified) &&
                ValueEquality.safeEquals(updatedTimestamp, other.updatedTimestamp)
    }

    /**
     * Uses the usual 31-multiplier fold in declaration order, counting a null as 0, and Int
     * overflow wraps silently. For example, a null name gives 0; an addressLine1 hashing to 7 then
     * gives 31*0+7 = 7; and an addressLine2 hashing to 2 gives 31*7+2 = 219.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (addressLine1?.hashCode() ?: 0)
        result = 31 * result + (addressLine2?.hashCode() ?: 0)
        result = 31 * result + (addressLine3?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (countyOrDistrict?.hashCode() ?: 0)
        result = 31 * result + (stateOrProvince?.hashCode() ?: 0)
        result = 31 * result + (postalCode?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (addressType?.hashCode() ?: 0)
        result = 31 * result + (isPreferred?.hashCode() ?: 0)
        result = 31 * result + (isVerified?.hashCode() ?: 0)
        result = 31 * result + (updatedTimestamp?.hashCode() ?: 0)
        return result
    }

    /**
     * Places each field value between fixed pieces from StringDecoder.decode. String concatenation
     * renders a null property as the text null rather than skipping it.
     */
    override fun toString(): String = StringDecoder.decode("qV3V") +
            name +
            StringDecoder.decode("qV36") + addressLine1 +
            StringDecoder.decode("qV3N") + addressLine2 +
            StringDecoder.decode("qV3j") + addressLine3 +
            StringDecoder.decode("qV33") + city +
            StringDecoder.decode("qV3l") + countyOrDistrict +
            StringDecoder.decode("qV3E") + stateOrProvince +
            StringDecoder.decode("qV3o") + postalCode +
            StringDecoder.decode("qV3g") + country +
            StringDecoder.decode("qV3m") + addressType +
            StringDecoder.decode("qV3Q") + isPreferred +
            StringDecoder.decode("qV3f") + isVerified +
            StringDecoder.decode("qV3Y") + updatedTimestamp +
            StringDecoder.decode("qV3L")
}
