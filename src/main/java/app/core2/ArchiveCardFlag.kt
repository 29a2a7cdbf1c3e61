/*
 * Boolean setting for FlagKey.ArchiveCardEnabled, off unless a value is passed.
 */
package app.core2

data class ArchiveCardFlag(
    override val key: FlagKey = FlagKey.ArchiveCardEnabled,
    override val defaultValue: Boolean = false,
    override val value: Boolean = defaultValue,
) : Setting<Boolean>
