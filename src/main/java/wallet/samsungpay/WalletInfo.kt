/*
 * Holds the device, wallet and wallet-user ids read from the wallet-info bundle.
 */
package wallet.samsungpay

data class WalletInfo(
    val deviceId: String,
    val walletId: String,
    val walletUserId: String
)
