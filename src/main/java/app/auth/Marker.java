package app.auth;

/**
 * Marker interface.
 */
public interface Marker {}
