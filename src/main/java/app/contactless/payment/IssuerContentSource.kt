/*
 * Declares a suspending lookup by BIN that may return no issuer disclosure.
 */
package app.contactless.payment

import payment.card.model.IssuerDisclosure

interface IssuerContentSource {
    suspend operator fun invoke(bin: String): IssuerDisclosure?
}
