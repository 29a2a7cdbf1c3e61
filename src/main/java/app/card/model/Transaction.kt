/*
 * Models one transaction record for Gson, mapping each of its thirteen nullable, mutable
 * properties to the JSON key given in its @SerializedName. The explicit equals, hashCode and
 * toString take the place of the generated data-class versions and must stay in step. Adding a
 * property means extending all three; otherwise equal objects could hash differently, or the
 * property would be missing from the printed form.
 */
package app.card.model

import com.google.gson.annotations.SerializedName

import app.lib.util.ValueEquality
import app.text.StringDecoder

/**
 * amount and runningBalance are Double?, so they are stored as binary floating point and a value
 * such as 0.1 is not held exactly. Because every property is a var, mutating one changes the
 * hashCode seen by any hashed collection that already holds the object.
 */
data class Transaction(
    @SerializedName("id") var id: String?,
    @SerializedName("transactionType") var transactionType: String?,
    @SerializedName("transactionDate") var transactionDate: String?,
    @SerializedName("settlementDate") var settlementDate: String?,
    @SerializedName("amount") var amount: Double?,
    @SerializedName("description") var description: String?,
    @SerializedName("currencyCode") var currencyCode: String?,
    @SerializedName("status") var status: String?,
    @SerializedName("runningBalance") var runningBalance: Double?,
    @SerializedName("digitalTransaction") var digitalTransaction: Boolean?,
    @SerializedName("walletId") var walletId: String?,
    @SerializedName("mobileNumberSuffix") var mobileNumberSuffix: String?,
    @SerializedName("merchantName") var merchantName: String?
) {
    /**
     * A reference match returns true, and a non-Transaction or null returns false, before any
     * field is read.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Transaction) return false

        // Fields are compared in declaration order through ValueEquality.safeEquals, and && stops
        // at the first mismatch, so later fields are not examined.
        return ValueEquality.safeEquals(id, other.id) &&
                ValueEquality.safeEquals(transactionType, other.transactionType) &&
                ValueEquality.safeEquals(transactionDate, other.transactionDate) &&
                ValueEquality.safeEquals(settlementDate, other.settlementDate) &&
                ValueEquality.safeEquals(amount, other.amount) &&
                ValueEquality.safeEquals(description, other.description) &&
                ValueEquality.safeEquals(currencyCode, other.currencyCode) &&
                ValueEquality.safeEquals(status, other.status) &&
                ValueEquality.safeEquals(runningBalance, other.runningBalance) &&
                ValueEquality.safeEquals(digitalTransaction, other.digitalTransaction) &&
                ValueEquality.safeEquals(walletId, other.walletId) &&
                ValueEquality.safeEquals(mobileNumberSuffix, other.mobileNumberSuffix) &&
                ValueEquality.safeEquals(merchantName, other.merchantName)
    }

    /**
     * Folds each field hash with a multiplier of 31, counting null as 0, and lets Int overflow
     * wrap. For example, an id hashing to 3 and a transactionType hashing to 4 give 31*3+4 = 97
     * before transactionDate is added.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (transactionType?.hashCode() ?: 0)
        result = 31 * result + (transactionDate?.hashCode() ?: 0)
        result = 31 * result + (settlementDate?.hashCode() ?: 0)
        // A Double hash is taken from its bit pattern, so amounts of 0.0 and -0.0 hash
        // differently.
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (currencyCode?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (runningBalance?.hashCode() ?: 0)
        result = 31 * result + (digitalTransaction?.hashCode() ?: 0)
        result = 31 * result + (walletId?.hashCode() ?: 0)
        result = 31 * result + (mobileNumberSuffix?.hashCode() ?: 0)
        result = 31 * result + (merchantName?.hashCode() ?: 0)
        return result
    }

    /**
     * Joins each field value between pieces from StringDecoder.decode. A null prints as the text
     * null, and a whole-number amount such as 12 prints as 12.0 because it is a Double.
     */
    override fun toString(): String = StringDecoder.decode("qV3qp") +
            id +
            StringDecoder.decode("qV3qU") + transactionType +
            StringDecoder.decode("qV3qS") + transactionDate +
            StringDecoder.decode("qV3q2") + settlementDate +
            StringDecoder.decode("qV3qt") + amount +
            StringDecoder.decode("qV3q5") + description +
            StringDecoder.decode("qV3qG") + currencyCode +
            StringDecoder.decode("qV3qd") + status +
            StringDecoder.decode("qV3qr") + runningBalance +
            StringDecoder.decode("qV3qB") + digitalTransaction +
            StringDecoder.decode("qV3qz") + walletId +
            StringDecoder.decode("qV3qO") + mobileNumberSuffix +
            StringDecoder.decode("qV3qi") + merchantName +
            StringDecoder.decode("qV3q0")
}
