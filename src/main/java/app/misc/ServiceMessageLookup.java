package app.misc;

import messages.ServiceMessage;

/**
 * The companion of ServiceMessage (ServiceMessage.Companion): the message with a given value.
 */
public final class ServiceMessageLookup {
    public static ServiceMessage fromValue(int value) {
        return ServiceMessage.fromValue(value);
    }
}
