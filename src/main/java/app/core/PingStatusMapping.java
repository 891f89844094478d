package app.core;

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
            actions[ServiceMessage.MSG_STATE_START_SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actions[ServiceMessage.MSG_STATE_STOP_SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        actionByOrdinal = actions;
    }

}
