/*
 * Holds a settings repository and fourteen LiveData holders. Only appConfigLiveData starts with a
 * value: the settings value the repository reports as current at construction time. The other
 * thirteen holders, liveDataC through liveDataO, start with no value, so getValue returns null
 * until something sets them.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.settings.SettingsRepository;
import kotlin.jvm.internal.Intrinsics;


public final class AppConfigViewModel extends ViewModel {

    public final SettingsRepository appConfigRepository;
    public final MutableLiveData<Object> appConfigLiveData;
    public final MutableLiveData<Object> liveDataC;
    public final MutableLiveData<Object> liveDataD;
    public final MutableLiveData<Object> liveDataE;
    public final MutableLiveData<Object> liveDataF;
    public final MutableLiveData<Object> liveDataG;
    public final MutableLiveData<Object> liveDataH;
    public final MutableLiveData<Object> liveDataI;
    public final MutableLiveData<Object> liveDataJ;
    public final MutableLiveData<Object> liveDataK;
    public final MutableLiveData<Object> liveDataL;
    public final MutableLiveData<Object> liveDataM;
    public final MutableLiveData<Object> liveDataN;
    public final MutableLiveData<Object> liveDataO;

    public AppConfigViewModel(SettingsRepository appConfigRepository) {
        super();
        // A null repository is rejected before any field is assigned.
        Intrinsics.checkNotNullParameter(appConfigRepository, "appConfigRepository");
        this.appConfigRepository = appConfigRepository;
    this.liveDataC = new MutableLiveData<>();
    this.liveDataD = new MutableLiveData<>();
    this.liveDataE = new MutableLiveData<>();
    this.liveDataF = new MutableLiveData<>();
    this.liveDataG = new MutableLiveData<>();
    this.liveDataH = new MutableLiveData<>();
    this.liveDataI = new MutableLiveData<>();
    this.liveDataJ = new MutableLiveData<>();
    this.liveDataK = new MutableLiveData<>();
    this.liveDataL = new MutableLiveData<>();
    this.liveDataM = new MutableLiveData<>();
    this.liveDataN = new MutableLiveData<>();
    this.liveDataO = new MutableLiveData<>();
        // This is a single read taken at construction time. Later repository changes reach this
        // LiveData only if something sets it again.
        this.appConfigLiveData = new MutableLiveData<>(SettingsRepository.current(appConfigRepository).value);
    }
}
