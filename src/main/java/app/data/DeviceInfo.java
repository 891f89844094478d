package app.data;

/**
 * This device as it registers with the backend: its id and a description of the hardware.
 */
public final class DeviceInfo {
    public final String id;
    public final String description;

    public DeviceInfo(String id, String description) {
        this.id = id;
        this.description = description;
    }
}
