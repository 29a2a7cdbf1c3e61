package api.model

import com.google.gson.annotations.SerializedName

/**
 * Input fields validation request
 * @param inputValue value to be validated
 * @param inputType type of input
 * @param withSKU whether to validate together with a SKU
 * @param requiredFields field types that must not be empty; defaults to none
 */
data class InputValidationRequest(
    @SerializedName("inputValue") val inputValue : String,
    @SerializedName("inputType") val inputType : String,
    @SerializedName("withSKU") val withSKU : Boolean,
    @SerializedName("requiredFields") val requiredFields : List<String> = emptyList(),
)
