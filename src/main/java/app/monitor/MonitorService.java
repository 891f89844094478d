package app.monitor;

/**
 * Watches the connection for the service coordinator.
 */
public final class MonitorService {
}
