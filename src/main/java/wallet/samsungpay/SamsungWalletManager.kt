/*
 * Wraps the Samsung Pay SDK to check whether the wallet app is installed, whether a given payment
 * card is already in the wallet, to add a card from a payload, and to read wallet ids. The card
 * check runs in two asynchronous steps: isCardAlreadyAddedToSamsungWallet asks for the SDK status,
 * and only status 2 goes on to fetchCardStatus, which lists the cards and matches them with
 * containsCard. Answers go back through CardStatusListener. Because the class is a singleton, the
 * hasShown flags persist across calls, so each failure message is delivered once until a ready
 * status clears three of them.
 */
package wallet.samsungpay

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import app.text.ObfuscatedStrings
import common.util.safeEquals
import com.samsung.android.sdk.samsungpay.v2.SamsungPay
import com.samsung.android.sdk.samsungpay.v2.StatusListener
import com.samsung.android.sdk.samsungpay.v2.card.AddCardInfo
import com.samsung.android.sdk.samsungpay.v2.card.AddCardListener
import com.samsung.android.sdk.samsungpay.v2.card.Card
import com.samsung.android.sdk.samsungpay.v2.card.CardManager
import com.samsung.android.sdk.samsungpay.v2.card.GetCardListener
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import payment.card.model.PaymentCard
import payment.card.model.CardNetwork
import app.wallet2.CardStatusListener
import app.wallet2.ProvisioningListener

@Singleton
class SamsungWalletManager @Inject constructor(
    val context: Context,
    private val samsungPay: SamsungPay,
    private val cardManager: CardManager
) {

    /**
     * Guards the generic failure message for both the status query and the card listing;
     * resetErrorFlags does not clear it, so once set it stays set for the life of this instance.
     */
    private var hasShownFailureError: Boolean = false
    private var hasShownNotSupportedError: Boolean = false
    private var hasShownNotReadyError: Boolean = false
    private var hasShownNotAllowedTemporallyError: Boolean = false

    /**
     * Runs only on status 2, so after the wallet has been ready once, the not-ready, not-allowed
     * and not-supported messages can be sent again.
     */
    private fun resetErrorFlags() {
        hasShownNotSupportedError = false
        hasShownNotReadyError = false
        hasShownNotAllowedTemporallyError = false
    }

    companion object {
        private val BHN_ISSUER_NAME = ObfuscatedStrings.getString("q6wt")
        private val BHN_CARD_TYPE = ObfuscatedStrings.getString("q6w2")
        @JvmField
        val SAMSUNG_WALLET_PACKAGE_NAME = ObfuscatedStrings.getString("q6w5")
    }

    /**
     * Returns true when PackageManager resolves the package named by the q6wI key and false on
     * NameNotFoundException; any other exception from the lookup propagates to the caller.
     */
    fun hasSamsungWallet(): Boolean {
        val samsungWalletPackageName = ObfuscatedStrings.getString("q6wI")
      return  try {
            // From API 33 the PackageInfoFlags overload is used; older releases take the plain int
            // flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getPackageInfo(
                    samsungWalletPackageName,
                    PackageManager.PackageInfoFlags.of(PackageManager.GET_ACTIVITIES.toLong())
                )
            } else {
                context.packageManager.getPackageInfo(samsungWalletPackageName, PackageManager.GET_ACTIVITIES)
            }
            true
        } catch (e: PackageManager.NameNotFoundException) {
          false
        }
    }


 /**
  * Each of the three ids falls back to the same q6wz string when the bundle has no value for its
  * key, so the WalletInfo fields are never null.
  */
 private fun parseWalletInfo(walletInfoBundle: Bundle): WalletInfo {
        val walletId = walletInfoBundle.getString(
            ObfuscatedStrings.getString("q6wB")
        ) ?: ObfuscatedStrings.getString("q6wz")
        val walletUserId = walletInfoBundle.getString(
            ObfuscatedStrings.getString("q6wi")
        ) ?: ObfuscatedStrings.getString("q6wz")
        val deviceId = walletInfoBundle.getString(ObfuscatedStrings.getString("q6wO")) ?: ObfuscatedStrings.getString("q6wz")
        return WalletInfo(
            deviceId,
            walletId,
            walletUserId
        )
    }


    /**
     * The result arrives later on walletStatusListener, either as onCardStatusCheckSuccess from
     * fetchCardStatus or as onCardStatusCheckFailure carrying a message.
     */
    fun isCardAlreadyAddedToSamsungWallet(
        cardInfo: PaymentCard,
        walletStatusListener: CardStatusListener
    ) {
        samsungPay.getSamsungPayStatus(object : StatusListener {
            override fun onSuccess(status: Int, statusExtra: Bundle) {
                // A status outside 0 to 3 matches no branch, so the listener gets no callback at
                // all.
                when (status) {
                    1 -> {
                        // While the status stays 1, repeated checks send this message only once,
                        // because the flag is cleared only by status 2.
                        if (!hasShownNotReadyError) {
                            walletStatusListener.onCardStatusCheckFailure(ObfuscatedStrings.getString("q6wY"))
                            hasShownNotReadyError = true
                        }
                    }
                    // Only this branch lists the cards; every other status ends the check here.
                    2 -> {
                        resetErrorFlags() // Reset error flags when ready
                        fetchCardStatus(cardInfo, walletStatusListener)
                    }
                    3 -> {
                        if (!hasShownNotAllowedTemporallyError) {
                            walletStatusListener.onCardStatusCheckFailure(ObfuscatedStrings.getString("q6wf"))
                            hasShownNotAllowedTemporallyError = true
                        }
                    }
                    0 -> {
                        if (!hasShownNotSupportedError) {
                            walletStatusListener.onCardStatusCheckFailure(ObfuscatedStrings.getString("q6wL"))
                            hasShownNotSupportedError = true
                        }
                    }
                }
            }

            override fun onFail(errCode: Int, statusExtra: Bundle) {
                if (!hasShownFailureError) {
                    walletStatusListener.onCardStatusCheckFailure(ObfuscatedStrings.getString("q6wm"))
                    hasShownFailureError = true
                }
            }
        })
    }

    private fun fetchCardStatus(
        cardInfo: PaymentCard,
        walletStatusListener: CardStatusListener
    ) {
        // The listing result is reported on the same listener that the status check used.
        cardManager.getAllCards(null, object : GetCardListener {
            override fun onSuccess(cards: List<Card>) {
                // With an empty list the check answers false at once, without calling
                // containsCard.
                if (cards.isEmpty()) {
                    walletStatusListener.onCardStatusCheckSuccess(false)
                    return
                }
                val cardExists = containsCard(cardInfo, cards)
                if (cardExists) {
                    walletStatusListener.onCardStatusCheckSuccess(true)
                } else {
                    walletStatusListener.onCardStatusCheckSuccess(false)
                }
            }

            override fun onFail(status: Int, extraData: Bundle?) {
                val failureMessage = ObfuscatedStrings.getString("q6wC")
                if (!hasShownFailureError) {
                    // extraData is nullable, so the string template appends the text null when the
                    // SDK sends no bundle.
                    walletStatusListener.onCardStatusCheckFailure("$failureMessage$extraData")
                    hasShownFailureError = true
                }
            }
        })
    }

    /**
     * Returns true at the first wallet card whose last four digits equal cardLastFour, whose
     * lowercased issuer name contains the q6wW string and whose lowercased brand equals the q6wF
     * string. It returns false when no card matches.
     */
    fun containsCard(
        cardInfo: PaymentCard,
        cards: List<Card>
    ): Boolean {
        for (card in cards) {
           // Each Bundle lookup falls back to the q6wu string when its key is missing.
           val lastFourDigits = card.cardInfo.getString(ObfuscatedStrings.getString("q6w7"), ObfuscatedStrings.getString("q6wu"))
            val issuerName = card.cardInfo.getString(ObfuscatedStrings.getString("q6wM"), ObfuscatedStrings.getString("q6wu"))
            val cardBrand = card.cardInfo.getString(ObfuscatedStrings.getString("q6wT"), ObfuscatedStrings.getString("q6wu"))



            // The && chain is short-circuited, so the issuer and brand tests run only when the
            // last four digits match. Lowercasing uses the default locale.
            if (cardInfo.cardLastFour.safeEquals( lastFourDigits)
                && issuerName!!.lowercase(Locale.getDefault()).contains(ObfuscatedStrings.getString("q6wW"))
                && cardBrand!!.lowercase(Locale.getDefault()).safeEquals(ObfuscatedStrings.getString("q6wF"))
            ) {
                return true
            }
        }
        return false
    }


    fun addCard(
        listener: ProvisioningListener,
        cardPayload: String,
        cardNetwork: CardNetwork?,
    ) {
        val tokenProfile = ObfuscatedStrings.getString("q6wk")

        // A null cardNetwork, or any network other than MASTERCARD, takes the q6ws brand string.
        val cardBrand = if(cardNetwork == CardNetwork.MASTERCARD) ObfuscatedStrings.getString("q6we") else ObfuscatedStrings.getString("q6ws")
        val cardInfo = Bundle()

        // The payload is the only entry in the bundle handed to AddCardInfo.
        cardInfo.putString(ObfuscatedStrings.getString("q6wx"), cardPayload)

        val cardInfoToAdd = AddCardInfo(
            tokenProfile, cardBrand, cardInfo
        )

        cardManager.addCard(cardInfoToAdd, object : AddCardListener {
            override fun onSuccess(status: Int, extraData: Card) {
                listener.success()
            }

            override fun onFail(errorCode: Int, errorData: Bundle?) {
                // An unknown code gives null, which orEmpty turns into an empty string; ifEmpty
                // then substitutes the q6wV text, so fail always gets a non-empty message.
                val errorCodeName = SpayErrorCodes.getErrorCodeName(context,errorCode).orEmpty()
                listener.fail(errorCodeName.ifEmpty { ObfuscatedStrings.getString("q6wV") })
            }

            // Progress updates are ignored, so the listener hears only success or fail.
            override fun onProgress(currentCount: Int, totalCount: Int, extraData: Bundle) {
            }
        })
    }

    /**
     * Requests three info codes. Any failure is reported as WALLET_ID, whatever errorCode the SDK
     * gives.
     */
    fun getWalletInfo(listener: WalletInfoListener) {
        val infoCodes = ArrayList<String>()
        infoCodes.add(ObfuscatedStrings.getString("q6wb"))
        infoCodes.add(ObfuscatedStrings.getString("q6wR"))
        infoCodes.add(ObfuscatedStrings.getString("q6wD"))

        samsungPay.getWalletInfo(infoCodes, object : StatusListener {
            override fun onSuccess(status: Int, data: Bundle) {
                val walletInfo = parseWalletInfo(data)
                listener.walletInfo(walletInfo)
            }
            override fun onFail(errorCode: Int, data: Bundle?) {
                listener.fail(WalletInfoListener.FailureType.WALLET_ID)
            }
        })
    }
}
