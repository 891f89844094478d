/*
 * Applies one LiveData value to a VoiceAssistantDialogFragment, with the behavior chosen by the
 * caseIndex fixed at construction. Case 0 fills the dialog's title, message and success button
 * from LocalizedStrings. Cases 1 and 2 handle one-shot events: case 1 shows the dialog and case 2
 * launches voice input settings. The default case dismisses the dialog when the value is true. The
 * cases that touch the dialog rely on the owner's dialog field, which onViewCreated sets before
 * registering any observer.
 */
package app.vpn.dialog;

import android.app.Dialog;
import android.content.Intent;

import com.maxx2vpn.pro.R;
import config.LocalizedStrings;
import app.ui.common.ClickAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import viewmodel.SingleEvent;

public final class VoiceAssistantObserver implements Function1<Object, Object> {
    public final int caseIndex;
    public final VoiceAssistantDialogFragment owner;

    public VoiceAssistantObserver(VoiceAssistantDialogFragment voiceAssistantDialogFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = voiceAssistantDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                LocalizedStrings localizedStrings = (LocalizedStrings) obj;
                // With null strings, the title, message and button text all become null, but the
                // button still gets its click action.
                CharSequence title = localizedStrings != null ? localizedStrings.get("LBL_ASSISTANT_TITLE", "ATIVAR ASSISTENTE").getText() : null;
                VoiceAssistantDialogFragment voiceAssistantDialogFragment = this.owner;
                MessageDialog messageDialog = voiceAssistantDialogFragment.dialog;
                if (messageDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                messageDialog.setTitle(title);
                String contentText = null;
                if (localizedStrings != null) {
                    CharSequence text = localizedStrings.get("LBL_ASSISTANT_TEXT", "Para continuar, você precisa configurar o aplicativo ({app_name}) como assistente.").getText();
                    String template = text != null ? text.toString() : null;
                    if (template != null) {
                        String string = voiceAssistantDialogFragment.requireContext().getResources().getString(R.string.app_name);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        // Replaces every {app_name} with an exact, case-sensitive match. With the
                        // template "Set up ({app_name}) now" and the app name "Demo", the text
                        // becomes "Set up (Demo) now". A null text leaves contentText null.
                        contentText = StringsKt.replace(template, "{app_name}", string, false);
                    }
                }
                MessageDialog messageDialog2 = voiceAssistantDialogFragment.dialog;
                if (messageDialog2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                messageDialog2.setContentText(contentText);
                CharSequence buttonText = localizedStrings != null ? localizedStrings.get("LBL_ASSISTANT_BUTTON", "ABRIR CONFIGURAÇÕES").getText() : null;
                MessageDialog messageDialog3 = voiceAssistantDialogFragment.dialog;
                if (messageDialog3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                messageDialog3.setSuccessText(buttonText);
                MessageDialog messageDialog4 = voiceAssistantDialogFragment.dialog;
                if (messageDialog4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                // ClickAction case 3 with the owner is attached again each time new strings
                // arrive.
                messageDialog4.setSuccessButton(new ClickAction(voiceAssistantDialogFragment, 3));
                return Unit.INSTANCE;
            case 1:
                SingleEvent singleEvent = (SingleEvent) obj;
                // A null event counts as new and shows the dialog. A consumed event is skipped, so
                // a value delivered again to a fresh observer does not reopen the dialog.
                if (singleEvent == null || !singleEvent.consumed) {
                    if (singleEvent != null) {
                        singleEvent.consume();
                    }
                    Dialog dialog = this.owner.dialog;
                    if (dialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dialog");
                        throw null;
                    }
                    dialog.show();
                }
                return Unit.INSTANCE;
            case 2:
                SingleEvent singleEvent2 = (SingleEvent) obj;
                if (singleEvent2 == null || !singleEvent2.consumed) {
                    // The event is consumed before the launch, so a repeated delivery of the same
                    // event does not open settings a second time.
                    if (singleEvent2 != null) {
                        singleEvent2.consume();
                    }
                    // The settings screen is launched through the owner's settingsLauncher.
                    Intent intent = new Intent("android.settings.VOICE_INPUT_SETTINGS");
                    this.owner.settingsLauncher.launch(intent);
                }
                return Unit.INSTANCE;
            default:
                // The value is unboxed as a Boolean. false leaves the dialog as it is, and true
                // dismisses it.
                if (((Boolean) obj).booleanValue()) {
                    Dialog dialog2 = this.owner.dialog;
                    if (dialog2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dialog");
                        throw null;
                    }
                    dialog2.dismiss();
                }
                return Unit.INSTANCE;
        }
    }
}
