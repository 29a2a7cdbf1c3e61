/*
 * Six methods at three severities, each with or without a Throwable.
 */
package io.sdk.logging;

/**
 * The flag SDK's logger.
 */
public interface Logger {
    void debug(String message);

    void debug(String message, Throwable t);

    void warn(String message);

    void warn(String message, Throwable t);

    void error(String message);

    void error(String message, Throwable t);
}
