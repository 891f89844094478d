/*
 * Routes clicks from an AssistantMenuFragment's controls by kind. Kind 0 dismisses the fragment's
 * dialog, 1 toggles HotSpotService between start and stop, and 2 toggles the SettingsViewModel
 * running state. Kinds 3, 4, 5 and any other value post to one of four AppConfigViewModel live
 * data fields. Kinds 0 to 2 return inside the switch, while the rest only pick a MutableLiveData
 * and fall through to the shared LabelKeyBuilder.post call at the end.
 */
package app.vpn.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import com.core.hotspot.service.HotSpotService;

import androidx.core.content.ContextCompat;
import kotlin.Lazy;
import labels.LabelKeyBuilder;
import viewmodel.AppConfigViewModel;
import viewmodel.SingleEvent;
import viewmodel.SettingsViewModel;

public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final AssistantMenuFragment fragment;

    public FragmentClickListener(AssistantMenuFragment fragment, int mode) {
        this.kind = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        MutableLiveData<Object> liveData;

        switch (this.kind) {
            case 0:
                // The dialog may still be null when the click arrives, so dismiss is guarded.
                Dialog d = fragment.dialog;
                if (d != null) {
                    d.dismiss();
                }
                return;
            case 1:
                Context ctx = fragment.getContext();
                if (ctx != null) {
                    // The static HotSpotService.isRunning flag picks the action. Both branches
                    // send an intent to the same service through startForegroundService and differ
                    // only in action and the port extra.
                    if (HotSpotService.isRunning) {
                        Intent intent = new Intent(ctx, HotSpotService.class);
                        intent.setAction("HOTSPOT_STOP_SERVICE");
                        ContextCompat.startForegroundService(ctx, intent);
                    } else {
                        Intent intent = new Intent(ctx, HotSpotService.class);
                        intent.setAction("HOTSPOT_START_SERVICE");
                        // Only the start intent carries PROXY_SERVER_PORT_KEY, set to 5578.
                        intent.putExtra("PROXY_SERVER_PORT_KEY", 5578);
                        ContextCompat.startForegroundService(ctx, intent);
                    }
                }
                return;
            case 2:
                Object settings = fragment.settingsViewModel;
                // runningEvent holds a SingleEvent wrapping a Boolean; a null event or false
                // content counts as not running.
                SingleEvent shouldStart = (SingleEvent) ((SettingsViewModel) ((Lazy) settings).getValue()).runningEvent.getValue();
                // From TRUE the click calls stop(). From a null event or FALSE it sets a new
                // SingleEvent(TRUE), so repeated clicks alternate.
                if (shouldStart != null && (Boolean) shouldStart.content) {
                    ((SettingsViewModel) ((Lazy) settings).getValue()).stop();
                } else {
                    ((SettingsViewModel) ((Lazy) settings).getValue()).runningEvent.setValue(new SingleEvent(Boolean.TRUE));
                }
                return;
            case 3:
                liveData = ((AppConfigViewModel) ((Lazy) fragment.appConfigViewModel).getValue()).liveDataJ;
                break;
            case 4:
                liveData = ((AppConfigViewModel) ((Lazy) fragment.appConfigViewModel).getValue()).liveDataK;
                break;
            case 5:
                liveData = ((AppConfigViewModel) ((Lazy) fragment.appConfigViewModel).getValue()).liveDataI;
                break;
            // Any kind other than 0 to 5 posts to liveDataC.
            default:
                liveData = ((AppConfigViewModel) ((Lazy) fragment.appConfigViewModel).getValue()).liveDataC;
                break;
        }
        // Reached only by kinds 3 and above, with null always as the first argument.
        LabelKeyBuilder.post(null, liveData);
    }
}
