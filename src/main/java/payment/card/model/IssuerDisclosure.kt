/*
 * Holds an issuer's disclosure record as Gson reads it from JSON. Each property is bound to a
 * snake_case key through @SerializedName rather than to its Kotlin name.
 */
package payment.card.model

import com.google.gson.annotations.SerializedName

/**
 * Only the statement group and the English statement have non-null types, and the availability
 * flags are strings rather than booleans. Gson fills fields by reflection, so a missing required
 * key can still leave a null or zero behind.
 */
data class IssuerDisclosure (
    @SerializedName("issuer_statement_group") val issuerStatementGroup: Int,
    @SerializedName("issuer_statement_content_english") val issuerStatementContentEnglish: String,
    @SerializedName("issuer_statement_content_french") val issuerStatementContentFrench: String?,
    @SerializedName("issuer_statement_content_spanish") val issuerStatementContentSpanish: String?,
    @SerializedName("dispute_available") val disputeAvailable: String?,
    @SerializedName("convert_to_plastic_available") val convertToPlasticAvailable: String?,
    @SerializedName("merchants_available") val merchantsAvailable: String?,
    @SerializedName("customer_support_content") val customerSupportContent: String?,
    @SerializedName("customer_support_phone") val customerSupportPhone: String?,
    @SerializedName( "customer_support_address_1") val customerSupportAddress1: String?,
    @SerializedName( "customer_support_address_2") val customerSupportAddress2: String?,
    @SerializedName( "card_id_content_english") val cardIdContentEnglish: String?,
    @SerializedName( "card_id_content_french") val cardIdContentFrench: String?,
    @SerializedName( "card_id_content_spanish") val cardIdContentSpanish: String?,
    @SerializedName("cha_content") val chaContent: String?
)
