/*
 * Wraps the single serverNonce value as a subtype of ApiResponse, with equals, hashCode and
 * toString written by hand over that one field. A null nonce hashes to 0.
 */
package app.card.model

import com.google.gson.annotations.SerializedName

import app.lib.util.ValueEquality
import app.text.StringDecoder

data class NonceRequest(
    @SerializedName("serverNonce") val serverNonce: String?
) : ApiResponse() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NonceRequest) return false

        return ValueEquality.safeEquals(serverNonce, other.serverNonce)
    }

    override fun hashCode(): Int = serverNonce?.hashCode() ?: 0

    override fun toString(): String =
        StringDecoder.decode("qV3q3") + serverNonce + StringDecoder.decode("qV3ql")
}
