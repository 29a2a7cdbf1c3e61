package app.auth.otp.state

import app.text.ObfuscatedStrings

/**
 * Editable name fields of the sign-up form and their format-error flags.
 */
data class NameFormState(
    val firstName: String = ObfuscatedStrings.getString("qaQao"),
    val lastName: String = ObfuscatedStrings.getString("qaQao"),
    val firstNameFormatError: Boolean = false,
    val lastNameFormatError: Boolean = false
)
