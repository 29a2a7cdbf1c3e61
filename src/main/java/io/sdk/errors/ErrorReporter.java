package io.sdk.errors;

/**
 * Reports failures of app-supplied code to the app's error handler, when one is set.
 */
public interface ErrorReporter {
    void invoke(ErrorCategory source, Throwable error);

    void setHandler(ErrorHandler handler);
}
