package app.vpn.dialog;

import com.google.android.gms.internal.measurement.a4_2;
import com.tencent.mmkv.MMKV;

import device.DeviceService;
import functions.ContinuationAction;
import kotlin.reflect.KClass;
import runtime.ClassRefs;
import runtime.FunctionBase;
import viewmodel.AppConfigViewModel;
import viewmodel.TextViewModel;

/**
 * Lazy factory for LocationDialogFragment; kind picks the dependency invoke returns and must match
 * the kinds passed in its constructor.
 */
public final class LocationDialogDependencies extends FunctionBase implements ContinuationAction {
    public final LocationDialogFragment owner;
    public final int kind;

    public LocationDialogDependencies(LocationDialogFragment owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 look up DeviceService and MMKV by class, 2 gives AppConfigViewModel, and
        // every other value gives TextViewModel.
        switch (this.kind) {
            case 0:
                return com.bumptech.glide.d_2.g(owner).a(null, null, ClassRefs.of(DeviceService.class));
            case 1:
                return com.bumptech.glide.d_2.g(owner).a(null, null, ClassRefs.of(MMKV.class));
            case 2:
                KClass kClass2 = ClassRefs.of(AppConfigViewModel.class);
                return a4_2.o(owner, null, kClass2, null);
            default:
                KClass kClass = ClassRefs.of(TextViewModel.class);
                return a4_2.o(owner, null, kClass, null);
        }
    }
}
