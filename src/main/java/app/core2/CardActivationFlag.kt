/*
 * Boolean setting for FlagKey.CardActivationEnabled; value defaults to defaultValue, which is
 * false.
 */
package app.core2

data class CardActivationFlag(
    override val key: FlagKey = FlagKey.CardActivationEnabled,
    override val defaultValue: Boolean = false,
    override val value: Boolean = defaultValue,
) : Setting<Boolean>
