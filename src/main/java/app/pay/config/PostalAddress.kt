/*
 * Holds a postal address whose street, area, country code, locality, name and postal code are
 * required, while the second and third address lines, sorting code and phone number may be null.
 */
package app.pay.config

data class PostalAddress(
    val address1: String,
    val address2: String?,
    val address3: String?,
    val administrativeArea: String,
    val countryCode: String,
    val locality: String,
    val name: String,
    val postalCode: String,
    val sortingCode: String?,
    val phoneNumber: String?
)
