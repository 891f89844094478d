package viewmodel;

import messages.ServiceMessage;

/**
 * Maps messages to the cases of the main view model's receiver (AppEventReceiver kind 3): 1
 * connecting, 2 connected, 3 running (a state reply), 4 stopping, 5 and 6 disconnected, 7 auth
 * failed, 8 auth, 9 no network, 10 status text, 11 airplane mode, 12 status flag (also the
 * voice-interaction reply), 13 reconnecting, 14 settings, 15 logs, 16 about, 17 update, 18 refresh
 * config, 19 dialog, 20 check-user result, 21 message, 22 ads-timer update, 23 ping, 24 check-user
 * started, 25 check-user failed.
 */
public abstract class AppEnumSwitchMap {
    /** Indexed by ServiceMessage ordinal; 0 is no case. */
    public static final int[] $SwitchMap$messages$ServiceMessage;

    static {
        int[] map = new int[ServiceMessage.values().length];
        map[ServiceMessage.MSG_STATE_STARTING.ordinal()] = 1;
        map[ServiceMessage.MSG_STATE_START_SUCCESS.ordinal()] = 2;
        map[ServiceMessage.MSG_STATE_RUNNING.ordinal()] = 3;
        map[ServiceMessage.MSG_STATE_STOPPING.ordinal()] = 4;
        map[ServiceMessage.MSG_STATE_DISCONNECTED.ordinal()] = 5;
        map[ServiceMessage.MSG_STATE_STOP_SUCCESS.ordinal()] = 6;
        map[ServiceMessage.MSG_STATE_AUTH_FAILED.ordinal()] = 7;
        map[ServiceMessage.MSG_STATE_AUTH.ordinal()] = 8;
        map[ServiceMessage.MSG_STATE_NO_NETWORK.ordinal()] = 9;
        map[ServiceMessage.MSG_STATUS_TEXT.ordinal()] = 10;
        map[ServiceMessage.MSG_AIRPLANE_MODE.ordinal()] = 11;
        map[ServiceMessage.MSG_STATUS_FLAG.ordinal()] = 12;
        map[ServiceMessage.MSG_VOICE_INTERACTION.ordinal()] = 12;
        map[ServiceMessage.MSG_STATE_RECONNECTING.ordinal()] = 13;
        map[ServiceMessage.MSG_OPEN_SETTINGS.ordinal()] = 14;
        map[ServiceMessage.MSG_OPEN_LOGS.ordinal()] = 15;
        map[ServiceMessage.MSG_OPEN_ABOUT.ordinal()] = 16;
        map[ServiceMessage.MSG_APP_UPDATE.ordinal()] = 17;
        map[ServiceMessage.MSG_REFRESH_CONFIG.ordinal()] = 18;
        map[ServiceMessage.MSG_SHOW_DIALOG.ordinal()] = 19;
        map[ServiceMessage.MSG_CHECKUSER_RESULT.ordinal()] = 20;
        map[ServiceMessage.MSG_MESSAGE.ordinal()] = 21;
        map[ServiceMessage.MSG_ADS_TIMER_UPDATE.ordinal()] = 22;
        map[ServiceMessage.MSG_PING_RESULT.ordinal()] = 23;
        map[ServiceMessage.MSG_CHECKUSER_STARTED.ordinal()] = 24;
        map[ServiceMessage.MSG_CHECKUSER_FAILED.ordinal()] = 25;
        $SwitchMap$messages$ServiceMessage = map;
    }
}
