/*
 * Provides the two shared view models that VpnPermissionDialogFragment reads through its Lazy
 * fields, with kind selecting the class.
 */
package app.vpn.dialog;

import com.google.android.gms.internal.measurement.a4_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import viewmodel.AppConfigViewModel;
import viewmodel.TextViewModel;

/**
 * Lazy initializer for VpnPermissionDialogFragment. Kind 0 yields the AppConfigViewModel and any
 * other kind the TextViewModel, both resolved through a4_2.getSharedViewModel with the fragment as
 * owner.
 */
public final class LazyViewModelInit extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final VpnPermissionDialogFragment owner;

    public LazyViewModelInit(VpnPermissionDialogFragment owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        VpnPermissionDialogFragment vpnFragment = owner;
        // The fragment passes 1 for dialogModel, which reaches the default branch; any value other
        // than 0 does the same.
        switch (kind) {
            case 0:
                kotlin.reflect.KClass appConfig = Reflection.getOrCreateKotlinClass(AppConfigViewModel.class);
                return a4_2.getSharedViewModel(vpnFragment, null, appConfig, null);

            default:
                kotlin.reflect.KClass text = Reflection.getOrCreateKotlinClass(TextViewModel.class);
                return a4_2.getSharedViewModel(vpnFragment, null, text, null);
        }
    }
}
