package io.sdk.configuration;

import io.sdk.config.ConfigResolver;

/**
 * The SDK's own impression sink (FlagImpressionAnalytics), handed to the experiment manager as its
 * resolver.
 */
public interface ImpressionListener extends ConfigResolver {
}
