package app.data;

/**
 * This device as the backend knows it.
 */
public final class DeviceRepository {
}
