/*
 * Moves a postal address between Android components as a Parcelable, writing the six fields as
 * strings and rebuilding them in the same order.
 */
package payment.card.model

import android.os.Parcel
import android.os.Parcelable

data class PostalAddress(
    val fullAddress: String,
    val city: String,
    val countyOrDistrict: String?,
    val stateOrProvince: String,
    val postalCode: String,
    val country: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostalAddress> = AddressCreator()
    }

    class AddressCreator : Parcelable.Creator<PostalAddress> {
        override fun createFromParcel(source: Parcel): PostalAddress {
            // The reads must follow the write order in writeToParcel. Only countyOrDistrict may
            // come back null, and a null in any other position throws at its !! assertion.
            return PostalAddress(
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )
        }
        override fun newArray(size: Int): Array<PostalAddress?> {
            return arrayOfNulls<PostalAddress>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fullAddress)
        dest.writeString(city)
        dest.writeString(countyOrDistrict)
        dest.writeString(stateOrProvince)
        dest.writeString(postalCode)
        dest.writeString(country)
    }
}
