/*
 * Base Gson model for a response's success flag and error message list.
 */
package app.card.model

import com.google.gson.annotations.SerializedName

open class ApiResponse {
    @SerializedName("success") var success: Boolean? = false
    @SerializedName("errors") var errors: List<String> = emptyList()
}
