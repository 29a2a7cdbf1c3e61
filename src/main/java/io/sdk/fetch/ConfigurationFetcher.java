/*
 * Runs on the caller's thread, and every outcome reaches the caller as exactly one FetchCallback
 * call, except that fetchCacheConfiguration stays silent when caching is off or nothing is stored.
 * lastAppliedJson is shared by both paths. After a cached configuration is applied, a network
 * download with identical text is reported as AppliedSameConfiguration. Only a parsed network
 * configuration is written to the cache, so an unreadable body never replaces the last good copy.
 */
package io.sdk.fetch;

import io.sdk.configuration.FetchError;
import io.sdk.configuration.FetchStatus;
import io.sdk.io.CacheStore;
import io.sdk.logging.LogFactory;
import io.sdk.network.ConfigurationRequest;

import java.io.IOException;

import org.json.JSONException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads configurations and keeps the last good one (its JSON text) in a cache store, from
 * which fetchCacheConfiguration applies it at the next start. Calls run on the caller's thread.
 */
public class ConfigurationFetcher {

    public interface FetchCallback {
        /** The request could not be made (no address, I/O failure). */
        void onError(Throwable exception, FetchError reason);

        /** The server answered with an error status. */
        void onFailure(Response response, FetchError reason);

        /**
         * fromCache reflects the request's target, the CDN or the API; local storage is signalled
         * by the AppliedFromLocalStorage status.
         */
        void onFetched(Configuration configuration, boolean fromCache, FetchStatus status);

        /** The server answered with success, but the body is not a configuration. */
        void onSuccessWithFailureResult(Response response);
    }

    private final OkHttpClient client;
    private final CacheStore<String> cache;
    private final boolean cachingDisabled;
    /**
     * Volatile, because the network and cache paths may run on different threads.
     */
    private volatile String lastAppliedJson;

    public ConfigurationFetcher(OkHttpClient client, CacheStore<String> cache, boolean cachingDisabled) {
        this.client = client;
        this.cache = cache;
        this.cachingDisabled = cachingDisabled;
    }

    public void fetch(ConfigurationRequest request, FetchCallback callback) {
        if (request.getUrl() == null) {
            callback.onError(new IOException("No configuration address"), FetchError.NoUrl);
            return;
        }
        Response response;
        try {
            response = client.newCall(new Request.Builder().url(request.getUrl()).get().build()).execute();
        } catch (IOException | IllegalArgumentException e) {
            callback.onError(e, FetchError.NetworkError);
            return;
        }
        try {
            if (!response.isSuccessful()) {
                // The response is closed in the finally block once the callback returns, so
                // onFailure must read anything it needs before returning.
                callback.onFailure(response, FetchError.NetworkError);
                return;
            }
            ResponseBody body = response.body();
            String json = body == null ? null : body.string();
            Configuration configuration;
            try {
                // An empty or missing body counts the same as one that does not parse.
                configuration = json == null || json.isEmpty() ? null : Configuration.fromJson(json);
            } catch (JSONException | RuntimeException e) {
                LogFactory.getLogger().debug("Configuration not understood", e);
                configuration = null;
            }
            if (configuration == null) {
                callback.onSuccessWithFailureResult(response);
                return;
            }
            // The comparison is exact text equality, so a reformatted but equivalent body counts
            // as a new configuration.
            FetchStatus status = json.equals(lastAppliedJson) ? FetchStatus.AppliedSameConfiguration
                    : FetchStatus.AppliedFromNetwork;
            lastAppliedJson = json;
            if (!cachingDisabled) {
                // The cache is written before the callback, so the stored copy is current even if
                // the callback throws.
                cache.write(json);
            }
            callback.onFetched(configuration, request.isFromCache(), status);
        } catch (IOException e) {
            // Reached when reading the body fails.
            callback.onError(e, FetchError.NetworkError);
        } finally {
            response.close();
        }
    }

    /**
     * Applies the stored configuration, if there is one. Nothing stored means no callback.
     */
    public void fetchCacheConfiguration(FetchCallback callback) {
        if (cachingDisabled) {
            return;
        }
        String json = cache.read();
        if (json == null) {
            return;
        }
        Configuration configuration;
        try {
            configuration = Configuration.fromJson(json);
        } catch (JSONException | RuntimeException e) {
            // The unreadable copy is deleted, so the next start does not fail on it again.
            cache.remove();
            callback.onError(e, FetchError.CorruptedJson);
            return;
        }
        // Recording the cached text lets a following identical download be recognised as the same
        // configuration.
        lastAppliedJson = json;
        callback.onFetched(configuration, true, FetchStatus.AppliedFromLocalStorage);
    }
}
