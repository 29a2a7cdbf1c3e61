/*
 * Holds amount limits; fixedAmount is nullable, while min and max are integers.
 */
package app.offers

data class AmountConfig(
    val fixedAmount: Double?,
    val isVariable: Boolean,
    val maxAmount: Int,
    val minAmount: Int
)
