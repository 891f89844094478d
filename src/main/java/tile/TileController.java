package tile;

import android.content.Context;
import android.content.Intent;

import app.vpn.VpnController;

/**
 * Turns the VPN on or off from the quick-settings tile: a running VPN is disconnected; otherwise
 * the app opens, where connecting asks for the VPN permission and the server.
 */
public final class TileController {
    /** Returns the intent to open when the VPN is to be turned on, or null when it was stopped. */
    public Intent toggle(Context context, String stateLabel) {
        if (!"DISCONNECTED".equals(stateLabel)) {
            VpnController.disconnect(context);
            return null;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return launch == null ? null : launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
