/*
 * Gives one injected entry point to the Samsung and Google wallet helpers. Each method passes its
 * call to one helper. Availability checks return a Boolean directly, while provisioning,
 * wallet-info and card-status results arrive later through the listener the caller passes in.
 * Google calls also need an Activity.
 */
package app.wallet2

import android.app.Activity
import payment.card.model.PaymentCard
import wallet.deviceid.GoogleHelper
import wallet.samsungpay.SamsungWalletManager
import wallet.samsungpay.WalletInfoListener
import javax.inject.Inject
import javax.inject.Singleton

/**
 * As a singleton, one instance and its two helpers are shared by all injection sites.
 */
@Singleton
class WalletManager @Inject
constructor(private val samsungWalletHelper: SamsungWalletManager,
            private val googleWalletHelper: GoogleHelper) {

    // Only the card's network is passed to the Samsung helper, not the whole card. Note that the
    // parameter order differs from addCardToGoogleWallet.
    fun addCardToSamsungWallet(listener: ProvisioningListener, payload : String, cardInfo: PaymentCard){
        samsungWalletHelper.addCard(listener, payload, cardInfo.cardNetwork)
    }

    fun addCardToGoogleWallet(provisioningListener: ProvisioningListener, activity: Activity, cardInfo: PaymentCard, payload : String){
        googleWalletHelper.provisionCard(provisioningListener, activity, cardInfo, payload)
    }

    fun getSamsungWalletInfo(walletInfoListener: WalletInfoListener){
        samsungWalletHelper.getWalletInfo(walletInfoListener)
    }

    fun getGoogleWalletInfo(activity:Activity, walletInfoListener: WalletInfoListener){
        googleWalletHelper.getWalletInfo(activity, walletInfoListener)
    }

    fun isSamsungWalletAvailable() : Boolean{
        return samsungWalletHelper.hasSamsungWallet()
    }

    fun isGoogleWalletAvailable() : Boolean{
        return googleWalletHelper.hasGoogleWallet()
    }

    // The answer arrives through walletStatusListener, as success with a Boolean or as failure
    // with an error string.
    fun isCardAddedToSamsungWallet(cardInfo : PaymentCard, walletStatusListener: CardStatusListener){
        samsungWalletHelper.isCardAlreadyAddedToSamsungWallet(cardInfo, walletStatusListener)
    }

    fun isCardAlreadyAddedToGoogleWallet(cardInfo : PaymentCard, walletStatusListener: CardStatusListener){
        googleWalletHelper.isCardAlreadyAddedToGoogleWallet(cardInfo, walletStatusListener)
    }

}
