/*
 * Bundles a requestor, a card, a wallet type and optional wallet info.
 */
package app.wallet2

import payment.card.model.PaymentCard
import wallet.samsungpay.WalletInfo

data class WalletRequest(val requestor: String, val cardInfo: PaymentCard, val walletType: String, val walletInfo: WalletInfo?)
