package app.wallet2

/**
 * Receives the outcome of adding a card to a wallet.
 */
interface ProvisioningListener {
    fun success()
    fun fail(errorString : String)
}
