/*
 * Holds per-card feature switches plus an optional agreement URL and program id, and makes them
 * Parcelable by hand so a CardConfig can travel inside an Android Parcel. writeToParcel writes the
 * fields in declaration order, with each Boolean as an int of 1 or 0.
 * CardConfigCreator.createFromParcel reads them back in that same order, so both sequences must
 * change together.
 */
package payment.card.model

import android.os.Parcel
import android.os.Parcelable

data class CardConfig(
    val isTap2PayCard: Boolean = false,
    val cardHolderAgreementURL: String? = null,
    val isSetPinEnabled: Boolean = true,
    val isSamsungPayEnabled: Boolean = true,
    val isGooglePayEnabled: Boolean = true,
    val isViewCardIdEnabled: Boolean = true,
    val isViewTransactionsEnabled: Boolean = true,
    val isViewBalanceEnabled: Boolean = true,
    val isBillingAddressEnabled: Boolean = true,
    val canConvertToPhysicalCard: Boolean = false,
    val clientProgramId: Long? = null
): Parcelable {
    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(if (isTap2PayCard) 1 else 0)
            writeString(cardHolderAgreementURL)
            writeInt(if (isSetPinEnabled) 1 else 0)
            writeInt(if (isSamsungPayEnabled) 1 else 0)
            writeInt(if (isGooglePayEnabled) 1 else 0)
            writeInt(if (isViewCardIdEnabled) 1 else 0)
            writeInt(if (isViewTransactionsEnabled) 1 else 0)
            writeInt(if (isViewBalanceEnabled) 1 else 0)
            writeInt(if (isBillingAddressEnabled) 1 else 0)
            writeInt(if (canConvertToPhysicalCard) 1 else 0)
            // A Long has no null encoding, so a presence int comes first: null writes only 0,
            // while 42 writes 1 and then 42.
            if (clientProgramId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(clientProgramId)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardConfig> = CardConfigCreator()
    }

    class CardConfigCreator : Parcelable.Creator<CardConfig> {
        override fun createFromParcel(parcel: Parcel): CardConfig {
            return parcel.run {
                // Any non-zero int reads as true. The reads must follow the write order exactly,
                // or values shift into the wrong fields.
                val isTap2PayCard = readInt().let { it != 0 }
                val cardHolderAgreementURL = readString()
                val isPinEnabled = readInt().let { it != 0 }
                val isSamsungPayEnabled = readInt().let { it != 0 }
                val isGooglePayEnabled = readInt().let { it != 0 }
                val isViewCardIdEnabled = readInt().let { it != 0 }
                val isViewTransactionsEnabled = readInt().let { it != 0 }
                val isViewBalanceEnabled = readInt().let { it != 0 }
                val isBillingAddressEnabled = readInt().let { it != 0 }
                val canConvertToPhysicalCard = readInt().let { it != 0 }
                // The 0 or 1 flag decides whether a Long follows, matching the branch in
                // writeToParcel.
                val hasClientProgramId = readInt().let { it != 0 }
                val clientProgramId = if (hasClientProgramId) readLong() else null
                // Arguments are positional and follow the primary constructor's order, so
                // isPinEnabled fills isSetPinEnabled.
                CardConfig(isTap2PayCard, cardHolderAgreementURL, isPinEnabled, isSamsungPayEnabled, isGooglePayEnabled,
                    isViewCardIdEnabled, isViewTransactionsEnabled, isViewBalanceEnabled, isBillingAddressEnabled,
                    canConvertToPhysicalCard, clientProgramId)
            }
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<CardConfig?> {
            return Array(size) { null }
        }
    }
}
