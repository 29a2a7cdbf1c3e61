package lib.util

/** Null-safe equality for the value objects and repositories that compare ids and fields. */
object EqualityUtil {
    /** True when both are null or [a] equals [b]. */
    @JvmStatic
    fun areEqual(a: Any?, b: Any?): Boolean = a == b

    @JvmStatic
    fun safeEquals(a: Any?, b: Any?): Boolean = a == b
}
