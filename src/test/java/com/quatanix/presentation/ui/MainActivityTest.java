/*
 * Starts the real application, so its Koin graph and MainActivity run together, and drives the
 * main screen through its view models. One test resolves every registered definition and checks
 * the screen's bindings. Others choose a Hysteria, V2Ray or SSH config, press start and inspect
 * the service intent that results. Two run the V2Ray service through connected, stopped and error
 * states while polling the main looper. The last checks that a user-check notice is posted only
 * once the screen has gone to the background.
 */
package com.quatanix.presentation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.startup.InitializationProvider;
import app.connection.UserCheckManager;
import app.core.ForegroundObserver;
import app.ui.binding.HomeBinding;
import app.runtime.VpnRuntime;
import app.support.BaseClient;
import com.belvetec.ang.service.V2RayVpnService;
import com.quatanix.DtApplication;
import com.taldalio.service.SshVpnService;
import com.taldalio.service.SshVpnServiceManager;
import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import logging.Logger;
import config.ServerConfig;
import model.CheckUserModel;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.instance.InstanceFactory;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import testing.RealApp;
import testing.ShadowTunBuilder;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowVpnService;
import profile.TunnelProfile;
import state.AppState;
import viewmodel.SingleEvent;

/** The app as it starts: DtApplication's Koin graph, then MainActivity over it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DtApplication.class)
public class MainActivityTest {
    @Rule
    public final RealApp realApp = new RealApp();

    @Test
    public void everyDefinitionResolvesAndTheMainScreenIsBoundToTheSharedViewModels() {
        // The application has already set a device id by the time the test body runs.
        assertNotNull(AppState.deviceId);
        Koin koin = GlobalContext.INSTANCE.get();
        for (InstanceFactory<?> factory : koin.getInstanceRegistry().getInstances().values()) {
            // Each definition is resolved by its primary type with no qualifier; its text becomes
            // the failure message, naming the one that gave null.
            assertNotNull(factory.getBeanDefinition().toString(), koin.get(factory.getBeanDefinition().getPrimaryType(), null, null));
        }

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.binding instanceof HomeBinding);
        assertSame(activity.settingsViewModel, ((HomeBinding) activity.binding).settingsViewModel);
        // Eleven fragments are attached at setup, so adding or removing a screen fragment changes
        // this count.
        assertEquals(11, activity.getSupportFragmentManager().getFragments().size());

        TextView state = activity.binding.stateText;
        // Posting CONNECTED and running the looper turns the state text opaque green, 0xFF00FF00
        // as an ARGB int.
        activity.settingsViewModel.updateState("CONNECTED");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0xFF00FF00, state.getCurrentTextColor());

        // With no config chosen, start opens the config list.
        activity.settingsViewModel.startEvent.setValue(new SingleEvent(null));
        assertNotNull(activity.categoryViewModel.liveDataG.getValue());
        // Choosing a config through liveDataE must update the name shown on the screen.
        activity.categoryViewModel.liveDataE.setValue(new ServerConfig("BR 1", "SSH", "SSH_DIRECT", null, null, null, null));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("BR 1", activity.binding.configNameText.getText().toString());

        // Typed credentials reach the credentials form.
        activity.binding.usernameEdit.setText("ana");
        // The form values are checked right after setText with no idle, so they are expected to
        // reach the view model at once.
        activity.binding.passwordEdit.setText("secret");
        activity.binding.uuidEdit.setText("0f8e");
        assertEquals("ana", activity.logViewModel.username.getValue());
        assertEquals("secret", activity.logViewModel.password.getValue());
        assertEquals("0f8e", activity.logViewModel.uuid.getValue());
    }

    @Test
    public void theStartClickStartsAHysteriaConfigInItsServiceWithTheTypedPassword() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The eighth and ninth arguments give host and port; the port comes back in the service
        // config as the text "8443".
        activity.categoryViewModel.liveDataE.setValue(new ServerConfig("HY 1", "HYSTERIA", "HYSTERIA", null, null, null, null,
                "127.0.0.1", 8443, "sni.test", null, null, null, null, java.util.List.of("1.1.1.1"), null));
        activity.logViewModel.onPasswordChanged("secret");
        // A null prepare result means VPN permission is already held, so start goes straight to
        // the service without asking.
        org.robolectric.shadows.ShadowVpnService.setPrepareResult(null);
        activity.settingsViewModel.startEvent.setValue(new SingleEvent(null));

        android.content.Intent started = Shadows.shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(com.selnoza.service.HysteriaService.class.getName(), started.getComponent().getClassName());
        // The profile travels as a parcelable extra named config; its auth field carries the typed
        // password.
        o4.ServiceConfig profile = started.getParcelableExtra("config");
        assertEquals("secret", profile.getAuth());
        assertEquals("8443", profile.getServerPort());
        assertEquals(java.util.List.of("1.1.1.1"), profile.getDnsServers());
    }

    /** Chooses a V2Ray config whose user has no id, types the uuid, clicks start and runs the service started. */
    private V2RayVpnService startV2ray(MainActivity activity, String uuid) {
        testing.NativeStandInsKt.installNativeStandIns(activity, "libv2ray.so", "libpdnsd.so", "libtun2socks.so");
        // The vless user has no id, so only the uuid typed into the form can supply one.
        String outbound = "{\"outbounds\": [{\"protocol\": \"freedom\", \"tag\": \"direct\"}, {\"protocol\": \"vless\", \"settings\":"
                + " {\"vnext\": [{\"address\": \"example.org\", \"port\": 443, \"users\": [{\"encryption\": \"none\"}]}]},"
                + " \"streamSettings\": {\"network\": \"ws\"}}]}";
        activity.categoryViewModel.liveDataE.setValue(new ServerConfig("V 1", "V2RAY", "V2RAY", null, null, null, null,
                null, null, null, null, null, null, null, null, outbound));
        // The error-state test below passes an empty uuid here, which the core then refuses.
        activity.logViewModel.onUuidChanged(uuid);
        ShadowVpnService.setPrepareResult(null);
        activity.settingsViewModel.startEvent.setValue(new SingleEvent(null));

        Intent started = Shadows.shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(V2RayVpnService.class.getName(), started.getComponent().getClassName());
        // The intent the start produced is fed to a real service instance: it is created, then
        // given one start command with start id 1.
        return Robolectric.buildService(V2RayVpnService.class, started).create().startCommand(0, 1).get();
    }

    private static void await(String what, java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls for up to 8 seconds, idling the main looper every 20 ms so work posted from
        // background threads can run. The final assert fails with the label if the condition never
        // held.
        for (long deadline = System.currentTimeMillis() + 8000; !done.getAsBoolean() && System.currentTimeMillis() < deadline; ) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(what, done.getAsBoolean());
    }

    @Test
    @Config(shadows = ShadowTunBuilder.class)
    public void theStartClickRunsAV2rayConfigWithTheTypedUuidInItsServiceAndTheStopClickEndsIt() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        V2RayVpnService service = startV2ray(activity, "12345678-1234-1234-1234-123456789abc");
        // The connection completes on other threads, so the state is polled rather than checked
        // after a single idle.
        await("connected", () -> "CONNECTED".equals(activity.settingsViewModel.vpnState.getValue()));
        // The core runs the config built with the typed uuid.
        assertTrue(java.nio.file.Files.readString(new File(activity.getFilesDir(), "config.json").toPath())
                .contains("\"id\": \"12345678-1234-1234-1234-123456789abc\""));
        assertEquals(V2RayVpnService.STATE_RUNNING, V2RayVpnService.serviceState);
        Notification posted = Shadows.shadowOf(service).getLastForegroundNotification();
        assertEquals("Conectado", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // tun2socks must be pointed at the local SOCKS port 10808 that the built config opens.
        await("tun2socks towards 10808", () -> ShadowLog.getLogsForTag("Tun2Socks").stream()
                .anyMatch(log -> log.msg.contains("SOCKS server 127.0.0.1:10808")));
        // The process handles are taken before stopping, since the tun2socks reference is null
        // afterwards, as asserted below.
        List<Process> processes = Arrays.asList(VpnRuntime.tun2socksProcess, BaseClient.pdnsdProcess);

        activity.settingsViewModel.stopEvent.setValue(new SingleEvent(null));
        await("disconnected", () -> "DISCONNECTED".equals(activity.settingsViewModel.vpnState.getValue()));
        // Each process must really exit within 5 seconds, not just be dropped from the runtime.
        for (Process process : processes) {
            assertTrue(process.waitFor(5, TimeUnit.SECONDS));
        }
        assertNull(VpnRuntime.tun2socksProcess);
        assertEquals(V2RayVpnService.STATE_STOPPED, V2RayVpnService.serviceState);
        assertTrue(Shadows.shadowOf(service).isStoppedBySelf());
    }

    @Test
    @Config(shadows = ShadowTunBuilder.class)
    public void aConfigTheCoreRefusesGivesTheErrorStateAndTheCoresLine() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        java.util.List<Object> states = new java.util.ArrayList<>();
        // States are recorded as they arrive because AUTH_FAILED is only passed through; the value
        // left at the end is DISCONNECTED.
        activity.settingsViewModel.vpnState.observeForever(states::add);
        V2RayVpnService service = startV2ray(activity, "");
        await("disconnected", () -> V2RayVpnService.serviceState == V2RayVpnService.STATE_STOPPED
                && "DISCONNECTED".equals(activity.settingsViewModel.vpnState.getValue()));
        assertTrue(states.toString(), states.contains("AUTH_FAILED"));
        // The core's own error line about the unset user id must reach the app log.
        assertTrue(Logger.lines.stream().anyMatch(line -> line.startsWith("error: Failed to start") && line.contains("user id is not set")));
        assertNull(VpnRuntime.tun2socksProcess);
    }

    @Test
    public void startAsksForTheVpnAndStartsTheChosenSshConfigWithTheTypedLoginAndStopStopsIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.categoryViewModel.liveDataE.setValue(new ServerConfig("BR 1", "SSH", "SSH_DIRECT", null, null, null, null,
                "127.0.0.1", 22, null, "", null, null, null, Collections.singletonList("1.1.1.1"), null));
        activity.logViewModel.onUsernameChanged("user");
        activity.logViewModel.onPasswordChanged("secret");
        ShadowApplication app = Shadows.shadowOf(activity.getApplication());
        // Services started during setup are cleared, so the next recorded start belongs to the
        // tunnel.
        app.clearStartedServices();

        // Refused, nothing starts; allowed, the SSH controller starts the tunnel's service.
        for (int result : new int[]{Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
            // A non-null prepare intent forces the permission request, which the loop answers
            // first with cancel, then with OK.
            ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.SETUP_VPN"));
            activity.settingsViewModel.startEvent.setValue(new SingleEvent(null));
            Shadows.shadowOf(activity).receiveResult(Shadows.shadowOf(activity).getNextStartedActivityForResult().intent, result, null);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        Intent started = app.getNextStartedService();
        assertEquals(SshVpnService.class.getName(), started.getComponent().getClassName());
        // Only the allowed round starts a service, and the refused round adds none.
        assertNull(app.getNextStartedService());
        // The SSH manager keeps the profile built from the chosen config and the typed login.
        TunnelProfile profile = SshVpnServiceManager.INSTANCE.getProfile();
        assertEquals(Arrays.asList("BR 1", "user", "secret", Collections.singletonList("1.1.1.1")),
                Arrays.asList(profile.getName(), profile.getUsername(), profile.getPassword(), profile.getDnsServers()));

        activity.settingsViewModel.stopEvent.setValue(new SingleEvent(null));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Stopping reaches the service as a started intent with the STOP_VPN_SERVICE action.
        assertEquals("STOP_VPN_SERVICE", app.getNextStartedService().getAction());
    }

    @Test
    public void theCheckUsersNoticeIsPostedOnlyWhileTheScreenIsInTheBackground() {
        // The flag is static, so it is reset here. The startup provider is set up before the
        // screen so the app's startup code runs first.
        ForegroundObserver.isForeground = false;
        Robolectric.setupContentProvider(InitializationProvider.class);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowNotificationManager notices = Shadows.shadowOf((NotificationManager) screen.get().getSystemService(Context.NOTIFICATION_SERVICE));
        CheckUserModel user = new CheckUserModel("u1", 1, 2, "2030-01-01", 9);
        UserCheckManager.showUserCheckResult(screen.get(), user, false);
        // While the screen is resumed, no notification is posted.
        assertEquals(0, notices.size());

        screen.pause().stop();
        // Idling one second after pause and stop lets any delayed background detection run before
        // the second call.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        UserCheckManager.showUserCheckResult(screen.get(), user, false);
        // The notice is posted with id 1000.
        assertNotNull(notices.getNotification(1000));
    }
}
