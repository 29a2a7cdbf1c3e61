/*
 * Holds one card holder's name, personal details, optional postal address, contact strings and
 * entity id as an immutable value that can pass through an Android Parcel. writeToParcel writes
 * the fields in constructor order, and CardHolderCreator reads them back in that same order. Any
 * added, removed or reordered field must therefore change both sides together. Equality checks the
 * ten fields one after another, and hashCode folds the same ten fields.
 */
package payment.card.model

import android.os.Parcel
import android.os.Parcelable
import app.lib.util.ClassLoaderUtil
import app.text.ObfuscatedStrings

public data class CardHolder(  val cardHolderTitle: String?,  val cardHolderFirstName: String,  val cardHolderMiddleName: String?,  val cardHolderLastName: String,  val cardHolderGender: String?,  val cardHolderBirthDate: String?,  val cardHolderAddresses: PostalAddress?,  val cardHolderEmailAddresses: String,  val cardHolderPhoneNumbers: String,  val cardHolderEntityId: String?) : Parcelable {

	public override fun describeContents(): Int = 0

	/**
	 * Replaces the data-class equality with an explicit chain. The first field that
	 * ClassLoaderUtil.safeEquals reports as different ends the check with false.
	 */
	public override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CardHolder) return false
		val holder = other
		if (!ClassLoaderUtil.safeEquals(this.cardHolderTitle, holder.cardHolderTitle)) return false
		if (!ClassLoaderUtil.safeEquals(this.cardHolderFirstName, holder.cardHolderFirstName)) return false
		if (!ClassLoaderUtil.safeEquals(this.cardHolderMiddleName, holder.cardHolderMiddleName)) return false
		if (!ClassLoaderUtil.safeEquals(this.cardHolderLastName, holder.cardHolderLastName)) return false
		if (!ClassLoaderUtil.safeEquals(this.cardHolderGender, holder.cardHolderGender)) return false
		if (!ClassLoaderUtil.safeEquals(this.cardHolderBirthDate, holder.cardHolderBirthDate)) return false
		if (!ClassLoaderUtil.safeEquals(this.cardHolderAddresses, holder.cardHolderAddresses)) return false
		if (!ClassLoaderUtil.safeEquals(this.cardHolderEmailAddresses, holder.cardHolderEmailAddresses)) return false
		if (!ClassLoaderUtil.safeEquals(this.cardHolderPhoneNumbers, holder.cardHolderPhoneNumbers)) return false
		if (!ClassLoaderUtil.safeEquals(this.cardHolderEntityId, holder.cardHolderEntityId)) return false
		return true
	}

	/**
	 * Uses a 31-multiplier fold in which null fields add 0. For example, a null title and the
	 * first name "A" give 31*0+65 = 65, and a null middle name after that gives 31*65+0 = 2015.
	 */
	public override fun hashCode(): Int {
		var result = cardHolderTitle?.hashCode() ?: 0
		result = 31 * result + cardHolderFirstName.hashCode()
		result = 31 * result + (cardHolderMiddleName?.hashCode() ?: 0)
		result = 31 * result + cardHolderLastName.hashCode()
		result = 31 * result + (cardHolderGender?.hashCode() ?: 0)
		result = 31 * result + (cardHolderBirthDate?.hashCode() ?: 0)
		result = 31 * result + (cardHolderAddresses?.hashCode() ?: 0)
		result = 31 * result + cardHolderEmailAddresses.hashCode()
		result = 31 * result + cardHolderPhoneNumbers.hashCode()
		result = 31 * result + (cardHolderEntityId?.hashCode() ?: 0)
		return result
	}

	/**
	 * Alternates decoded label pieces with the field values in constructor order, and Kotlin
	 * string concatenation prints any null field as null.
	 */
	public override fun toString(): String = ObfuscatedStrings.decode("qV6q9") + cardHolderTitle + ObfuscatedStrings.decode("qV6qn") + cardHolderFirstName + ObfuscatedStrings.decode("qV6qp") + cardHolderMiddleName + ObfuscatedStrings.decode("qV6qU") + cardHolderLastName + ObfuscatedStrings.decode("qV6qS") + cardHolderGender + ObfuscatedStrings.decode("qV6q2") + cardHolderBirthDate + ObfuscatedStrings.decode("qV6qt") + cardHolderAddresses + ObfuscatedStrings.decode("qV6q5") + cardHolderEmailAddresses + ObfuscatedStrings.decode("qV6qG") + cardHolderPhoneNumbers + ObfuscatedStrings.decode("qV6qd") + cardHolderEntityId + ObfuscatedStrings.decode("qV6qr")

	public override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(cardHolderTitle)
		dest.writeString(cardHolderFirstName)
		dest.writeString(cardHolderMiddleName)
		dest.writeString(cardHolderLastName)
		dest.writeString(cardHolderGender)
		dest.writeString(cardHolderBirthDate)
		// a leading 0/1 flag marks whether the address follows
		if (cardHolderAddresses == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// Writes the address inline without a class name, so the reader has to call
			// PostalAddress.CREATOR directly instead of a generic parcelable read.
			cardHolderAddresses.writeToParcel(dest, flags)
		}
		dest.writeString(cardHolderEmailAddresses)
		dest.writeString(cardHolderPhoneNumbers)
		dest.writeString(cardHolderEntityId)
	}
	public class CardHolderCreator : Parcelable.Creator<CardHolder> {
		public override fun createFromParcel(parcel: Parcel): CardHolder {
			// Arguments are evaluated left to right, so each read takes the next value in write
			// order. The four non-null fields use !!, so a null in any of them throws
			// NullPointerException.
			return CardHolder(parcel.readString(), parcel.readString()!!, parcel.readString(), parcel.readString()!!, parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else PostalAddress.CREATOR.createFromParcel(parcel), parcel.readString()!!, parcel.readString()!!, parcel.readString()
		)}

		public override fun newArray(size: Int): Array<CardHolder?> = arrayOfNulls(size)
	}


	public companion object {

		/**
		 * The Android framework looks up CREATOR as a static field by that name, which is why it
		 * needs JvmField.
		 */
		@JvmField
public val CREATOR: Parcelable.Creator<CardHolder>  = CardHolderCreator()
	}
}
