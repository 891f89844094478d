/*
 * Creates the objects behind ClearDataDialogFragment's four Lazy fields, each when its Lazy is
 * first read. The fragment wraps kinds 0 and 1 in SYNCHRONIZED lazies and kinds 2 and 3 in NONE
 * lazies.
 */
package app.vpn.dialog;

import com.google.android.gms.internal.measurement.a4_2;
import com.tencent.mmkv.MMKV;

import app.security.KeyStoreManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import viewmodel.AppConfigViewModel;
import viewmodel.TextViewModel;

/**
 * Lazy initializer for ClearDataDialogFragment. Kind 0 gives the MMKV store and kind 1 the
 * KeyStoreManager, both from com.bumptech.glide.d_2.getKoinScope. Kind 2 gives the TextViewModel
 * and any other kind the AppConfigViewModel, both through a4_2.getSharedViewModel.
 */
public final class DependencyLazy extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final ClearDataDialogFragment owner;

    public DependencyLazy(ClearDataDialogFragment owner, int kind) {
        // Lambda arity 0, matching Function0.invoke, which takes no arguments.
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ClearDataDialogFragment clearFragment = owner;
        switch (kind) {
            case 0:
                // Qualifier and parameters are both null, so the scope is asked for the type by
                // its class alone.
                return com.bumptech.glide.d_2.getKoinScope(clearFragment).get(Reflection.getOrCreateKotlinClass(MMKV.class), null, null);

            case 1:
                return com.bumptech.glide.d_2.getKoinScope(clearFragment).get(Reflection.getOrCreateKotlinClass(KeyStoreManager.class), null, null);

            case 2:
                kotlin.reflect.KClass textViewModelClass = Reflection.getOrCreateKotlinClass(TextViewModel.class);
                return a4_2.getSharedViewModel(clearFragment, null, textViewModelClass, null);

            // Kind 3, which the fragment uses for vpnStateModel, and any other unlisted value land
            // here.
            default:
                kotlin.reflect.KClass appConfigViewModelClass = Reflection.getOrCreateKotlinClass(AppConfigViewModel.class);
                return a4_2.getSharedViewModel(clearFragment, null, appConfigViewModelClass, null);
        }
    }
}
