/*
 * Writes debug messages under one fixed tag, through the New Relic log wrapper, only while the
 * shared atomic enabled flag is set; otherwise log does nothing.
 */
package co.ixbenia.captcha;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.concurrent.atomic.AtomicBoolean;

import static app.text.ObfuscatedStrings.getString;

/**
 * Displays messages if debug mode is enabled.
 */
class DebugLogger {

    static AtomicBoolean enabled = new AtomicBoolean(false);

    static void log(String msg) {
        if (enabled.get()) {
            LogInstrumentation.d(getString("a8az"), msg);
        }
    }

}
