package io.sdk.configuration;

import java.util.Date;

/**
 * What the app's configuration-fetched handler receives after each fetch.
 */
public class FetchResult {
    private final FetchStatus fetcherStatus;
    private final boolean fromCache;

    public FetchResult(FetchStatus fetcherStatus, Date creationDate, boolean fromCache, FetchError errorDetails) {
        this.fetcherStatus = fetcherStatus;
        this.fromCache = fromCache;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    /**
     * True when a configuration other than the one in force was applied, so flag values may have
     * changed.
     */
    public boolean hasChanges() {
        return fetcherStatus == FetchStatus.AppliedFromNetwork
                || fetcherStatus == FetchStatus.AppliedFromLocalStorage;
    }
}
