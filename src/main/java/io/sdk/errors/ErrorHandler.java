package io.sdk.errors;

/**
 * Set by the app to hear about failures in the code it handed to the SDK.
 */
public interface ErrorHandler {
    void onError(ErrorCategory source, Throwable error);
}
