/*
 * Gson model for one email address with its type and its preferred and verified flags, all
 * nullable and mutable.
 */
package app.card.model

import app.text.ObfuscatedStrings
import com.google.gson.annotations.SerializedName

data class EmailAddress(
    @SerializedName("emailAddress") var emailAddress: String?,
    @SerializedName("emailType") var emailType: String?,
    @SerializedName("isPreferred") var isPreferred: Boolean?,
    @SerializedName("isVerified") var isVerified: Boolean?
){
    /**
     * Joins each field's value, with null shown as "null", between text pieces returned by the
     * decode calls.
     */
    override fun toString(): String {
        return ObfuscatedStrings.decode("qV3v") + emailAddress + ObfuscatedStrings.decode("qV31") + emailType +
            ObfuscatedStrings.decode("qV39") + isPreferred + ObfuscatedStrings.decode("qV3n") + isVerified +
            ObfuscatedStrings.decode("qV3p")
    }
}
