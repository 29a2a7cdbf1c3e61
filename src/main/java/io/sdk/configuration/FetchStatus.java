package io.sdk.configuration;

/**
 * The outcome of a configuration fetch.
 */
public enum FetchStatus {
    AppliedFromLocalStorage,
    AppliedFromNetwork,
    /** The fetched configuration is the one already applied. */
    AppliedSameConfiguration,
    ErrorFetchedFailed
}
