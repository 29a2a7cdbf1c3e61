/*
 * Stand-in for the app's Google Wallet helper, which pushes cards to Google Wallet through Google's
 * TapAndPay SDK (play-services-tapandpay, which no registry serves). It stands for a Google Wallet on
 * this device that holds the cards pushed to it for the app's run (one set, whichever helper instance
 * is asked): a push keeps the card and reports success, and the wallet has no wallet information.
 * Each call answers its listener at once.
 */
package wallet.deviceid

import android.app.Activity
import android.content.Context
import app.wallet2.CardStatusListener
import app.wallet2.ProvisioningListener
import java.util.concurrent.ConcurrentHashMap
import payment.card.model.PaymentCard
import wallet.samsungpay.WalletInfoListener

class GoogleHelper(private val context: Context) : GoogleResponseListener {

    fun hasGoogleWallet(): Boolean = true

    /** The wallet keeps the card (by its GUID) and reports success. */
    fun provisionCard(listener: ProvisioningListener, activity: Activity, cardInfo: PaymentCard, payload: String) {
        walletCards += cardInfo.cardGuid
        listener.success()
    }

    fun getWalletInfo(activity: Activity, listener: WalletInfoListener) {
        listener.fail(WalletInfoListener.FailureType.WALLET_ID)
    }

    /** Answers from the cards the wallet holds. */
    fun isCardAlreadyAddedToGoogleWallet(cardInfo: PaymentCard, listener: CardStatusListener) {
        listener.onCardStatusCheckSuccess(cardInfo.cardGuid in walletCards)
    }

    private companion object {
        /** The GUIDs of the cards pushed to the wallet in this run. */
        val walletCards: MutableSet<String> = ConcurrentHashMap.newKeySet()
    }
}
