package io.sdk.configuration;

/**
 * Why a configuration fetch failed.
 */
public enum FetchError {
    /** The request failed or the server answered with an error status. */
    NetworkError,
    /** The answer was not a configuration. */
    CorruptedJson,
    /** No address is configured for the request. */
    NoUrl
}
