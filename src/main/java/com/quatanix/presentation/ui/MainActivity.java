/*
 * Implements the main screen. onCreate fetches five view models from Koin, binds them to the
 * layout, attaches the dialog fragments once and observes the settings model's start and stop
 * events. A start event checks that a config is chosen and that VPN consent exists, asking for
 * consent through an activity-result launcher if needed, and then startSelected launches the
 * config: Hysteria and V2Ray each get their own foreground service, and every other config goes to
 * the VpnController registered for its mode. A stop event calls the app's disconnect.
 */
package com.quatanix.presentation.ui;

import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.ui.binding.DataBindingBase;
import app.vpn.dialog.AssistantMenuFragment;
import app.vpn.dialog.CheckUserDialogFragment;
import app.vpn.dialog.ClearDataDialogFragment;
import app.vpn.dialog.ConfigDialogFragment;
import app.vpn.dialog.LocationDialogFragment;
import app.vpn.dialog.LogDialogFragment;
import app.vpn.dialog.SettingsDialogFragment;
import app.vpn.dialog.StatusDialogFragment;
import app.vpn.dialog.VoiceAssistantDialogFragment;
import app.vpn.dialog.VpnDialogFragment;
import app.vpn.dialog.VpnPermissionDialogFragment;
import com.belvetec.ang.dto.V2rayConfigModel;
import com.belvetec.ang.service.V2RayVpnService;
import com.maxx2vpn.pro.R;
import com.selnoza.service.HysteriaService;
import com.taldalio.service.SshVpnServiceManager;
import config.ServerConfig;
import databind.BindingInflater;
import kotlin.jvm.internal.Reflection;
import o4.ServiceConfig;
import java.util.Collections;
import labels.LabelKeyBuilder;
import logging.Logger;
import org.koin.core.context.GlobalContext;
import v2rayconfig.ConfigResult;
import viewmodel.AppConfigViewModel;
import viewmodel.CategoryViewModel;
import viewmodel.LogViewModel;
import viewmodel.SettingsViewModel;
import viewmodel.SingleEvent;
import viewmodel.TextViewModel;
import vpnconfig.VpnConfigModel;
import vpn.TunnelConfig;
import vpn.VpnController;
import vpn.ModeRegistry;

/**
 * The main screen: binds the layout to the app's view models, adds the dialog fragments that open
 * on their events, and turns the start and stop events into a running or stopped VPN.
 */
public class MainActivity extends AppCompatActivity {
    public AppConfigViewModel appConfigViewModel;
    public CategoryViewModel categoryViewModel;
    public SettingsViewModel settingsViewModel;
    public TextViewModel textViewModel;
    public LogViewModel logViewModel;
    public DataBindingBase binding;
    private ActivityResultLauncher<Intent> vpnPermission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each model is created by Koin through the factory but kept in this activity's
        // ViewModelStore, so a recreated activity gets the same instances back.
        appConfigViewModel = viewModel(AppConfigViewModel.class);
        categoryViewModel = viewModel(CategoryViewModel.class);
        settingsViewModel = viewModel(SettingsViewModel.class);
        textViewModel = viewModel(TextViewModel.class);
        logViewModel = viewModel(LogViewModel.class);

        binding = (DataBindingBase) BindingInflater.inflate(getLayoutInflater(), R.layout.activity_main, null);
        binding.setClickHandler(appConfigViewModel);
        binding.setStateModel(categoryViewModel);
        binding.setSettingsModel(settingsViewModel);
        binding.setLocaleModel(textViewModel);
        binding.setLoggerModel(logViewModel);
        binding.setLifecycleOwner(this);
        setContentView(binding.getRoot());

        // Fragments are added only on first creation; after recreation the fragment manager
        // restores them, and adding them again would duplicate them.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment dialog : new Fragment[]{new AssistantMenuFragment(), new CheckUserDialogFragment(),
                    new ClearDataDialogFragment(), new ConfigDialogFragment(), new LocationDialogFragment(),
                    new LogDialogFragment(), new SettingsDialogFragment(), new StatusDialogFragment(),
                    new VoiceAssistantDialogFragment(), new VpnDialogFragment(), new VpnPermissionDialogFragment()}) {
                // The fragments have no container and are tagged with their simple class name.
                transaction.add(dialog, dialog.getClass().getSimpleName());
            }
            // commitNow attaches the fragments before onCreate continues.
            transaction.commitNow();
        }

        // The launcher must be registered before the activity is started, which is why this
        // happens in onCreate.
        vpnPermission = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                startSelected();
            } else {
                // When consent is refused, null is posted to liveDataE instead of starting
                // anything.
                LabelKeyBuilder.post(null, appConfigViewModel.liveDataE);
            }
        });
        // LiveData hands its last value to a new observer, for example after rotation; unconsumed
        // keeps a replayed event from starting the VPN twice.
        settingsViewModel.startEvent.observe(this, event -> {
            if (unconsumed(event)) {
                start();
            }
        });
        settingsViewModel.stopEvent.observe(this, event -> {
            if (unconsumed(event)) {
                app.vpn.VpnController.disconnect(this);
            }
        });
    }

    /**
     * The first caller marks the event consumed and gets true; later calls, or a null event, get
     * false.
     */
    private static boolean unconsumed(Object event) {
        SingleEvent single = (SingleEvent) event;
        if (single == null || single.consumed) {
            return false;
        }
        single.consume();
        return true;
    }

    /** With no config chosen, the start button opens the config list; else it asks for the VPN first. */
    public void start() {
        // With no chosen config, a post to liveDataG opens the config list instead.
        if (categoryViewModel.liveDataE.getValue() == null) {
            LabelKeyBuilder.post(null, categoryViewModel.liveDataG);
            return;
        }
        // prepare returns null when consent already exists; otherwise the consent screen opens,
        // and RESULT_OK leads back to startSelected.
        Intent consent = VpnService.prepare(this);
        if (consent != null) {
            vpnPermission.launch(consent);
        } else {
            startSelected();
        }
    }

    /**
     * Starts the chosen config with the typed credentials: a Hysteria config and a V2Ray config
     * (its core config built first) in their own services, the others through the controller of
     * their mode.
     */
    public void startSelected() {
        // Reached after start has checked for a config, or from the consent result.
        ServerConfig config = (ServerConfig) categoryViewModel.liveDataE.getValue();
        // Protocols are compared exactly to "HYSTERIA" and "V2RAY"; any other protocol falls
        // through to the mode registry.
        if ("HYSTERIA".equals(config.protocol)) {
            // The port is passed as text, and missing DNS servers become an empty list.
            ServiceConfig profile = new ServiceConfig(config.name, config.serverHost, String.valueOf(config.serverPort),
                    (String) logViewModel.password.getValue(), null, config.sni, false, 0, 0, 0,
                    config.dnsServers != null ? config.dnsServers : Collections.emptyList());
            ContextCompat.startForegroundService(this, new Intent(this, HysteriaService.class).putExtra("config", profile));
            return;
        }
        if ("V2RAY".equals(config.protocol)) {
            try {
                ConfigResult core = V2rayConfigModel.Companion.fromVpnConfigModel(new VpnConfigModel(config.name, config.mode,
                        config.engineConfig, (String) logViewModel.uuid.getValue(), (String) logViewModel.password.getValue())).getConfigV2ray(this);
                // A false status starts no service and logs nothing; only an
                // IllegalArgumentException is logged, as LBL_START_FAILED.
                if (core.getStatus()) {
                    ContextCompat.startForegroundService(this, new Intent(this, V2RayVpnService.class).putExtra("config", core.getContent()));
                }
            } catch (IllegalArgumentException e) {
                new Logger().log("LBL_START_FAILED", e.getMessage());
            }
            return;
        }
        // The tunnel manager puts its modes in the registry when it is first loaded.
        SshVpnServiceManager.INSTANCE.getClass();
        VpnController controller = ModeRegistry.controllers.get(config.mode);
        // A mode with no registered controller does nothing.
        if (controller == null) {
            return;
        }
        // For a mode starting with SSH_ or SSL_, both the username and the password come from what
        // was typed; otherwise the config's username is used and the password is null.
        String username = config.isUsernameRequired() ? (String) logViewModel.username.getValue() : config.username;
        String password = config.isPasswordRequired() ? (String) logViewModel.password.getValue() : null;
        try {
            controller.startTunnel(this, new TunnelConfig(config.name, config.mode, config.serverHost, config.serverPort,
                    username, password, config.sni, null, Collections.emptyList(), config.sslPayload,
                    config.proxyHost, config.proxyPort, config.payload), Collections.emptyList());
            // The config's DNS servers are applied to the manager's profile only when one exists
            // after startTunnel.
            if (SshVpnServiceManager.INSTANCE.getProfile() != null) {
                SshVpnServiceManager.INSTANCE.getProfile().setDnsServers(config.dnsServers);
            }
        } catch (Exception e) {
            // Any exception from building the config or starting the tunnel is logged instead of
            // crashing the screen.
            new Logger().log("LBL_START_FAILED", e.getMessage());
        }
    }

    /**
     * Builds a factory that resolves the requested class from Koin; the store key is the class
     * name, so each type has one instance per store.
     */
    private <T extends ViewModel> T viewModel(Class<T> type) {
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <V extends ViewModel> V create(Class<V> modelClass) {
                return (V) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(modelClass), null, null);
            }
        };
        return new ViewModelProvider(getViewModelStore(), factory).get(type.getName(), type);
    }
}
