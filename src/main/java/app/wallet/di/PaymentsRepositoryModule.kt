/*
 * Binds GooglePayService to GooglePayServiceImpl, built on whatever PaymentsClient injection
 * supplies.
 */
package app.wallet.di

import app.pay.googlepay.GooglePayService
import app.pay.googlepay.GooglePayServiceImpl
import com.google.android.gms.wallet.PaymentsClient
import dagger.Module
import dagger.Provides

@Module
object PaymentsRepositoryModule {
    /**
     * Unscoped, so each request gets a fresh implementation.
     */
    @Provides
    fun provideGooglePayRepository(
        paymentsClient: PaymentsClient
    ): GooglePayService =
        GooglePayServiceImpl(paymentsClient)
}
