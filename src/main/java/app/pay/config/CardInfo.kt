/*
 * Bundles a card's assurance flags, billing address and card network name.
 */
package app.pay.config

data class CardInfo(
    val assuranceDetails: AssuranceDetails,
    val billingAddress: PostalAddress,
    val cardNetwork: String
)
