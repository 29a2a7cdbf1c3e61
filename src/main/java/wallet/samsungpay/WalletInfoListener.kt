package wallet.samsungpay

/** Answers a wallet's information request (Samsung or Google): the wallet's ids, or why not. */
interface WalletInfoListener {
    fun walletInfo(walletInfo: WalletInfo)
    fun fail(failureType: FailureType)

    enum class FailureType {
        WALLET_ID,
    }
}
