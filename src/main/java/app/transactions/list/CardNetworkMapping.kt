/*
 * Maps a card network to its dispute form option; every network other than Mastercard and Visa
 * maps to the unknown option.
 */
package app.transactions.list

import app.statement.DisputeFormOption
import payment.card.model.CardNetwork

internal fun CardNetwork.toDisputeCardType() = when (this) {
    CardNetwork.MASTERCARD -> DisputeFormOption.DISPUTE_MASTERCARD
    CardNetwork.VISA -> DisputeFormOption.DISPUTE_VISA
    else -> DisputeFormOption.DISPUTE_UNKNOWN
}
