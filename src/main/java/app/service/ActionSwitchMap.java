package app.service;

import messages.ServiceMessage;

// Maps message ordinals to the case numbers used by the tile receiver
public abstract class ActionSwitchMap {
    /**
     * Indexed by ServiceMessage ordinal. Slots not assigned below stay 0, which matches no case in
     * the receiver's switch, so those messages fall to its default.
     */
    public static final int[] $SwitchMap$messages$ServiceMessage;

    static {
        int[] map = new int[ServiceMessage.values().length];
        // Each slot has its own guard, so a NoSuchFieldError leaves only that slot at 0.
        try {
            map[ServiceMessage.MSG_STATE_STARTING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ServiceMessage.MSG_STATE_RECONNECTING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ServiceMessage.MSG_STATE_AUTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ServiceMessage.MSG_STATE_NO_NETWORK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ServiceMessage.MSG_STATE_RUNNING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[ServiceMessage.MSG_STATE_START_SUCCESS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[ServiceMessage.MSG_STATE_DISCONNECTED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[ServiceMessage.MSG_STATE_STOP_SUCCESS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$messages$ServiceMessage = map;
    }
}
