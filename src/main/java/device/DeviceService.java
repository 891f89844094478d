package device;

/**
 * The device-identity service the location dialog is given (a Koin singleton); the dialogs use
 * none of its members.
 */
public final class DeviceService {
}
