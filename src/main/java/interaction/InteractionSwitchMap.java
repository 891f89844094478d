package interaction;

import messages.ServiceMessage;

/**
 * Maps messages to the cases of the voice-interaction receiver (AppEventReceiver kind 4): 1 is
 * the state query. Its reply, MSG_VOICE_INTERACTION, is not a query, or the service would answer
 * its own replies.
 */
public abstract class InteractionSwitchMap {
    /** Indexed by ServiceMessage ordinal; 0 is no case. */
    public static final int[] $SwitchMap$messages$ServiceMessage;

    static {
        int[] map = new int[ServiceMessage.values().length];
        map[ServiceMessage.MSG_STATE_REQUEST.ordinal()] = 1;
        $SwitchMap$messages$ServiceMessage = map;
    }
}
