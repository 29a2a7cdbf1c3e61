package app.core2

/**
 * Switches the remote (Splunk) log shipping on; off by default. Read from the flag service.
 */
data class ConfigFlagVariantD(
    override val key: FlagKey = ConfigFlagVariantDKey,
    override val defaultValue: Boolean = false,
    override val value: Boolean = defaultValue,
) : Setting<Boolean>

/**
 * The flag service holds no name for this flag in the code, so it is stored under its own name,
 * like the other flags in [FlagKey].
 */
data object ConfigFlagVariantDKey : FlagKey("ConfigFlagVariantD")
