/*
 * Boolean setting for FlagKey.SendGiftTabEnabled; value falls back to defaultValue, false.
 */
package app.core2

data class SendGiftTabFlag(
    override val key: FlagKey = FlagKey.SendGiftTabEnabled,
    override val defaultValue: Boolean = false,
    override val value: Boolean = defaultValue,
) : Setting<Boolean>
