package io.sdk.fetch;

/**
 * Told when the SDK has finished its setup.
 */
public interface SdkListener {
    void onSetupCompleted();
}
