/*
 * Applies one LiveData value for a VpnDialogFragment, with the behavior picked by the caseIndex
 * fixed at construction. Case 0 stores the APP_CHECKUSER_DIALOG_ENABLED setting in the owner's
 * cancelable flag. That flag gates cases 2, 3, 4 and the default: each acts on its SingleEvent,
 * and consumes it, only while the flag is true. Case 1 sets the dialog title. Case 2 switches to
 * loading and shows the dialog. Cases 3 and 4 put message text into the dialog, and the default
 * hides it.
 */
package app.vpn.dialog;

import android.app.Dialog;

import com.maxx2vpn.pro.R;
import config.AppConfig;
import config.LocalizedStrings;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import model.CheckUserModel;
import viewmodel.SingleEvent;
import viewmodel.TextViewModel;

public final class CheckUserObserver implements Function1<Object, Object> {
    public final int caseIndex;
    public final VpnDialogFragment owner;

    public CheckUserObserver(VpnDialogFragment vpnDialogFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = vpnDialogFragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.caseIndex) {
            case 0:
                AppConfig appConfig = (AppConfig) value;
                Intrinsics.checkNotNull(appConfig);
                // The setting is read with a default of false, so a missing key leaves cancelable
                // false and the event cases below do nothing.
                boolean booleanValue = ((Boolean) appConfig.getOrDefault("APP_CHECKUSER_DIALOG_ENABLED", false).value).booleanValue();
                this.owner.cancelable = booleanValue;
                return Unit.INSTANCE;
            case 1:
                LocalizedStrings localizedStrings = (LocalizedStrings) value;
                if (localizedStrings != null) {
                    VpnDialogFragment vpnDialogFragment2 = this.owner;
                    // The resource string is only the fallback passed to LocalizedStrings.get for
                    // LBL_CHECK_USER_TITLE. If the resulting text is null, the current title is
                    // kept.
                    String string = vpnDialogFragment2.requireContext().getResources().getString(R.string.check_user_title);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    CharSequence title = localizedStrings.get("LBL_CHECK_USER_TITLE", string).getText();
                    if (title != null) {
                        MessageDialog messageDialog = vpnDialogFragment2.dialog;
                        if (messageDialog != null) {
                            messageDialog.setTitle(title);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 2:
                SingleEvent singleEvent = (SingleEvent) value;
                // An event that is already consumed is ignored. While cancelable is false, the
                // event is left unconsumed.
                if (!singleEvent.consumed) {
                    VpnDialogFragment vpnDialogFragment3 = this.owner;
                    if (vpnDialogFragment3.cancelable) {
                        singleEvent.consume();
                        MessageDialog messageDialog2 = vpnDialogFragment3.dialog;
                        if (messageDialog2 != null) {
                            // The loading state is set before show(), so the dialog first appears
                            // with its loading view.
                            messageDialog2.showLoading();
                        }
                        Dialog dialog = vpnDialogFragment3.dialog;
                        if (dialog != null) {
                            dialog.show();
                        }
                    }
                }
                return Unit.INSTANCE;
            case 3:
                SingleEvent singleEvent2 = (SingleEvent) value;
                if (!singleEvent2.consumed) {
                    VpnDialogFragment vpnDialogFragment4 = this.owner;
                    if (vpnDialogFragment4.cancelable) {
                        singleEvent2.consume();
                        // Reads the current strings once instead of observing them. If none have
                        // arrived yet, the event is still consumed but no text is set.
                        LocalizedStrings localizedStrings2 = (LocalizedStrings) ((TextViewModel) ((Lazy) vpnDialogFragment4.dialogModel).getValue()).textLiveData.getValue();
                        if (localizedStrings2 != null) {
                            CheckUserModel checkUserModel = (CheckUserModel) singleEvent2.content;
                            // The failure text is the starting value. It is replaced only when the
                            // event carries a CheckUserModel, which formats the
                            // LBL_CHECK_USER_MESSAGE template.
                            String str = localizedStrings2.get("LBL_CHECKING_USER_FAILED", "Ocorreu um erro ao verificar o usuário.").getText().toString();
                            MessageDialog messageDialog3 = vpnDialogFragment4.dialog;
                            if (messageDialog3 != null) {
                                // showContent runs before the text is set, which leaves any
                                // loading state that case 2 set.
                                messageDialog3.showContent();
                            }
                            if (checkUserModel != null) {
                                str = checkUserModel.formatMessage(localizedStrings2.get("LBL_CHECK_USER_MESSAGE", "INFO. DO USUÁRIO").getText().toString());
                            }
                            MessageDialog messageDialog4 = vpnDialogFragment4.dialog;
                            if (messageDialog4 != null) {
                                messageDialog4.setContentText(str);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 4:
                SingleEvent singleEvent3 = (SingleEvent) value;
                if (!singleEvent3.consumed) {
                    VpnDialogFragment vpnDialogFragment5 = this.owner;
                    if (vpnDialogFragment5.cancelable) {
                        singleEvent3.consume();
                        MessageDialog messageDialog5 = vpnDialogFragment5.dialog;
                        if (messageDialog5 != null) {
                            messageDialog5.showContent();
                        }
                        // The event content is cast to String and used as the message as is. A
                        // null content passes null to setContentText.
                        String str3 = (String) singleEvent3.content;
                        MessageDialog messageDialog6 = vpnDialogFragment5.dialog;
                        if (messageDialog6 != null) {
                            messageDialog6.setContentText(str3);
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                SingleEvent singleEvent4 = (SingleEvent) value;
                if (!singleEvent4.consumed) {
                    VpnDialogFragment vpnDialogFragment6 = this.owner;
                    if (vpnDialogFragment6.cancelable) {
                        singleEvent4.consume();
                        Dialog dialog2 = vpnDialogFragment6.dialog;
                        if (dialog2 != null) {
                            // hide() keeps the dialog object, so a later case 2 event can show it
                            // again.
                            dialog2.hide();
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
