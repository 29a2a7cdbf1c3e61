package app.statement

import android.os.Parcel
import android.os.Parcelable
import app.ui.transactions.TransactionStatus

/**
 * How a transaction's status is shown: the localization key of its text, the status that picks the
 * badge colours, and an optional icon drawn before the text.
 */
data class StatusViewData(
    val textKey: String,
    val colorToken: TransactionStatus = TransactionStatus.Unknown,
    val statusImage: Int? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    /** Written in the order [CREATOR] reads: key, status name, then the icon (0 for none). */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(textKey)
        dest.writeString(colorToken.name)
        dest.writeInt(statusImage ?: 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatusViewData> = object : Parcelable.Creator<StatusViewData> {
            override fun createFromParcel(source: Parcel): StatusViewData = StatusViewData(
                textKey = source.readString()!!,
                colorToken = TransactionStatus.valueOf(source.readString()!!),
                statusImage = source.readInt().takeIf { it != 0 },
            )

            override fun newArray(size: Int): Array<StatusViewData?> = arrayOfNulls(size)
        }

        /** Sample statuses for previews, keyed by the status name. */
        @JvmField
        val mockCompleteStatusViewData = StatusViewData(
            textKey = TransactionStatus.Completed.name,
            colorToken = TransactionStatus.Completed,
        )

        @JvmField
        val mockPendingStatusViewData = StatusViewData(
            textKey = TransactionStatus.Pending.name,
            colorToken = TransactionStatus.Pending,
        )

        fun getMockCompleteStatusViewData(): StatusViewData = mockCompleteStatusViewData
    }
}
