/*
 * Resolves a SettingsDialogFragment's dependencies by kind each time invoke runs. Kinds 0 and 1
 * are looked up from the Koin scope obtained for the owner. Kinds 2, 3 and the default go through
 * getSharedViewModel with the owner and a KClass. The fragment wraps one instance per kind in
 * LazyKt.lazy, so each lookup runs once, on first access.
 */
package app.vpn.dialog;

import com.core.ads.NoAdsProvider;
import com.google.android.gms.internal.measurement.a4_2;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import storage.CooldownTimer;
import viewmodel.AppConfigViewModel;
import viewmodel.SettingsViewModel;
import viewmodel.TextViewModel;

public final class SettingsDialogDependencies extends Lambda<Object> implements Function0<Object> {
    public final SettingsDialogFragment owner;
    public final int kind;

    public SettingsDialogDependencies(SettingsDialogFragment owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // In the fragment, adsProvider is kind 0 (NoAdsProvider), cooldownTimer kind 1
        // (CooldownTimer), textViewModel kind 3 (TextViewModel) and settingsViewModel kind 4
        // (SettingsViewModel); values above 4 also give SettingsViewModel.
        switch (this.kind) {
            case 0:
                // Both Koin lookups pass null for the qualifier and the parameters.
                return com.bumptech.glide.d_2.getKoinScope(owner).get(Reflection.getOrCreateKotlinClass(NoAdsProvider.class), null, null);
            case 1:
                return com.bumptech.glide.d_2.getKoinScope(owner).get(Reflection.getOrCreateKotlinClass(CooldownTimer.class), null, null);
            // Kind 2 gives the AppConfigViewModel that the fragment's appConfigViewModel lazy is
            // cast to in onViewCreated.
            case 2:
                KClass vmKClass1 = Reflection.getOrCreateKotlinClass(AppConfigViewModel.class);
                return a4_2.getSharedViewModel(owner, null, vmKClass1, null);
            case 3:
                KClass vmKClass2 = Reflection.getOrCreateKotlinClass(TextViewModel.class);
                return a4_2.getSharedViewModel(owner, null, vmKClass2, null);
            default:
                KClass vmKClass3 = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
                return a4_2.getSharedViewModel(owner, null, vmKClass3, null);
        }
    }
}
