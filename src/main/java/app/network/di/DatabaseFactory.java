/*
 * Builds a BitmapFileSaver by passing a Context and a CoroutineDispatcher, both taken from
 * providers, to TransactionModule.Companion.provideTransactionDatabase. Because the module is
 * reached through Companion, the call goes to a static-like companion object rather than to a
 * module instance. Each get() resolves both providers again and returns the module's result.
 */
package app.network.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.contactless.payment.BitmapFileSaver;

/**
 * Supplies BitmapFileSaver from TransactionModule.Companion.provideTransactionDatabase, which needs both a
 * Context and a CoroutineDispatcher.
 */
public final class DatabaseFactory implements Factory<BitmapFileSaver> {
    private final Provider<Context> contextProvider;
    private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

    private DatabaseFactory(Provider<Context> provider, Provider<CoroutineDispatcher> provider2) {
        this.contextProvider = provider;
        this.coroutineDispatcherProvider = provider2;
    }

    public static DatabaseFactory create(Provider<Context> provider, Provider<CoroutineDispatcher> provider2) {
        return new DatabaseFactory(provider, provider2);
    }

    public static BitmapFileSaver provideDatabase(Context context, CoroutineDispatcher coroutineDispatcher) {
        // checkNotNullFromProvides turns a null module result into a NullPointerException, so a
        // missing database object fails here at injection.
        return Preconditions.checkNotNullFromProvides(TransactionModule.Companion.provideTransactionDatabase(context, coroutineDispatcher));
    }

    @Override
    public BitmapFileSaver get() {
        // The Context is fetched before the dispatcher, in the same order as provideDatabase's
        // parameters.
        return provideDatabase(this.contextProvider.get(), this.coroutineDispatcherProvider.get());
    }
}
