package io.sdk.network;

import io.sdk.configuration.RolloutConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The SDK's HTTP clients. All share one connection pool; the push client never times out a read,
 * because a server-sent-event stream stays open.
 */
public class ClientProvider {
    private static final OkHttpClient BASE = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public ClientProvider(RolloutConfig config) {}

    public OkHttpClient configurationClient() {
        return BASE;
    }

    public OkHttpClient analyticsClient() {
        return BASE;
    }

    public OkHttpClient pushClient() {
        return BASE.newBuilder().readTimeout(0, TimeUnit.MILLISECONDS).build();
    }
}
