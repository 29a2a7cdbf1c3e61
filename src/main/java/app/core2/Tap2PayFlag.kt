/*
 * Boolean setting on the Tap2PayEnabled key whose value falls back to defaultValue, false.
 */
package app.core2

data class Tap2PayFlag(
    override val key: FlagKey = FlagKey.Tap2PayEnabled,
    override val defaultValue: Boolean = false,
    override val value: Boolean = defaultValue,
) : Setting<Boolean>
