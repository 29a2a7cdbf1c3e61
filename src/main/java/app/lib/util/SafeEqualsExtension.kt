package app.lib.util

/** Null-safe equality as an infix call: true when both are null or this equals [other]. */
infix fun Any?.safeEquals(other: Any?): Boolean = ClassLoaderUtil.safeEquals(this, other)
