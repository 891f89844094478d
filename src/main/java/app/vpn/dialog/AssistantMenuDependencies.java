/*
 * Supplies one view model for an AssistantMenuFragment each time invoke runs, chosen by the kind
 * fixed at construction: 0 gives AppConfigViewModel, 1 gives TextViewModel, and any other value
 * gives SettingsViewModel. As a Function0 it can serve as a lazy initializer, so the lookup is put
 * off until invoke is called.
 */
package app.vpn.dialog;

import com.google.android.gms.internal.measurement.a4_2;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import viewmodel.AppConfigViewModel;
import viewmodel.SettingsViewModel;
import viewmodel.TextViewModel;

public final class AssistantMenuDependencies extends Lambda<Object> implements Function0<Object> {
    public final AssistantMenuFragment owner;
    public final int kind;

    public AssistantMenuDependencies(AssistantMenuFragment owner, int kind) {
        // super(0) declares the lambda's arity as zero arguments, which matches Function0.
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Every branch calls getSharedViewModel with the same owner and null extra arguments and
        // differs only in the class. A kind outside 0 and 1 quietly falls to SettingsViewModel.
        switch (this.kind) {
            case 0:
                KClass vmKClass1 = Reflection.getOrCreateKotlinClass(AppConfigViewModel.class);
                return a4_2.getSharedViewModel(owner, null, vmKClass1, null);
            case 1:
                KClass vmKClass2 = Reflection.getOrCreateKotlinClass(TextViewModel.class);
                return a4_2.getSharedViewModel(owner, null, vmKClass2, null);
            default:
                KClass vmKClass3 = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
                return a4_2.getSharedViewModel(owner, null, vmKClass3, null);
        }
    }
}
