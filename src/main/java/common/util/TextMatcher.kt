package common.util

/** Tells whether two texts are the same. */
object TextMatcher {
    fun matches(text: String, other: String): Boolean = text == other
}
