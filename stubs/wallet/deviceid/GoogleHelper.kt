/*
 * Stand-in for the app's Google Wallet helper, which pushes cards to Google Wallet through Google's
 * TapAndPay SDK (play-services-tapandpay, which no registry serves). Google Wallet is an outside
 * service that this machine does not have: there is no wallet, no card is in it, none can be added,
 * and it has no wallet information; each call answers its listener at once.
 */
package wallet.deviceid

import android.app.Activity
import android.content.Context
import app.wallet2.CardStatusListener
import app.wallet2.ProvisioningListener
import payment.card.model.PaymentCard
import wallet.samsungpay.FailureReasons
import wallet.samsungpay.WalletInfoListener

class GoogleHelper(private val context: Context) : GoogleResponseListener {

    fun hasGoogleWallet(): Boolean = false

    /** The push-provisioning sheet can't open: it reports the user's cancel. */
    fun provisionCard(listener: ProvisioningListener, activity: Activity, cardInfo: PaymentCard, payload: String) {
        listener.fail(FailureReasons.GOOGLE_CANCEL)
    }

    fun getWalletInfo(activity: Activity, listener: WalletInfoListener) {
        listener.fail(WalletInfoListener.FailureType.WALLET_ID)
    }

    /** The wallet's token list can't be read. */
    fun isCardAlreadyAddedToGoogleWallet(cardInfo: PaymentCard, listener: CardStatusListener) {
        listener.onCardStatusCheckFailure(FailureReasons.CARD_INFO_FAIL)
    }
}
