/*
 * Handles the three VpnPermissionDialogFragment streams by kind: kind 0 fills the dialog from
 * LocalizedStrings and wires its success button to ClickAction kind 4, kind 1 shows the dialog on
 * an unconsumed event, and any other kind opens the system VPN settings screen. The default label
 * comes first in the switch, so kind 2 and any unknown value take that branch.
 */
package app.vpn.dialog;

import android.app.Dialog;
import android.content.Intent;

import config.LocalizedStrings;
import app.ui.common.ClickAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import viewmodel.SingleEvent;

public final class VpnDialogHandler implements Function1<Object, Object> {
    public final int kind;
    public final VpnPermissionDialogFragment owner;

    public VpnDialogHandler(VpnPermissionDialogFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            default:
                SingleEvent singleEvent = (SingleEvent) obj;
                // A null event is handled as fresh: nothing is consumed and the settings screen
                // still opens.
                if (singleEvent != null && singleEvent.consumed) {
                    return Unit.INSTANCE;
                }
                if (singleEvent != null) {
                    singleEvent.consume();
                }
                owner.startActivity(new Intent("android.settings.VPN_SETTINGS"));
                return Unit.INSTANCE;
            case 1:
                SingleEvent singleEvent2 = (SingleEvent) obj;
                if (singleEvent2 == null || !singleEvent2.consumed) {
                    if (singleEvent2 != null) {
                        singleEvent2.consume();
                    }
                    // owner.dialog is assigned in onViewCreated before this observer is registered, so the
                    // dereference here relies on that order.
                    Dialog dialog = owner.dialog;
                    dialog.show();
                }
                return Unit.INSTANCE;
            case 0:
                CharSequence buttonText = null;
                LocalizedStrings localizedStrings = (LocalizedStrings) obj;
                // With null LocalizedStrings every text is null and still applied. owner.dialog is
                // read without a null check, which holds because onViewCreated sets it before
                // registering this observer.
                CharSequence title = localizedStrings != null ? localizedStrings.get("LBL_VPN_PERMISSION_DENIED", "ERRO AO ESTABELECER CONEXÃO VPN").getText() : null;
                MessageDialog messageDialog = owner.dialog;
                messageDialog.setTitle(title);
                CharSequence message = localizedStrings != null ? localizedStrings.get("LBL_VPN_PERMISSION_DENIED_TEXT", "Desculpe, não foi possível estabelecer a conexão VPN. Isso pode ter ocorrido porque você optou por não adicionar um perfil de VPN, negou o acesso ao serviço VPN ou tem um aplicativo que está usando o VPN sempre ativo. Verifique suas configurações de VPN e verifique se não há outros aplicativos que estejam usando o VPN para garantir que a conexão VPN possa ser estabelecida corretamente.").getText() : null;
                MessageDialog messageDialog2 = owner.dialog;
                messageDialog2.setContentText(message);
                if (localizedStrings != null) {
                    buttonText = localizedStrings.get("LBL_VPN_PERMISSION_DENIED_BTN", "ABRIR CONFIGURAÇÕES DE VPN").getText();
                }
                MessageDialog messageDialog3 = owner.dialog;
                // Text and button listener are both set again on every emission of textLiveData.
                messageDialog3.setSuccessText(buttonText);
                MessageDialog messageDialog4 = owner.dialog;
                messageDialog4.setSuccessButton(new ClickAction(owner, 4));
                return Unit.INSTANCE;
        }
    }
}
