package callbacks;

import android.content.Context;

import androidx.activity.result.ActivityResultCallback;

import app.vpn.dialog.LocationDialogFragment;
import messages.ServiceMessage;

/**
 * Activity results of two dialogs. Kind 9: the location permission answer; when granted the
 * location is requested. Kind 10: back from the voice input settings; the assistant state is asked
 * again, so the dialog closes once the app is the assistant.
 */
public final class ResultCallback implements ActivityResultCallback {
    public final int kind;
    public final Object owner;

    public ResultCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 9:
                if (Boolean.TRUE.equals(result)) {
                    ((LocationDialogFragment) owner).requestLocation();
                }
                return;
            default:
                Context context = ((androidx.fragment.app.Fragment) owner).getContext();
                if (context != null) {
                    ServiceMessage.MSG_VOICE_INTERACTION.send(context);
                }
                return;
        }
    }
}
