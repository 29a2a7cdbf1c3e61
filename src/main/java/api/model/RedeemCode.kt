/*
 * Holds one code string, which Gson serializes under "code".
 */
package api.model

import com.google.gson.annotations.SerializedName

data class RedeemCode(
    @SerializedName("code")
    val code: String
)
