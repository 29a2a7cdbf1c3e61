/*
 * Holds a transaction list as Gson maps it from JSON: an id, a count, a StatementBalance and the
 * list of Transaction entries, all nullable vars. Its equals, hashCode and toString overrides each
 * walk these four properties in declaration order.
 */
package app.card.model

import app.lib.util.ClassLoaderUtil
import app.text.ObfuscatedStrings
import com.google.gson.annotations.SerializedName

/**
 * Encapsulates the transaction list data
 */
data class TransactionList (
    @SerializedName("transactionId")
    var transactionId: String?,
    @SerializedName("count")
    var count: Int?,
    @SerializedName("balance")
    var balance: StatementBalance?,
    @SerializedName("transactions")
    var transactions: List<Transaction>?){

    /**
     * Compares the four properties in order through ClassLoaderUtil.safeEquals and stops at the
     * first mismatch, so the transactions lists are handed to it whole.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionList) return false

        if (!ClassLoaderUtil.safeEquals(transactionId, other.transactionId)) return false
        if (!ClassLoaderUtil.safeEquals(count, other.count)) return false
        if (!ClassLoaderUtil.safeEquals(balance, other.balance)) return false
        if (!ClassLoaderUtil.safeEquals(transactions, other.transactions)) return false

        return true
    }

    /**
     * For example, with transactionId null, count 5 and the rest null, the steps give 0, then 5,
     * then 155, then 4805.
     */
    override fun hashCode(): Int {
        var result = transactionId?.hashCode() ?: 0
        result = 31 * result + (count?.hashCode() ?: 0)
        result = 31 * result + (balance?.hashCode() ?: 0)
        result = 31 * result + (transactions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringBuilder(ObfuscatedStrings.decode("qV3ac")).append(transactionId).append(ObfuscatedStrings.decode("qV3aa"))
            .append(count).append(ObfuscatedStrings.decode("qV3aq")).append(balance).append(ObfuscatedStrings.decode("qV3aV"))
            .append(transactions).append(ObfuscatedStrings.decode("qV3a6")).toString()
    }


}
