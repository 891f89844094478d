package viewmodel;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.d0_2;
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
import hc.x_2;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.Dispatchers;
import logging.Logger2;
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

    public final d0_2 vpnState = new d0_2("DISCONNECTED");
    public final d0_2 running = new d0_2(Boolean.FALSE);
    public final d0_2 statusMessage = new d0_2();
    public final d0_2 statusFlag = new d0_2(Boolean.FALSE);
    public final d0_2 localIp = new d0_2();
    public final d0_2 networkName = new d0_2();
    public final d0_2 ping = new d0_2();
    public final d0_2 progress = new d0_2(0);
    public final d0_2 progressMax = new d0_2(100);
    public final d0_2 airplaneModeActive = new d0_2(Boolean.FALSE);
    public final d0_2 cooldownSeconds = new d0_2();
    public final d0_2 cooldownText = new d0_2();
    public final d0_2 urlToLoad = new d0_2();
    public final d0_2 logEntriesLiveData = new d0_2(Logger2.lines);
    public final java.util.List<String> logEntries = Logger2.lines;
    /** Shows the log again whenever a line is added or the log is cleared. */
    private final Runnable logListener = () -> logEntriesLiveData.g(Logger2.lines);

    public final d0_2 startEvent = new d0_2();
    public final d0_2 stopEvent = new d0_2();
    public final d0_2 runningEvent = new d0_2();
    public final d0_2 connectedEvent = new d0_2();
    public final d0_2 disconnectedEvent = new d0_2();
    public final d0_2 authFailedEvent = new d0_2();
    public final d0_2 reconnectEvent = new d0_2();
    public final d0_2 airplaneModeEvent = new d0_2();
    public final d0_2 checkUserEvent = new d0_2();
    public final d0_2 checkUserLoading = new d0_2();
    public final d0_2 checkUserError = new d0_2();
    public final d0_2 checkUserDismiss = new d0_2();
    public final d0_2 messageEvent = new d0_2();
    public final d0_2 statusEvents = new d0_2();
    public final d0_2 statusDismissed = new d0_2();
    public final d0_2 adEvent = new d0_2();
    public final d0_2 settingsEvent = new d0_2();
    public final d0_2 loggerEvent = new d0_2();
    public final d0_2 aboutEvent = new d0_2();
    public final d0_2 updateEvent = new d0_2();
    public final d0_2 updateBannerEvent = new d0_2();
    public final d0_2 dialogEvent = new d0_2();
    public final d0_2 pageEvent = new d0_2();
    public final d0_2 menuEvent = new d0_2();
    public final d0_2 goBackEvent = new d0_2();
    public final d0_2 goForwardEvent = new d0_2();
    public final d0_2 reloadEvent = new d0_2();
    public final d0_2 stopLoadingEvent = new d0_2();
    public final d0_2 clearHistoryEvent = new d0_2();
    public final d0_2 clearCacheEvent = new d0_2();
    public final d0_2 printEvent = new d0_2();
    public final d0_2 scrollToTopEvent = new d0_2();
    public final d0_2 zoomInEvent = new d0_2();
    public final d0_2 zoomOutEvent = new d0_2();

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
        this.textRepository = get(TextRepository.class);
        this.configRepository = get(ConfigRepository.class);
        this.deviceRepository = get(DeviceRepository.class);
        this.labels = new Labels(application, textRepository);
        this.receiver = new AppEventReceiver(3, this);
        ServiceMessage.registerReceiver(application, receiver);
        Logger2.lines.listeners.add(logListener);
        // Registers this device with the backend until that has worked once, then refreshes the
        // app configuration.
        if (!store.getBoolean("HAS_SAVED_DEVICE", false)) {
            x_2.p(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), null, new RegisterDeviceJob(this, null, 0), 2);
        }
        x_2.p(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), null, new RegisterDeviceJob(this, null, 1), 2);
    }

    private static <T> T get(Class<T> type) {
        return GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(type), null, null);
    }

    /**
     * The VPN's state as the broadcasts give it; every state but DISCONNECTED and AUTH_FAILED
     * counts as running.
     */
    public void updateState(String state) {
        vpnState.i(state);
        running.i(!"DISCONNECTED".equals(state) && !"AUTH_FAILED".equals(state));
    }

    public AppConfig config() {
        return (AppConfig) new ValueSupplier(this, 1).invoke();
    }

    public void onConnected() {
        localIp.i(BaseClient.Companion.getLocalIpv4Address());
        networkName.i(BaseClient.Companion.getNetworkTypeLabel(getApplication()));
    }

    public void finishAirplaneMode() {
        airplaneModeActive.i(Boolean.FALSE);
        airplaneModeEvent.i(new SingleEvent(Boolean.FALSE));
    }

    /**
     * Asks the server for the app configuration and texts in the background; with no server
     * reachable, the stored ones stay.
     */
    public void refreshConfig() {
        new Thread(() -> {
            try {
                appConfigRepository.refresh();
                textRepository.refresh();
            } catch (RuntimeException e) {
                new Logger2().log("LBL_CONFIG_REFRESH_FAILED", e.getMessage());
            }
        }, "Config-Refresh").start();
    }

    public void stop() {
        stopEvent.i(new SingleEvent(null));
    }

    public void resetStatus() {
        statusMessage.i(null);
    }

    @Override
    protected void onCleared() {
        ServiceMessage.unregisterReceiver(getApplication(), receiver);
        Logger2.lines.listeners.remove(logListener);
    }
}
