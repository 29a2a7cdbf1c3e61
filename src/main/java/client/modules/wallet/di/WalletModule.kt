/*
 * Plain factory functions, not a Dagger module, build the Samsung Pay and Google wallet helpers;
 * the caller chains them. Each call constructs a new object.
 */
package client.modules.wallet.di

import android.content.Context
import com.samsung.android.sdk.samsungpay.v2.SamsungPay
import com.samsung.android.sdk.samsungpay.v2.card.CardManager
import wallet.deviceid.GoogleHelper
import wallet.deviceid.GoogleResponseListener
import wallet.samsungpay.SamsungWalletManager

/** The Samsung and Google wallet helpers. */
object WalletModule {

    fun provideSamsungPay(context: Context): SamsungPay = SamsungPay(context)

    fun provideCardManager(context: Context): CardManager = CardManager(context)

    /**
     * Takes the SamsungPay and CardManager that the two functions above make.
     */
    fun provideWallet(context: Context, samsungPay: SamsungPay, cardManager: CardManager): SamsungWalletManager =
        SamsungWalletManager(context, samsungPay, cardManager)

    /**
     * Each call builds a new helper. To get the listener for this same helper, pass this instance
     * to provideGoogleWalletManager.
     */
    fun provideGoogleWalletHelper(context: Context): GoogleHelper = GoogleHelper(context)

    /** The Google helper also receives the wallet's activity results. */
    fun provideGoogleWalletManager(googleWalletHelper: GoogleHelper): GoogleResponseListener = googleWalletHelper
}
