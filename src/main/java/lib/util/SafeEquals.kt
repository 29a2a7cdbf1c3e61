package lib.util

/** Null-safe equality written as `a safeEquals b` or `a.safeEquals(b)`: true when both are null or equal. */
infix fun Any?.safeEquals(other: Any?): Boolean = this == other
