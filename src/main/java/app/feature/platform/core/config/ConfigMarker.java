package app.feature.platform.core.config;

/**
 * Marker interface for configuration holders.
 */
public interface ConfigMarker {
}
