/*
 * Models one phone number entry with its type and its preferred and verified flags, all mutable
 * and nullable, and mapped by Gson from JSON keys of the same names.
 */
package app.card.model

import com.google.gson.annotations.SerializedName
import app.text.ObfuscatedStrings

data class PhoneContact(
    @SerializedName("phoneNumber") var phoneNumber: String?,
    @SerializedName("phoneNumberType") var phoneNumberType: String?,
    @SerializedName("isPreferred") var isPreferred: Boolean?,
    @SerializedName("isVerified") var isVerified: Boolean?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneContact) return false
        // Phone numbers are compared as exact strings, so the same number written in different
        // formats is unequal.
        if (phoneNumber != other.phoneNumber) return false
        if (phoneNumberType != other.phoneNumberType) return false
        if (isPreferred != other.isPreferred) return false
        if (isVerified != other.isVerified) return false
        return true
    }

    override fun hashCode(): Int {
        // Every field is a var and part of this hash, so edit an instance only while it is outside
        // hashed collections.
        var result = phoneNumber?.hashCode() ?: 0
        result = 31 * result + (phoneNumberType?.hashCode() ?: 0)
        result = 31 * result + (isPreferred?.hashCode() ?: 0)
        result = 31 * result + (isVerified?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return ObfuscatedStrings.decode("qV3qQ") +
                phoneNumber +
                ObfuscatedStrings.decode("qV3qf") + phoneNumberType +
                ObfuscatedStrings.decode("qV3qY") + isPreferred +
                ObfuscatedStrings.decode("qV3qL") + isVerified +
                ObfuscatedStrings.decode("qV3qC")
    }
}
