package hysteria;

import messages.ServiceMessage;

/**
 * Maps messages to the cases of the Hysteria service's receiver (AppEventReceiver kind 6): 1 the
 * state query, 2 the stop request.
 */
public abstract class HysteriaSwitchMap {
    /** Indexed by ServiceMessage ordinal; 0 is no case. */
    public static final int[] $SwitchMap$messages$ServiceMessage;

    static {
        int[] map = new int[ServiceMessage.values().length];
        map[ServiceMessage.MSG_STATE_REQUEST.ordinal()] = 1;
        map[ServiceMessage.MSG_STOP_REQUEST.ordinal()] = 2;
        $SwitchMap$messages$ServiceMessage = map;
    }
}
