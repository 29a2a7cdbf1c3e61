/*
 * Supplies the Google Pay objects to dependency injection. The payments client is built from the
 * application context, using the environment in GooglePayConfig. The payment service wraps a
 * GooglePayService and the IO dispatcher, so Google Pay work runs off the caller's thread.
 */
package app.wallet.di

import android.content.Context
import app.common.di.IoDispatcher
import app.pay.config.GooglePayConfig
import app.pay.googlepay.GooglePayService
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import payment.service.GooglePayHandlerImpl
import payment.service.PaymentService

@Module
object PaymentsModule {

    /**
     * Create the [PaymentsClient] required to interact with the Google Pay APIs
     */
    @Provides
    fun createPaymentsClient(
        @ApplicationContext context: Context
    ): PaymentsClient =
        Wallet.getPaymentsClient(
            context,
            Wallet.WalletOptions.Builder()
                .setEnvironment(GooglePayConfig.PAYMENTS_ENVIRONMENT)
                .build()
        )

    /**
     * Singleton, so every consumer of PaymentService shares one handler and its dispatcher.
     */
    @Provides
    @Singleton
    fun providePaymentService(
        googlePayRepository: GooglePayService,
        @IoDispatcher coroutineDispatcher: CoroutineDispatcher
    ): PaymentService =
        GooglePayHandlerImpl(googlePayRepository, coroutineDispatcher)
}
