/*
 * Boolean setting for FlagKey.PromoBannerEnabled; an omitted value copies defaultValue, false.
 */
package app.core2

data class PromoBannerFlag(
    override val key: FlagKey = FlagKey.PromoBannerEnabled,
    override val defaultValue: Boolean = false,
    override val value: Boolean = defaultValue,
) : Setting<Boolean>
