package viewmodel;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.ViewModel;

import app.settings.SettingsRepository;
import kotlin.jvm.internal.Intrinsics;


/**
 * Holds app configuration for the UI. The repository must be non-null.
 */
public final class AppConfigViewModel extends ViewModel {

    public final SettingsRepository appConfigRepository;
    public final d0_2 appConfigLiveData;
    public final d0_2 liveDataC;
    public final d0_2 liveDataD;
    public final d0_2 liveDataE;
    public final d0_2 liveDataF;
    public final d0_2 liveDataG;
    public final d0_2 liveDataH;
    public final d0_2 liveDataI;
    public final d0_2 liveDataJ;
    public final d0_2 liveDataK;
    public final d0_2 liveDataL;
    public final d0_2 liveDataM;
    public final d0_2 liveDataN;
    public final d0_2 liveDataO;

    public AppConfigViewModel(SettingsRepository appConfigRepository) {
        super();
        Intrinsics.checkNotNullParameter(appConfigRepository, "appConfigRepository");
        this.appConfigRepository = appConfigRepository;
    // These holders start with no value, so observers receive nothing until something sets them.
    this.liveDataC = new d0_2();
    this.liveDataD = new d0_2();
    this.liveDataE = new d0_2();
    this.liveDataF = new d0_2();
    this.liveDataG = new d0_2();
    this.liveDataH = new d0_2();
    this.liveDataI = new d0_2();
    this.liveDataJ = new d0_2();
    this.liveDataK = new d0_2();
    this.liveDataL = new d0_2();
    this.liveDataM = new d0_2();
    this.liveDataN = new d0_2();
    this.liveDataO = new d0_2();
        // Seeded with the repository's current value at construction, so observers get a
        // configuration at once without waiting for a set.
        this.appConfigLiveData = new d0_2(SettingsRepository.current(appConfigRepository).value);
    }
}
