package messages;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

/**
 * The app's message bus: each message is broadcast in the app with its value as int extra "key"
 * and its text as String extra "content". Also written m4.ServiceMessage, m4.a_2,
 * app.message.MessageType, app.messaging.MessageType and app.vpn.state.VpnStateMessage.
 * <p>
 * The order is fixed by the switch maps indexed by ordinal: 2 and 5 are connected messages, 3 and
 * 12 disconnected ones, 4, 7, 9 and 14 connecting ones; 5 starts and 12 stops the ping monitor.
 */
public enum ServiceMessage {
    MSG_STATE_REQUEST,
    MSG_STOP_REQUEST,
    MSG_STATE_RUNNING,
    MSG_STATE_DISCONNECTED,
    MSG_STATE_STARTING,
    MSG_STATE_START_SUCCESS,
    MSG_STATE_AUTH_FAILED,
    MSG_STATE_AUTH,
    MSG_STATE_STOPPING,
    MSG_STATE_NO_NETWORK,
    MSG_STATUS_TEXT,
    MSG_AIRPLANE_MODE,
    MSG_STATE_STOP_SUCCESS,
    MSG_STATUS_FLAG,
    MSG_STATE_RECONNECTING,
    MSG_OPEN_SETTINGS,
    MSG_OPEN_LOGS,
    MSG_OPEN_ABOUT,
    MSG_APP_UPDATE,
    MSG_REFRESH_CONFIG,
    MSG_SHOW_DIALOG,
    MSG_CHECKUSER_RESULT,
    MSG_MESSAGE,
    MSG_ADS_TIMER_UPDATE,
    MSG_CHECKUSER_STARTED,
    MSG_CHECKUSER_FAILED,
    MSG_LIMIT_EXCEEDED,
    MSG_PING_RESULT,
    MSG_VOICE_INTERACTION;

    public static final String ACTION = "com.maxx2vpn.pro.SERVICE_MESSAGE";

    private static final ServiceMessage[] VALUES = values();

    /** The enum's companion, also written app.lookup.MessageTypeLookup. */
    public static final app.misc.ServiceMessageLookup Companion = new app.misc.ServiceMessageLookup();

    /** The message's value, the "key" extra. */
    public int getValue() {
        return ordinal();
    }

    /** The message with that value, or null if there is none. */
    public static ServiceMessage fromValue(int value) {
        return value >= 0 && value < VALUES.length ? VALUES[value] : null;
    }

    public void send(Context context, String content) {
        Intent intent = new Intent(ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra("key", getValue());
        intent.putExtra("content", content);
        context.sendBroadcast(intent);
    }

    public void send(Context context) {
        send(context, "");
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver) {
        ContextCompat.registerReceiver(context, receiver, new IntentFilter(ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }
}
