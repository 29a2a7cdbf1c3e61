package api.model

import com.google.gson.annotations.SerializedName

/**
 * Transactions query of one card: page size, the transaction filter, the date range and the page
 * number. Callers pass the arguments in this order (TransactionsUseCase).
 */
data class TransactionQuery(
    @SerializedName("pagesize") val pagesize: Int,
    @SerializedName("sizetxnfilter") val sizetxnfilter: String,
    @SerializedName("fromdateetime") val fromdateetime: String,
    @SerializedName("todateetime") val todateetime: String,
    @SerializedName("pageno") val pageno: Int,
    @SerializedName("cppCardGuid") val cppCardGuid: String,
)
