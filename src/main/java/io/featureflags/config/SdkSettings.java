package io.featureflags.config;

import io.sdk.configuration.RolloutConfig;

/**
 * The settings of one SDK setup: the app key, the environment and whether configuration caching
 * is turned off.
 */
public interface SdkSettings extends RolloutConfig {
    String getRoxKey();

    boolean isCachingDisabled();
}
