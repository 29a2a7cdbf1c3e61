/*
 * Gson-mapped card token; token is fixed, while cardType stays reassignable after construction.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class CardToken (
    @SerializedName("token") val token: String,
    @SerializedName("cardType") var cardType: String,
)
