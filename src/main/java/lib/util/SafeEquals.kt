package lib.util

/** Null-safe equality, written as a call on the left value: true when both are null or equal. */
fun Any?.safeEquals(other: Any?): Boolean = this == other
