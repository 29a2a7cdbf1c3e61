/*
 * Gson request body with three strings, proxyCardNumber, cardNonce and cdas, each serialized under
 * its own property name.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class ProxyCardRequest(
    @SerializedName("proxyCardNumber") val proxyCardNumber: String,
    @SerializedName("cardNonce") val cardNonce: String,
    @SerializedName("cdas") val cdas: String) {
}
