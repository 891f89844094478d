/*
 * Reacts to three LiveData streams of ClearDataDialogFragment, with kind choosing the branch: kind
 * 0 runs the reset on a clear event, kind 1 fills the confirmation dialog's texts, and any other
 * kind shows the dialog. The reset empties the MMKV store, deletes one entry from the key store,
 * starts MainActivity from the application context and then exits the process. Every branch reads
 * the dialog through owner.dialog and null-checks it, and each returns Unit.INSTANCE as a Kotlin
 * Function1 must.
 */
package app.vpn.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;

import com.quatanix.presentation.ui.MainActivity;
import com.tencent.mmkv.MMKV;

import config.LocalizedStrings;
import app.security.KeyStoreManager;
import app.ui.binding.DialogBinding;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import viewmodel.SingleEvent;

public final class AppResetHandler implements Function1<Object, Object> {
    /**
     * Fixed at construction; ClearDataDialogFragment passes 0 for the liveDataD observer, 1 for
     * textLiveData and 2 for liveDataC.
     */
    public final int kind;
    public final ClearDataDialogFragment owner;

    public AppResetHandler(ClearDataDialogFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        // Anything thrown inside, checked or not, leaves invoke unchanged through sneakyThrow, so
        // the try adds no handling of its own.
        try {
            switch (kind) {
                case 0: {
                    // Cast and read without a null check, so this branch expects a non-null event,
                    // unlike the default branch below, which accepts null.
                    SingleEvent singleEvent2 = (SingleEvent) obj;
                    // A consumed event skips the reset but still reaches the dismiss after this
                    // block, so a redelivered event only closes the dialog.
                    if (!singleEvent2.consumed) {
                        singleEvent2.consume();
                        Dialog dialog = owner.dialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }

                        // Wipes the stored settings and the RSA key, then restarts the app
                        MMKV kv = (MMKV) ((Lazy) owner.settingsStore).getValue();
                        // The store is emptied before the key entry is deleted; both happen before
                        // the context checks below, so they run even when no restart follows.
                        kv.clearAll();
                        ((KeyStoreManager) ((Lazy) owner.keyStore).getValue()).keyStore.deleteEntry("QuatanixRSAKey");
                        android.content.Context context = owner.getContext();
                        // With no fragment context or no application context, nothing is restarted
                        // and control falls through to the second dismiss, with the store and key
                        // entry already gone.
                        if (context != null) {
                            android.content.Context context2 = context.getApplicationContext();
                            if (context2 != null) {
                                Intent intent = new Intent(context2, MainActivity.class);
                                intent.addFlags(268468224);
                                owner.startActivity(intent);
                                // exit does not return, so the throw below is reached only if it
                                // does.
                                System.exit(0);
                                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
                            }
                        }

                    }
                    Dialog dialog = owner.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return Unit.INSTANCE;
                }

                case 1: {
                    LocalizedStrings localizedStrings = (LocalizedStrings) obj;
                    MessageDialog messageDialog = owner.dialog;
                    if (messageDialog != null) {
                        CharSequence noText = null;
                        // With no LocalizedStrings, title, message and yes text all stay null and
                        // are still passed to the dialog setters.
                        CharSequence title = localizedStrings != null ? localizedStrings.get("LBL_CLEAR_APP_TITLE", "LIMPAR DADOS DO APP").getText() : null;
                        CharSequence message = localizedStrings != null ? localizedStrings.get("LBL_CLEAR_APP_MESSAGE", "TEM CERTEZA QUE DESEJA LIMPAR OS DADOS DO APP?").getText() : null;
                        CharSequence yesText = localizedStrings != null ? localizedStrings.get("LBL_YES", "SIM").getText() : null;

                        messageDialog.setTitle(title);
                        messageDialog.setContentText(message);
                        messageDialog.setSuccessText(yesText);
                        if (localizedStrings != null) {
                            noText = localizedStrings.get("LBL_NO", "NAO").getText();
                        }
                        DialogBinding dialogBinding = messageDialog.binding;
                        // A String label is parsed as HTML with flags 0 before it is set; any
                        // other CharSequence, null included, is set as it is.
                        dialogBinding.btnCancel.setText(noText instanceof String ? Html.fromHtml((String) noText, 0) : noText);
                    }
                    return Unit.INSTANCE;
                }

                default: {
                    SingleEvent singleEvent = (SingleEvent) obj;
                    // A null event is treated as fresh: nothing is consumed, but the content is
                    // shown and the dialog opened.
                    if (singleEvent == null || !singleEvent.consumed) {
                        if (singleEvent != null) {
                            singleEvent.consume();
                        }
                        MessageDialog dialog = owner.dialog;
                        if (dialog != null) {
                            dialog.showContent();
                        }
                        Dialog dialog2 = owner.dialog;
                        if (dialog2 != null) {
                            dialog2.show();
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
