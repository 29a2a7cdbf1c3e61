package api.model

import com.google.gson.annotations.SerializedName

/** Request body for one page of a card's transactions between two dates. */
data class TransactionQuery(
    @SerializedName("pagesize") val pagesize: Int,
    @SerializedName("sizetxnfilter") val sizetxnfilter: String,
    @SerializedName("fromdateetime") val fromdateetime: String,
    @SerializedName("todateetime") val todateetime: String,
    @SerializedName("pageno") val pageno: Int,
    @SerializedName("cppCardGuid") val cppCardGuid: String,
)
