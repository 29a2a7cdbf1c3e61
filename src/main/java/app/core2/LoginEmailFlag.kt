/*
 * Boolean setting on the LoginEmailEnabled key whose value falls back to defaultValue, false.
 */
package app.core2

data class LoginEmailFlag(
    override val key: FlagKey = FlagKey.LoginEmailEnabled,
    override val defaultValue: Boolean = false,
    override val value: Boolean = defaultValue,
) : Setting<Boolean>
