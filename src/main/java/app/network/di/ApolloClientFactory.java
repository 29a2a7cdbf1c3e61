/*
 * Builds an ApolloClient each time one is requested. It takes a Context and an OkHttpClient from
 * its two providers and passes them to NetworkModule.INSTANCE.provideApolloClient. The class keeps
 * no cached client, so any reuse of a single instance has to be set up where this factory is wired
 * in.
 */
package app.network.di;

import android.content.Context;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ApolloClientFactory implements Factory<ApolloClient> {
    private final Provider<Context> contextProvider;
    private final Provider<OkHttpClient> clientProvider;

    private ApolloClientFactory(Provider<Context> provider, Provider<OkHttpClient> provider2) {
        this.contextProvider = provider;
        this.clientProvider = provider2;
    }

    public static ApolloClientFactory create(Provider<Context> provider, Provider<OkHttpClient> provider2) {
        return new ApolloClientFactory(provider, provider2);
    }

    public static ApolloClient provideApolloClient(Context context, OkHttpClient okHttpClient) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so callers never receive a null client from this path.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApolloClient(context, okHttpClient));
    }

    @Override
    public ApolloClient get() {
        // Both providers are resolved on every call, the Context first and then the OkHttpClient.
        return provideApolloClient(this.contextProvider.get(), this.clientProvider.get());
    }
}
