/*
 * Groups seven shared collaborators in one holder, so a service can take a single argument instead
 * of each dependency. Every field is public and final and is set once from the constructor, so the
 * set is fixed for the holder's lifetime and readers use the fields directly, with no getters.
 */
package app.service;

import android.content.Context;
import app.data.DeviceRepository;
import app.data.NetworkRepository;
import app.data.PreferenceRepository;
import app.monitor.MonitorService;
import app.network.ApiClient;
import app.settings.SettingsRepository;

/**
 * Brings together what the app's services share: the backend, this device, the network, the
 * settings and the preferences.
 */
public final class ServiceCoordinator {
    public final Context context;
    public final ApiClient apiClient;
    public final DeviceRepository deviceRepository;
    public final MonitorService monitorService;
    public final NetworkRepository networkRepository;
    public final SettingsRepository settingsRepository;
    public final PreferenceRepository preferenceRepository;

    /**
     * Only stores its arguments as given, with no null checks or copying.
     */
    public ServiceCoordinator(Context context, ApiClient apiClient, DeviceRepository deviceRepository, MonitorService monitorService,
            NetworkRepository networkRepository, SettingsRepository settingsRepository, PreferenceRepository preferenceRepository) {
        this.context = context;
        this.apiClient = apiClient;
        this.deviceRepository = deviceRepository;
        this.monitorService = monitorService;
        this.networkRepository = networkRepository;
        this.settingsRepository = settingsRepository;
        this.preferenceRepository = preferenceRepository;
    }
}
