package app.auth.session2;

/**
 * Marker interface with no members.
 */
public interface ErrorMarker {}
