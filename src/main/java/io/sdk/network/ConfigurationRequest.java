package io.sdk.network;

/**
 * One configuration download: the full address and whether it goes to the CDN cache (fromCache)
 * or to the API.
 */
public class ConfigurationRequest {
    private final String url;
    private final boolean fromCache;

    public ConfigurationRequest(String url, boolean fromCache) {
        this.url = url;
        this.fromCache = fromCache;
    }

    /**
     * @return the address, or null when the environment has none for this kind of request.
     */
    public String getUrl() {
        return url;
    }

    public boolean isFromCache() {
        return fromCache;
    }
}
