/*
 * Holds one wallet transaction's fields as an immutable value that Android can pass between
 * components through a Parcel. writeToParcel writes the fields in a fixed order, and
 * TransactionCreator reads them back in that same order. Because of this, both methods must be
 * changed together. The status field is written and read by StatusViewData's own parcel code.
 * equals, hashCode and toString are written by hand over all fourteen properties.
 * hasMerchantDetails defaults to whether merchantName is non-empty.
 */
package app.statement

import android.os.Parcel
import android.os.Parcelable
import app.card.model.TransactionType
import app.text.ObfuscatedStrings

/**
 * Represents a transaction for a wallet
 *
 * @property transactionId Unique identifier for the transaction
 * @property transactionType Type of transaction
 * @property transactionDate Date of the transaction
 * @property transactionMonthYear Month and year part of the transaction date
 * @property settlementDate Date when transaction was settled
 * @property amount Amount transacted
 * @property description Transaction description
 * @property currencyCode Currency code of the transaction
 * @property status Current status of the transaction
 * @property walletId Identifier for the wallet
 * @property isDebitType Whether this is a debit transaction
 * @property cardNetwork Network type of the card
 * @property merchantName Name of the merchant
 * @property hasMerchantDetails Whether merchant details are available
 */
data class WalletTransaction(
    val transactionId: String = ObfuscatedStrings.getString("qNaQ"),
    val transactionType: TransactionType = TransactionType.UNKNOWN,
    val transactionDate: String = ObfuscatedStrings.getString("qNaQ"),
    val transactionMonthYear: String = ObfuscatedStrings.getString("qNaQ"),
    val settlementDate: String = ObfuscatedStrings.getString("qNaQ"),
    val amount: String = ObfuscatedStrings.getString("qNaQ"),
    val description: String = ObfuscatedStrings.getString("qNaQ"),
    val currencyCode: String = ObfuscatedStrings.getString("qNaQ"),
    val status: StatusViewData = StatusViewData(
        ObfuscatedStrings.getString("qNaf")
    ),
    val walletId: String = ObfuscatedStrings.getString("qNaQ"),
    val isDebitType: Boolean = false,
    val cardNetwork: Int = -1,
    val merchantName: String = ObfuscatedStrings.getString("qNaQ"),
    val hasMerchantDetails: Boolean = merchantName.isNotEmpty()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletTransaction> = TransactionCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * Compares the same fourteen properties that hashCode folds over, so equal objects always get
     * equal hash codes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WalletTransaction) return false
        return transactionId == other.transactionId &&
                transactionType == other.transactionType &&
                transactionDate == other.transactionDate &&
                transactionMonthYear == other.transactionMonthYear &&
                settlementDate == other.settlementDate &&
                amount == other.amount &&
                description == other.description &&
                currencyCode == other.currencyCode &&
                status == other.status &&
                walletId == other.walletId &&
                isDebitType == other.isDebitType &&
                cardNetwork == other.cardNetwork &&
                merchantName == other.merchantName &&
                hasMerchantDetails == other.hasMerchantDetails
    }

    /**
     * The fold starts at 0 and computes acc * 31 + hash for each value. For two values a and b,
     * this gives a.hashCode() * 31 + b.hashCode(). Int overflow wraps silently. The Boolean and
     * Int fields are boxed, and an Int hashes to its own value, so cardNetwork = -1 adds -1.
     */
    override fun hashCode(): Int = listOf(
        transactionId, transactionType, transactionDate, transactionMonthYear,
        settlementDate, amount, description, currencyCode, status,
        walletId, isDebitType, cardNetwork, merchantName, hasMerchantDetails
    ).fold(0) { acc, value -> 
        acc * 31 + value.hashCode() 
    }

    override fun toString(): String = buildString {
        val fields = listOf(
            ObfuscatedStrings.getString("qNap") to transactionId,
            ObfuscatedStrings.getString("qNaU") to transactionType,
            ObfuscatedStrings.getString("qNaS") to transactionDate,
            ObfuscatedStrings.getString("qNa2") to transactionMonthYear,
            ObfuscatedStrings.getString("qNat") to settlementDate,
            ObfuscatedStrings.getString("qNa5") to amount,
            ObfuscatedStrings.getString("qNaG") to description,
            ObfuscatedStrings.getString("qNad") to currencyCode,
            ObfuscatedStrings.getString("qNar") to status,
            ObfuscatedStrings.getString("qNaB") to walletId,
            ObfuscatedStrings.getString("qNaz") to isDebitType,
            ObfuscatedStrings.getString("qNaO") to cardNetwork,
            ObfuscatedStrings.getString("qNai") to merchantName,
            ObfuscatedStrings.getString("qNa0") to hasMerchantDetails
        )
        // Each label is appended directly before its value, and the loop adds no separator. Any
        // spacing or delimiter has to come from the label strings themselves.
        fields.forEach { (key, value) ->
            append(key).append(value)
        }
        // The closing string is appended once, after the last field.
        append(ObfuscatedStrings.getString("qNaZ"))
    }

    class TransactionCreator : Parcelable.Creator<WalletTransaction> {
        /**
         * Reads must follow writeToParcel's order exactly, or every later field gets the wrong
         * data. Each readString()!! throws a NullPointerException if the parcel holds a null
         * string. valueOf throws an IllegalArgumentException if the stored name is not a
         * TransactionType constant.
         */
        override fun createFromParcel(source: Parcel): WalletTransaction = WalletTransaction(
            transactionId = source.readString()!!,
            transactionType = TransactionType.valueOf(source.readString()!!),
            transactionDate = source.readString()!!,
            transactionMonthYear = source.readString()!!,
            settlementDate = source.readString()!!,
            amount = source.readString()!!,
            description = source.readString()!!,
            currencyCode = source.readString()!!,
            status = StatusViewData.CREATOR.createFromParcel(source),
            walletId = source.readString()!!,
            isDebitType = source.readInt() != 0,
            cardNetwork = source.readInt(),
            merchantName = source.readString()!!,
            hasMerchantDetails = source.readInt() != 0
        )

        /**
         * Returns an array of nulls with the requested length, as the Parcelable.Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<WalletTransaction?> = arrayOfNulls(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(transactionId)
            // The enum is stored by name, which is what createFromParcel passes to valueOf.
            writeString(transactionType.name)
            writeString(transactionDate)
            writeString(transactionMonthYear)
            writeString(settlementDate)
            writeString(amount)
            writeString(description)
            writeString(currencyCode)
            // status is written inline with no null marker, and it is read back at this same
            // position by StatusViewData.CREATOR.
            status.writeToParcel(dest, flags)
            writeString(walletId)
            // Booleans are stored as 1 or 0, and createFromParcel decodes any non-zero value as
            // true.
            writeInt(if (isDebitType) 1 else 0)
            writeInt(cardNetwork)
            writeString(merchantName)
            // hasMerchantDetails is written explicitly rather than recomputed from merchantName.
            // This means a value passed to the constructor independently of merchantName survives
            // the round trip.
            writeInt(if (hasMerchantDetails) 1 else 0)
        }
    }
}
