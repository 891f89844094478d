package app.service;

import app.misc.ServiceMessageLookup;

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
        // Each slot has its own guard, so a NoSuchFieldError leaves only that slot at 0. An
        // ordinal beyond the array size is not caught.
        try {
            ServiceMessageLookup companion = ServiceMessage.Companion;
            map[4] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ServiceMessageLookup companion = ServiceMessage.Companion;
            map[14] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ServiceMessageLookup companion = ServiceMessage.Companion;
            map[7] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ServiceMessageLookup companion = ServiceMessage.Companion;
            map[9] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ServiceMessageLookup companion = ServiceMessage.Companion;
            map[2] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ServiceMessageLookup companion = ServiceMessage.Companion;
            map[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ServiceMessageLookup companion = ServiceMessage.Companion;
            map[3] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ServiceMessageLookup companion = ServiceMessage.Companion;
            map[12] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$messages$ServiceMessage = map;
    }
}
