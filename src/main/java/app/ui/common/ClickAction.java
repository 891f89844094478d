package app.ui.common;

import android.view.View;

import app.vpn.dialog.VoiceAssistantDialogFragment;
import app.vpn.dialog.VpnPermissionDialogFragment;
import kotlin.Lazy;
import labels.LabelKeyBuilder;
import viewmodel.AppConfigViewModel;

/**
 * The success buttons of two dialogs. Kind 3 (voice assistant) raises the open-voice-settings
 * event and kind 4 (VPN permission) the open-VPN-settings event, on the dialog's AppConfigViewModel;
 * the dialogs' own observers then open the settings screens.
 */
public final class ClickAction implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ClickAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3:
                VoiceAssistantDialogFragment assistant = (VoiceAssistantDialogFragment) owner;
                LabelKeyBuilder.post(null, ((AppConfigViewModel) ((Lazy) assistant.stateViewModel).getValue()).liveDataG);
                return;
            default:
                VpnPermissionDialogFragment permission = (VpnPermissionDialogFragment) owner;
                LabelKeyBuilder.post(null, ((AppConfigViewModel) ((Lazy) permission.vpnViewModel).getValue()).liveDataF);
                return;
        }
    }
}
