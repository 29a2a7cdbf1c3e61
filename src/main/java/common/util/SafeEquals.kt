package common.util

/** Null-safe equality: true when both are null or [a] equals [b]. */
fun safeEquals(a: Any?, b: Any?): Boolean = a == b
