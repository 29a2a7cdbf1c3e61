/*
 * Every caller gets the same static logger, and the level it checks is a volatile static, so a
 * setLevel call on one thread is seen by every logger call made afterwards.
 */
package io.sdk.logging;

import android.util.Log;

/**
 * Hands out the SDK's one logger, which writes to the Android log. The level is set by the SDK
 * options: at SILENT only errors are written, at VERBOSE everything.
 */
public final class LogFactory {
    public enum Level {
        SILENT,
        DEBUG,
        VERBOSE
    }

    private static final String TAG = "FlagSdk";

    /**
     * Debug and warn messages are written at any level other than SILENT; DEBUG and VERBOSE behave
     * the same here.
     */
    private static volatile Level level = Level.SILENT;

    private static final Logger LOGGER = new Logger() {
        @Override
        public void debug(String message) {
            if (level != Level.SILENT) {
                // String.valueOf writes a null message as "null".
                Log.d(TAG, String.valueOf(message));
            }
        }

        @Override
        public void debug(String message, Throwable t) {
            if (level != Level.SILENT) {
                Log.d(TAG, String.valueOf(message), t);
            }
        }

        @Override
        public void warn(String message) {
            if (level != Level.SILENT) {
                Log.w(TAG, String.valueOf(message));
            }
        }

        @Override
        public void warn(String message, Throwable t) {
            if (level != Level.SILENT) {
                Log.w(TAG, String.valueOf(message), t);
            }
        }

        @Override
        public void error(String message) {
            // Errors ignore the level and are always written.
            Log.e(TAG, String.valueOf(message));
        }

        @Override
        public void error(String message, Throwable t) {
            Log.e(TAG, String.valueOf(message), t);
        }
    };

    private LogFactory() {
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    public static void setLevel(Level newLevel) {
        level = newLevel;
    }
}
