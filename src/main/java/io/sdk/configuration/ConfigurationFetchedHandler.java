package io.sdk.configuration;

/**
 * The app's callback after every configuration fetch, successful or not.
 */
public interface ConfigurationFetchedHandler {
    void onConfigurationFetched(FetchResult result);
}
