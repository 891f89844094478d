package app.vpn;

import android.content.Context;
import android.content.Intent;

import messages.ServiceMessage;

/**
 * Stops whichever VPN service runs: the services that follow the message bus stop on the stop
 * request, and the SSH service on its stop action.
 */
public final class VpnController {
    public static void disconnect(Context context) {
        ServiceMessage.MSG_STOP_REQUEST.send(context, "");
        Intent stop = new Intent().setClassName(context, "com.taldalio.service.SshVpnService").setAction("STOP_VPN_SERVICE");
        if (context.getPackageManager().resolveService(stop, 0) != null) {
            context.startService(stop);
        }
    }
}
