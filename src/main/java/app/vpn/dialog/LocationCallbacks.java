/*
 * Turns each value the fragment observes into an action on its MessageDialog. Kind 0 fills the
 * dialog's texts from LocalizedStrings, with Portuguese fallbacks, and connects its button to the
 * permission launcher. Every other kind takes a SingleEvent and shows the dialog once.
 */
package app.vpn.dialog;

import android.Manifest;

import config.LocalizedStrings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import viewmodel.SingleEvent;

/**
 * Observers of LocationDialogFragment. Kind 0 puts the localized texts on the dialog, whose button
 * asks for the location permission; kind 1, on an unconsumed location request, shows the dialog.
 */
public final class LocationCallbacks implements Function1<Object, Object> {
    public final LocationDialogFragment owner;
    public final int kind;

    public LocationCallbacks(LocationDialogFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // The dialog is read at each call, so while owner.dialog is null both branches drop the
        // value instead of holding it.
        MessageDialog dialog = owner.dialog;
        switch (kind) {
            case 0:
                LocalizedStrings strings = (LocalizedStrings) value;
                if (strings != null && dialog != null) {
                    dialog.setTitle(strings.get("LBL_LOCATION_TITLE", "LOCALIZAÇÃO").getText());
                    dialog.setContentText(strings.get("LBL_LOCATION_MESSAGE", "Para continuar, permita o acesso à localização do dispositivo.").getText());
                    dialog.setSuccessText(strings.get("LBL_LOCATION_BUTTON", "PERMITIR").getText());
                    // The lambda reads owner.permissionLauncher only when the button is clicked.
                    dialog.setSuccessButton(view -> owner.permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION));
                }
                return Unit.INSTANCE;
            default:
                SingleEvent event = (SingleEvent) value;
                // A null event counts as unconsumed and still shows the dialog. A real event is
                // consumed first, so a later delivery of the same object does nothing.
                if ((event == null || !event.consumed) && dialog != null) {
                    if (event != null) {
                        event.consume();
                    }
                    dialog.show();
                }
                return Unit.INSTANCE;
        }
    }
}
