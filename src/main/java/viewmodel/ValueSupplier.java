package viewmodel;

import app.settings.SettingsRepository;

import repository.TextRepository;

public final class ValueSupplier implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final SettingsViewModel owner;
    public ValueSupplier(SettingsViewModel settingsViewModel, int i) {
        this.kind = i;
        this.owner = settingsViewModel;
    }
            @Override
            public final Object invoke() {
             // kind 0 yields TextRepository's current value, and any other kind
             // SettingsRepository's. Both are read fresh on every invoke.
             switch (kind) {
                case 0: {
                        return TextRepository.current(owner.textRepository).value;
                    }
                default: {
                        return SettingsRepository.current(owner.appConfigRepository).value;
                    }
                 }
        }
}
