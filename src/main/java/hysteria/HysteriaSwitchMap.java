package hysteria;

import messages.ServiceMessage;

/**
 * The Hysteria service receiver's when-mapping (AppEventReceiver kind 6), indexed by ServiceMessage
 * ordinal: case 1 is the state request, case 2 the stop request; every other message stays 0 and
 * falls to the receiver's default.
 */
public final class HysteriaSwitchMap {
    public static final int[] $SwitchMap$messages$ServiceMessage;

    static {
        int[] map = new int[ServiceMessage.values().length];
        map[ServiceMessage.MSG_STATE_REQUEST.ordinal()] = 1;
        map[ServiceMessage.MSG_STOP_REQUEST.ordinal()] = 2;
        $SwitchMap$messages$ServiceMessage = map;
    }

    private HysteriaSwitchMap() {
    }
}
