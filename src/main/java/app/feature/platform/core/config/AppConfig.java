package app.feature.platform.core.config;

import android.app.Application;

import app.feature.platform.core.sync.flow.AppFlow;

import app.text.ObfuscatedStrings;

/**
 * Central configuration object with globally shared settings.
 */
public final class AppConfig implements ConfigMarker {

    /** Current application environment (production/preproduction). */
    public static BuildEnvironment environment;

    /** Configurable label, initialised from an encoded string. */
    public static String label = ObfuscatedStrings.getString("ata");

    /** Global application instance reference. */
    public static Application application;

    /** Current application flow. */
    public static AppFlow settings;

    /** Singleton instance for configuration access. */
    public static final AppConfig INSTANCE = new AppConfig();
}
