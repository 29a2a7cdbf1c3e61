/*
 * Boolean setting for FlagKey.CountryDetection, on by default; pass value to override.
 */
package app.core2

data class CountryDetectionFlag(
    override val key: FlagKey = FlagKey.CountryDetection,
    override val defaultValue: Boolean = true,
    override val value: Boolean = defaultValue,
) : Setting<Boolean>
