/*
 * Groups BIN records with issuer disclosure content, read from JSON keys set by Gson annotations.
 */
package payment.card.model

import com.google.gson.annotations.SerializedName

data class BinCatalog(
    @SerializedName("bin_group_data") val binGroupData: List<BinRecord> = emptyList(),
    @SerializedName("group_to_content") val groupToContent: List<IssuerDisclosure> = emptyList()
)
