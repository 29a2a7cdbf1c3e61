package io.sdk.errors;

/**
 * Which piece of app-supplied code failed, as passed to the app's error handler.
 */
public enum ErrorCategory {
    ConfigurationFetchedHandler,
    ImpressionHandler,
    CustomPropertyGenerator
}
