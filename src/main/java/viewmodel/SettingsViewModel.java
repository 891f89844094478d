/*
 * Collects the main screen's LiveData: state values with defaults, and event fields for one-time
 * commands. The constructor keeps its injected services and fetches three repositories from Koin.
 * It then hooks a broadcast receiver and a log listener, which onCleared removes, and launches
 * registration jobs on the IO dispatcher. updateState, onConnected and finishAirplaneMode use
 * setValue, so they must be called on the main thread. refreshConfig does its network work on a
 * thread of its own.
 */
package viewmodel;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import app.data.DeviceRepository;
import app.data.LogRepository;
import app.data.NetworkRepository;
import app.data.PreferenceRepository;
import app.message.MessageDispatcher;
import app.network.ApiClient;
import app.service.AppEventReceiver;
import app.service.DeviceSessionManager;
import app.settings.SettingsRepository;
import app.support.BaseClient;
import com.tencent.mmkv.MMKV;
import config.AppConfig;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import logging.Logger;
import messages.ServiceMessage;
import org.koin.core.context.GlobalContext;
import repository.ConfigRepository;
import repository.TextRepository;
import storage.CooldownTimer;

/**
 * The main screen's state: the VPN state and what the screen shows of it, and the one-time events
 * its buttons and the app's broadcasts raise. It follows the broadcasts through AppEventReceiver
 * kind 3 for as long as it lives.
 */
public final class SettingsViewModel extends AndroidViewModel {
    /**
     * preferences and editor hold the same MMKV instance, so a write through either is seen
     * through both.
     */
    public final MMKV preferences;
    public final MMKV editor;
    public final PreferenceRepository preferenceRepository;
    public final SettingsRepository appConfigRepository;
    public final NetworkRepository networkRepository;
    public final LogRepository credentialStore;
    public final ApiClient apiClient;
    public final DeviceSessionManager deviceSessionManager;
    public final CooldownTimer cooldownTimer;
    public final MessageDispatcher messageDispatcher;
    public final TextRepository textRepository;
    public final ConfigRepository configRepository;
    public final DeviceRepository deviceRepository;
    public final Labels labels;
    public final AppEventReceiver receiver;

    /**
     * Starts at DISCONNECTED, which agrees with running starting false.
     */
    public final MutableLiveData<Object> vpnState = new MutableLiveData<>("DISCONNECTED");
    public final MutableLiveData<Object> running = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Object> statusMessage = new MutableLiveData<>();
    public final MutableLiveData<Object> statusFlag = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Object> localIp = new MutableLiveData<>();
    public final MutableLiveData<Object> networkName = new MutableLiveData<>();
    public final MutableLiveData<Object> ping = new MutableLiveData<>();
    public final MutableLiveData<Object> progress = new MutableLiveData<>(0);
    public final MutableLiveData<Object> progressMax = new MutableLiveData<>(100);
    public final MutableLiveData<Object> airplaneModeActive = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Object> cooldownSeconds = new MutableLiveData<>();
    public final MutableLiveData<Object> cooldownText = new MutableLiveData<>();
    public final MutableLiveData<Object> urlToLoad = new MutableLiveData<>();
    /**
     * Both fields share the single Logger.lines list rather than a copy. logListener reposts it
     * with postValue, so a line logged off the main thread still reaches the screen.
     */
    public final MutableLiveData<Object> logEntriesLiveData = new MutableLiveData<>(Logger.lines);
    public final java.util.List<String> logEntries = Logger.lines;
    /** Shows the log again whenever a line is added or the log is cleared. */
    private final Runnable logListener = () -> logEntriesLiveData.postValue(Logger.lines);

    /**
     * LiveData hands its last value to each new observer. An event wrapped in SingleEvent keeps a
     * consumed flag, so its command runs only once.
     */
    public final MutableLiveData<Object> startEvent = new MutableLiveData<>();
    public final MutableLiveData<Object> stopEvent = new MutableLiveData<>();
    public final MutableLiveData<Object> runningEvent = new MutableLiveData<>();
    public final MutableLiveData<Object> connectedEvent = new MutableLiveData<>();
    public final MutableLiveData<Object> disconnectedEvent = new MutableLiveData<>();
    public final MutableLiveData<Object> authFailedEvent = new MutableLiveData<>();
    public final MutableLiveData<Object> reconnectEvent = new MutableLiveData<>();
    public final MutableLiveData<Object> airplaneModeEvent = new MutableLiveData<>();
    public final MutableLiveData<Object> checkUserEvent = new MutableLiveData<>();
    public final MutableLiveData<Object> checkUserLoading = new MutableLiveData<>();
    public final MutableLiveData<Object> checkUserError = new MutableLiveData<>();
    public final MutableLiveData<Object> checkUserDismiss = new MutableLiveData<>();
    public final MutableLiveData<Object> messageEvent = new MutableLiveData<>();
    public final MutableLiveData<Object> statusEvents = new MutableLiveData<>();
    public final MutableLiveData<Object> statusDismissed = new MutableLiveData<>();
    public final MutableLiveData<Object> adEvent = new MutableLiveData<>();
    public final MutableLiveData<Object> settingsEvent = new MutableLiveData<>();
    public final MutableLiveData<Object> loggerEvent = new MutableLiveData<>();
    public final MutableLiveData<Object> aboutEvent = new MutableLiveData<>();
    public final MutableLiveData<Object> updateEvent = new MutableLiveData<>();
    public final MutableLiveData<Object> updateBannerEvent = new MutableLiveData<>();
    public final MutableLiveData<Object> dialogEvent = new MutableLiveData<>();
    public final MutableLiveData<Object> pageEvent = new MutableLiveData<>();
    public final MutableLiveData<Object> menuEvent = new MutableLiveData<>();
    /**
     * These fields have bindX adapters of matching names in WebViewAdapters, and those adapters
     * act only on an unconsumed event.
     */
    public final MutableLiveData<Object> goBackEvent = new MutableLiveData<>();
    public final MutableLiveData<Object> goForwardEvent = new MutableLiveData<>();
    public final MutableLiveData<Object> reloadEvent = new MutableLiveData<>();
    public final MutableLiveData<Object> stopLoadingEvent = new MutableLiveData<>();
    public final MutableLiveData<Object> clearHistoryEvent = new MutableLiveData<>();
    public final MutableLiveData<Object> clearCacheEvent = new MutableLiveData<>();
    public final MutableLiveData<Object> printEvent = new MutableLiveData<>();
    public final MutableLiveData<Object> scrollToTopEvent = new MutableLiveData<>();
    public final MutableLiveData<Object> zoomInEvent = new MutableLiveData<>();
    public final MutableLiveData<Object> zoomOutEvent = new MutableLiveData<>();

    public SettingsViewModel(Application application, MMKV store, PreferenceRepository preferenceRepository,
            SettingsRepository settingsRepository, NetworkRepository networkRepository, LogRepository logRepository,
            ApiClient apiClient, DeviceSessionManager deviceSessionManager, CooldownTimer cooldownTimer,
            MessageDispatcher messageDispatcher) {
        super(application);
        this.preferences = store;
        this.editor = store;
        this.preferenceRepository = preferenceRepository;
        this.appConfigRepository = settingsRepository;
        this.networkRepository = networkRepository;
        this.credentialStore = logRepository;
        this.apiClient = apiClient;
        this.deviceSessionManager = deviceSessionManager;
        this.cooldownTimer = cooldownTimer;
        this.messageDispatcher = messageDispatcher;
        // These three come from the global Koin container. Koin must be started first, and each
        // type registered, or the lookup throws during construction.
        this.textRepository = get(TextRepository.class);
        this.configRepository = get(ConfigRepository.class);
        this.deviceRepository = get(DeviceRepository.class);
        this.labels = new Labels(application, textRepository);
        // Kind 3 selects the receiver branch whose messages AppEnumSwitchMap turns into cases. The
        // receiver is given this view model.
        this.receiver = new AppEventReceiver(3, this);
        ServiceMessage.registerReceiver(application, receiver);
        // Logger.lines is static and outlives this view model, so onCleared must remove this
        // listener.
        Logger.lines.listeners.add(logListener);
        // Registers this device with the backend until that has worked once, then refreshes the
        // app configuration.
        if (!store.getBoolean("HAS_SAVED_DEVICE", false)) {
            // Job 0 starts only while HAS_SAVED_DEVICE is false or missing, as on a first run.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RegisterDeviceJob(this, null, 0));
        }
        // Job 1 starts on every construction and may run alongside job 0, so neither can count on
        // the other having finished.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RegisterDeviceJob(this, null, 1));
    }

    private static <T> T get(Class<T> type) {
        return GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(type), null, null);
    }

    /**
     * The VPN's state as the broadcasts give it; every state but DISCONNECTED and AUTH_FAILED
     * counts as running.
     */
    public void updateState(String state) {
        // Example: AUTH or NO_NETWORK sets running true, while AUTH_FAILED or DISCONNECTED sets it
        // false. A null state also counts as running.
        vpnState.setValue(state);
        running.setValue(!"DISCONNECTED".equals(state) && !"AUTH_FAILED".equals(state));
    }

    public AppConfig config() {
        // If ValueSupplier index 1 yields something other than an AppConfig, this cast throws
        // ClassCastException.
        return (AppConfig) new ValueSupplier(this, 1).invoke();
    }

    public void onConnected() {
        // Both values are read once per call and stay as shown until onConnected runs again.
        localIp.setValue(BaseClient.Companion.getLocalIpv4Address());
        networkName.setValue(BaseClient.Companion.getNetworkTypeLabel(getApplication()));
    }

    public void finishAirplaneMode() {
        // Called by ViewModelTimerTask kind 1. The flag is cleared before the event goes out, so
        // an observer of the event already sees airplaneModeActive as false.
        airplaneModeActive.setValue(Boolean.FALSE);
        airplaneModeEvent.setValue(new SingleEvent(Boolean.FALSE));
    }

    /**
     * Asks the server for the app configuration and texts in the background; with no server
     * reachable, the stored ones stay.
     */
    public void refreshConfig() {
        // A plain thread outlives the view model scope, so the refresh continues after onCleared.
        new Thread(() -> {
            try {
                // Texts are refreshed only after the config refresh returns. If the config refresh
                // throws, the texts are not requested.
                appConfigRepository.refresh();
                textRepository.refresh();
            } catch (RuntimeException e) {
                new Logger().log("LBL_CONFIG_REFRESH_FAILED", e.getMessage());
            }
        }, "Config-Refresh").start();
    }

    public void stop() {
        // The event has no content; its arrival alone asks for a stop.
        stopEvent.setValue(new SingleEvent(null));
    }

    public void resetStatus() {
        statusMessage.setValue(null);
    }

    @Override
    protected void onCleared() {
        // Undoes the constructor's two registrations. The IO jobs end with the view model scope,
        // but a running Config-Refresh thread does not.
        ServiceMessage.unregisterReceiver(getApplication(), receiver);
        Logger.lines.listeners.remove(logListener);
    }
}
