/*
 * Supplies the LocationDialogFragment's lazily resolved dependencies, one per kind. Kind 0
 * resolves DeviceService and kind 1 resolves MMKV from the Koin scope obtained for the owner. Kind
 * 2 gives AppConfigViewModel and any other kind gives TextViewModel, both through
 * getSharedViewModel. The fragment builds one instance for each of the four kinds and wraps it in
 * LazyKt.lazy, so resolution happens on the first getValue.
 */
package app.vpn.dialog;

import com.google.android.gms.internal.measurement.a4_2;
import com.tencent.mmkv.MMKV;

import device.DeviceService;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import viewmodel.AppConfigViewModel;
import viewmodel.TextViewModel;

public final class LocationDialogDependencies extends Lambda<Object> implements Function0<Object> {
    public final LocationDialogFragment owner;
    public final int kind;

    public LocationDialogDependencies(LocationDialogFragment owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The Koin get call receives the KClass with a null qualifier and null parameters.
                return com.bumptech.glide.d_2.getKoinScope(owner).get(Reflection.getOrCreateKotlinClass(DeviceService.class), null, null);
            case 1:
                return com.bumptech.glide.d_2.getKoinScope(owner).get(Reflection.getOrCreateKotlinClass(MMKV.class), null, null);
            case 2:
                KClass kClass2 = Reflection.getOrCreateKotlinClass(AppConfigViewModel.class);
                return a4_2.getSharedViewModel(owner, null, kClass2, null);
            default:
                KClass kClass = Reflection.getOrCreateKotlinClass(TextViewModel.class);
                return a4_2.getSharedViewModel(owner, null, kClass, null);
        }
    }
}
