/*
 * Holds one BIN's processor, issuing bank and product fields, mapped from snake_case JSON keys via
 * Gson.
 */
package payment.card.model

import com.google.gson.annotations.SerializedName

data class BinRecord(
    @SerializedName("issuer_statement_group") val issuerStatementGroup: Int,
    val bin: String,
    @SerializedName("card_processor") val cardProcessor: String,
    @SerializedName("issuing_bank_id") val issuingBankId: String,
    @SerializedName("issuing_bank_name") val issuingBankName: String,
    @SerializedName("product_category") val productCategory: String,
    @SerializedName("product_type") val productType: String
)
