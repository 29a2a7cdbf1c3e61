package common.util

/** Null-safe equality: true when both are null or [a] equals [b]. */
fun safeEquals(a: Any?, b: Any?): Boolean = a == b

/** The same check as an infix call on the first value (`a safeEquals b`, `a.safeEquals(b)`). */
@JvmName("safeEqualsInfix")
infix fun Any?.safeEquals(other: Any?): Boolean = this == other
