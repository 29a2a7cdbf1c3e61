package app.lib.util

/** Null-safe field comparison used by the hand-written equals of the model classes. */
object ValueEquality {
    /** True when both are null or [a] equals [b]. */
    @JvmStatic
    fun safeEquals(a: Any?, b: Any?): Boolean = a == b
}
