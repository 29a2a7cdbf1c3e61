/*
 * Mixes provider and binding styles. The companion object holds @Provides methods for the
 * BitmapFileSaver, which gets the IO dispatcher, and for the Retrofit-created TenantApi. The
 * abstract class binds TransactionRepositoryImpl to TransactionRepository without a factory
 * method. Only that repository binding is singleton-scoped.
 */
package app.network.di

import android.content.Context
import app.common.di.IoDispatcher
import app.remote.api.TenantApi
import app.contactless.payment.BitmapFileSaver
import app.contactless.payment.BitmapPdfConverter
import app.core.network.repository.TransactionRepository
import app.factory.TransactionRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
abstract class TransactionModule {

    companion object {
        @Provides
        fun provideTransactionDatabase(
            @ApplicationContext context: Context,
            @IoDispatcher coroutineDispatcher: CoroutineDispatcher
        ): BitmapFileSaver {
            return BitmapPdfConverter(context, coroutineDispatcher)
        }

        @Provides
        fun provideTransactionApi(retrofit: Retrofit): TenantApi {
            return retrofit.create(TenantApi::class.java)
        }
    }


    @Binds
    @Singleton
    abstract fun bindTransactionRepository(
        transactionRepositoryImpl: TransactionRepositoryImpl
    ): TransactionRepository
}
