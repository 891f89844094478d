package app.service;

/**
 * Knows which server the app is connected to.
 */
public final class ConnectionService {
}
