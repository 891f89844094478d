package app.core;

import app.lookup.MessageTypeLookup;
import app.message.MessageType;

/**
 * Maps message type ordinals to receiver actions: 1 starts, 2 stops.
 */
public abstract class PingStatusMapping {

    /**
     * Indexed by MessageType ordinal. All other ordinals stay 0, meaning no action. A
     * NoSuchFieldError leaves its entry 0 instead of failing initialisation.
     */
    public static final int[] actionByOrdinal;

    static {
        int[] actions = new int[MessageType.values().length];
        try {
            MessageTypeLookup lookup = MessageType.lookup;
            actions[5] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            MessageTypeLookup lookup = MessageType.lookup;
            actions[12] = 2;
        } catch (NoSuchFieldError e) {}
        actionByOrdinal = actions;
    }

}
