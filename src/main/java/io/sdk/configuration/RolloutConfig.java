package io.sdk.configuration;

/**
 * Gives the environment (server addresses) the SDK runs against.
 */
public interface RolloutConfig {
    RolloutEnvironment getRolloutEnvironment();
}
