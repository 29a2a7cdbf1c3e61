/*
 * Boolean setting for FlagKey.PurchaseFlowEnabled, off unless a value is passed.
 */
package app.core2

data class PurchaseFlowFlag(
    override val key: FlagKey = FlagKey.PurchaseFlowEnabled,
    override val defaultValue: Boolean = false,
    override val value: Boolean = defaultValue,
) : Setting<Boolean>
