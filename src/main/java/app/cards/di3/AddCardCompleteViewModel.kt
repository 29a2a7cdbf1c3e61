package app.cards.di3

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.session.ui.RiskViewModel
import com.google.android.play.core.review.ReviewManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import wallet.samsungpay.SamsungWalletManager
import javax.inject.Inject

/**
 * The card-added screen's view model (AddCardCompleteFragment): the wallet app the screen links the
 * card to, closing the screen to show the card, and the store's in-app review once the screen is on
 * an activity.
 */
class AddCardCompleteViewModel @Inject constructor(
    private val reviewManager: ReviewManager,
    private val dispatcher: CoroutineDispatcher,
) : RiskViewModel() {

    /**
     * The package of the wallet app the added card can be opened in: Samsung Wallet where this
     * device can launch it; empty when there is no card or no such wallet.
     */
    fun getWalletPackageName(cardGuid: String?): String {
        val samsungWallet = SamsungWalletManager.SAMSUNG_WALLET_PACKAGE_NAME
        val launchable = mContext.packageManager.getLaunchIntentForPackage(samsungWallet) != null
        return if (cardGuid != null && launchable) samsungWallet else ""
    }

    /** Closes the card-added screen, back to where the card shows. */
    fun handleViewCardDetailsClick() {
        popBackStack.value = true
    }

    /** Asks the store for an in-app review on [activity]; without the store's answer nothing shows. */
    fun bindActivity(activity: Activity) {
        viewModelScope.launch {
            val reviewInfo = try {
                withContext(dispatcher) { reviewManager.requestReviewFlow().await() }
            } catch (e: Exception) {
                return@launch
            }
            reviewManager.launchReviewFlow(activity, reviewInfo)
        }
    }
}
