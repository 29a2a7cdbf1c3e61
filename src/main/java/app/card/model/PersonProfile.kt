/*
 * Mutable Gson model for a person's profile, holding name parts, gender, a birth date kept as a
 * plain string, an entity id, and lists of addresses, email addresses and phone contacts. The
 * nested lists are read into Address2, EmailAddress and PhoneContact objects, so printing a
 * profile also calls each nested element's own toString.
 */
package app.card.model

import app.text.ObfuscatedStrings
import com.google.gson.annotations.SerializedName

data class PersonProfile(
    @SerializedName("title") var title: String?,
    @SerializedName("firstName") var firstName: String?,
    @SerializedName("middleName") var middleName: String?,
    @SerializedName("lastName") var lastName: String?,
    @SerializedName("gender") var gender: String?,
    @SerializedName("birthDate") var birthDate: String?,
    @SerializedName("addresses") var addresses: List<Address2>?,
    @SerializedName("emailAddresses") var emailAddresses: List<EmailAddress>?,
    @SerializedName("phoneNumbers") var phoneNumbers: List<PhoneContact>?,
    @SerializedName("entityId") var entityId: String?
){
    /**
     * A null list prints as "null" and an empty list prints as "[]", so the output tells a missing
     * list apart from an empty one.
     */
    override fun toString(): String {
        return ObfuscatedStrings.decode("qV3aD") + title + ObfuscatedStrings.decode("qV3aI") + firstName +
            ObfuscatedStrings.decode("qV3aw") + middleName + ObfuscatedStrings.decode("qV3aA") + lastName +
            ObfuscatedStrings.decode("qV3qc") + gender + ObfuscatedStrings.decode("qV3qa") + birthDate +
            ObfuscatedStrings.decode("qV3qq") + addresses + ObfuscatedStrings.decode("qV3qV") + emailAddresses +
            ObfuscatedStrings.decode("qV3q6") + phoneNumbers + ObfuscatedStrings.decode("qV3qN") + entityId +
            ObfuscatedStrings.decode("qV3qj")
    }
}
