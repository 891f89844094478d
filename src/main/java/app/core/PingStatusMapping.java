package app.core;

import app.misc.ServiceMessageLookup;
import messages.ServiceMessage;

/**
 * Maps message ordinals to receiver actions: 1 starts, 2 stops.
 */
public abstract class PingStatusMapping {

    /**
     * Indexed by ServiceMessage ordinal. All other ordinals stay 0, meaning no action. A
     * NoSuchFieldError leaves its entry 0 instead of failing initialisation.
     */
    public static final int[] actionByOrdinal;

    static {
        int[] actions = new int[ServiceMessage.values().length];
        try {
            ServiceMessageLookup lookup = ServiceMessage.Companion;
            actions[5] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ServiceMessageLookup lookup = ServiceMessage.Companion;
            actions[12] = 2;
        } catch (NoSuchFieldError e) {}
        actionByOrdinal = actions;
    }

}
