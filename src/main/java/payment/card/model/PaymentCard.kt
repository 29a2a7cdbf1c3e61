/*
 * PaymentCard holds one payment card's identifiers, expiry, holder, balance, network, flags and
 * product config, and carries it between Android components as a Parcelable. Its equals, hashCode
 * and toString are written out by hand and each covers all twenty constructor properties.
 * writeToParcel writes the fields in a fixed order, and CardCreator.createFromParcel reads them
 * back in exactly that order. Each nullable nested value (holder, balance amount, network) is
 * preceded by an int marker of 1 or 0. Adding, removing or reordering a field therefore means
 * changing the constructor, writeToParcel and createFromParcel together.
 */
package payment.card.model

import android.os.Parcel
import android.os.Parcelable
import app.text.ObfuscatedStrings

data class PaymentCard (
    val cardGuid: String = ObfuscatedStrings.getString("qV6a9"),
    val cardId: String = ObfuscatedStrings.getString("qV6a9"),
    val cardExpirationDate: String = ObfuscatedStrings.getString("qV6a9"),
    val cardLastFour: String = ObfuscatedStrings.getString("qV6a9"),
    val cardHolderDetails: CardHolder? = null,
    val cardBalanceAmount: Double? = null,
    val cardBalanceCurrency: String? = ObfuscatedStrings.getString("qV6a9"),
    val cardBalance: String? = ObfuscatedStrings.getString("qV6a9"),
    val cardProductImage: String? = ObfuscatedStrings.getString("qV6a9"),
    val cardNetwork: CardNetwork? = CardNetwork.UNKNOWN,
    val cardCreatedDate: String? = ObfuscatedStrings.getString("qV6a9"),
    val cardSKU:String = ObfuscatedStrings.getString("qV6a9"),
    val cardUpc:String = ObfuscatedStrings.getString("qV6a9"),
    val cardBin:String = ObfuscatedStrings.getString("qV6a9"),
    var showRegisterButton: Boolean = false,
    val isCardFavorite: Boolean = false,
    val isCardArchived: Boolean = false,
    val isCardActivated: Boolean = true,
    val isIncentiveProduct: Boolean = false,
    val productInfo: CardConfig
): Parcelable {
    /**
     * Two cards are equal only when all twenty properties match, including the mutable
     * showRegisterButton, so toggling it changes equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentCard) return false

        return cardGuid == other.cardGuid &&
                cardId == other.cardId &&
                cardExpirationDate == other.cardExpirationDate &&
                cardLastFour == other.cardLastFour &&
                cardHolderDetails == other.cardHolderDetails &&
                cardBalanceAmount == other.cardBalanceAmount &&
                cardBalanceCurrency == other.cardBalanceCurrency &&
                cardBalance == other.cardBalance &&
                cardProductImage == other.cardProductImage &&
                cardNetwork == other.cardNetwork &&
                cardCreatedDate == other.cardCreatedDate &&
                cardSKU == other.cardSKU &&
                cardUpc == other.cardUpc &&
                cardBin == other.cardBin &&
                showRegisterButton == other.showRegisterButton &&
                isCardFavorite == other.isCardFavorite &&
                isCardArchived == other.isCardArchived &&
                isCardActivated == other.isCardActivated &&
                isIncentiveProduct == other.isIncentiveProduct &&
                productInfo == other.productInfo
    }

    /**
     * Combines the properties in declaration order with multiplier 31; for example, after two
     * steps result is 31 * cardGuid.hashCode() + cardId.hashCode(). Nullable properties without an
     * explicit elvis use Kotlin's Any?.hashCode(), which gives 0 for null, like the explicit ?: 0
     * on cardHolderDetails.
     */
    override fun hashCode(): Int {
        var result = cardGuid.hashCode()
        result = 31 * result + cardId.hashCode()
        result = 31 * result + cardExpirationDate.hashCode()
        result = 31 * result + cardLastFour.hashCode()
        result = 31 * result + (cardHolderDetails?.hashCode() ?: 0)
        result = 31 * result + cardBalanceAmount.hashCode()
        result = 31 * result + cardBalanceCurrency.hashCode()
        result = 31 * result + cardBalance.hashCode()
        result = 31 * result + cardProductImage.hashCode()
        result = 31 * result + cardNetwork.hashCode()
        result = 31 * result + cardCreatedDate.hashCode()
        result = 31 * result + cardSKU.hashCode()
        result = 31 * result + cardUpc.hashCode()
        result = 31 * result + cardBin.hashCode()
        result = 31 * result + showRegisterButton.hashCode()
        result = 31 * result + isCardFavorite.hashCode()
        result = 31 * result + isCardArchived.hashCode()
        result = 31 * result + isCardActivated.hashCode()
        result = 31 * result + isIncentiveProduct.hashCode()
        result = 31 * result + productInfo.hashCode()
        return result
    }

    override fun toString(): String = ObfuscatedStrings.getString("qV6ad") +
            cardGuid + ObfuscatedStrings.getString("qV6ar") +
            cardId + ObfuscatedStrings.getString("qV6aB") +
            cardExpirationDate + ObfuscatedStrings.getString("qV6az") +
            cardLastFour + ObfuscatedStrings.getString("qV6aO") +
            cardHolderDetails + ObfuscatedStrings.getString("qV6ai") +
            cardBalanceAmount + ObfuscatedStrings.getString("qV6a0") +
            cardBalanceCurrency + ObfuscatedStrings.getString("qV6aZ") +
            cardBalance + ObfuscatedStrings.getString("qV6ae") +
            cardProductImage + ObfuscatedStrings.getString("qV6as") +
            cardNetwork + ObfuscatedStrings.getString("qV6ax") +
            cardCreatedDate + ObfuscatedStrings.getString("qV6ak") +
            cardSKU + ObfuscatedStrings.getString("qV6aX") +
            cardUpc + ObfuscatedStrings.getString("qV6aJ") +
            cardBin + ObfuscatedStrings.getString("qV6aT") +
            showRegisterButton + ObfuscatedStrings.getString("qV6au") +
            isCardFavorite + ObfuscatedStrings.getString("qV6aM") +
            isCardArchived + ObfuscatedStrings.getString("qV6a7") +
            isCardActivated + ObfuscatedStrings.getString("qV6aK") +
            isIncentiveProduct + ObfuscatedStrings.getString("qV6a8") +
            productInfo + ObfuscatedStrings.getString("qV6aW")

    /**
     * Returning 0 declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents():Int {
        return 0
    }

    // write your object's data to the passed-in Parcel
    override fun writeToParcel(dest: Parcel, flags:Int) {
        // These four strings are non-null, which the reader relies on when it applies !! to them.
        dest.writeString(cardGuid)
        dest.writeString(cardId)
        dest.writeString(cardExpirationDate)
        dest.writeString(cardLastFour)
        // The 1/0 marker tells the reader whether a nested CardHolder follows; when the holder is
        // null, only the 0 is written.
        cardHolderDetails?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        cardBalanceAmount?.let {
            dest.writeInt(1)
            dest.writeDouble(it)
        } ?: dest.writeInt(0)
        // Nullable strings need no marker because Parcel.writeString accepts null and readString
        // returns it.
        dest.writeString(cardBalanceCurrency)
        dest.writeString(cardBalance)
        dest.writeString(cardProductImage)
        // The network is stored by enum name, and the reader restores it with valueOf, which
        // throws if the stored name no longer matches a constant.
        cardNetwork?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: dest.writeInt(0)
        dest.writeString(cardCreatedDate)
        dest.writeString(cardSKU)
        dest.writeString(cardUpc)
        dest.writeString(cardBin)
        // Booleans travel as ints, and the reader treats any nonzero value as true.
        dest.writeInt(if (showRegisterButton) 1 else 0)
        dest.writeInt(if (isCardFavorite) 1 else 0)
        dest.writeInt(if (isCardArchived) 1 else 0)
        dest.writeInt(if (isCardActivated) 1 else 0)
        dest.writeInt(if (isIncentiveProduct) 1 else 0)
        // productInfo is non-null, so it is written last without a marker and read last with
        // CardConfig.CREATOR.
        productInfo.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = CardCreator()
    }

    /**
     * Rebuilds a PaymentCard from a parcel produced by writeToParcel, so its reads must stay in
     * step with that method's writes.
     */
    class CardCreator: Parcelable.Creator<PaymentCard> {
        // create instance of your class using the Parcel
        override fun createFromParcel(parcel: Parcel): PaymentCard {
            // The arguments are positional and follow the constructor order, which is also the
            // write order. Each marker is read with readInt before its value, so a 0 consumes only
            // the marker and leaves the next field's data in place.
            return PaymentCard(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else CardHolder.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else CardNetwork.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                CardConfig.CREATOR.createFromParcel(parcel)
            )
        }

        // create a new array of your class
        override fun newArray(size: Int): Array<PaymentCard?> {
            // Returns an array of the requested size filled with nulls, as Parcel uses when it
            // unpacks arrays of cards.
            return arrayOfNulls(size)
        }
    }
}
