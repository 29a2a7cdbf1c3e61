package app.login.viewmodel

/**
 * What a first or last name may hold: letters (with their accents), spaces, apostrophes, hyphens
 * and periods; an empty field passes, so that clearing a name is kept.
 */
object NameValidator {
    val pattern = Regex("[\\p{L}\\p{M}' .-]*")
}
