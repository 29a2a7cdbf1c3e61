package app.core2

/**
 * A typed feature flag or setting with a key, default value, and resolved value.
 */
interface Setting<T> {
    val key: FlagKey
    val defaultValue: T
    /**
     * In the data classes shown, value defaults to defaultValue until a resolved value is passed.
     */
    val value: T
}
