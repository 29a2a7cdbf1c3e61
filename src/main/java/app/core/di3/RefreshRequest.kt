/*
 * Gson-serialized request body pairing a refresh token with a card GUID; either may be null.
 */
package app.core.di3

import com.google.gson.annotations.SerializedName

data class RefreshRequest(
    @SerializedName("refreshToken") val refreshToken: String?,
    @SerializedName("cardGuid") val cardGuid: String?
)
