/*
 * Feeds the app's state broadcasts through an AppGraph and checks how the settings view model, the
 * quick-settings tile and the voice-interaction service react. It also covers device registration
 * and the worker-driven token sync. Each test gets a fresh graph from start(), and stop() closes
 * it. The graph's fake server records request bodies by name in graph.server.received, and most
 * assertions read from that map. WorkManager is initialised with an inline executor, and any
 * earlier initialisation in the same process is reused.
 */
package app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo.DetailedState;
import android.service.quicksettings.Tile;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import app.data.LogRepository;
import app.data.NetworkRepository;
import app.data.PreferenceRepository;
import app.message.MessageDispatcher;
import com.core.service.DtInteractionService;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.provider.FirebaseInitProvider;
import com.quatanix.framework.service.QSTileService;
import com.quatanix.framework.worker.WorkerStart;
import com.tencent.mmkv.MMKV;
import config.ServerConfig;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import kotlin.Unit;
import messages.ServiceMessage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import state.AppState;
import testing.AppGraph;
import viewmodel.RegisterDeviceJob;
import viewmodel.SettingsViewModel;

/** Broadcasts as the main screen's state, the tile and the assistant; device registration and workers. */
@RunWith(RobolectricTestRunner.class)
public class MainStateTest {
    private AppGraph graph;
    private SettingsViewModel viewModel;

    @Before
    public void start() throws Exception {
        // Later assertions look for this id inside the recorded UpdateLastSeen, RegisterDevice and
        // UpdateFcmToken bodies.
        AppState.deviceId = "dev-1";
        // APP_UPDATE_LAST_SEEN_ENABLED is passed as true, and the connected step of the first test
        // expects an UpdateLastSeen request.
        graph = new AppGraph(Map.of("APP_UPDATE_LAST_SEEN_ENABLED", true));
        // The username given to the selected config is what the connected step expects in the
        // SyncUsername body and under CURRENT_USERNAME_SAVE_IN_SERVER in MMKV.
        AppGraph.configs.selected = new ServerConfig("S1", "SSH", "SSH_DIRECT", "h", null, "alice", "u1");
        // The tests read vpnState, ping, the event fields and deviceSessionManager from this view
        // model after each broadcast.
        viewModel = new SettingsViewModel(graph.app, MMKV.k(), new PreferenceRepository(), graph.settings, new NetworkRepository(),
                new LogRepository(MMKV.k()), null, new DeviceSessionManager(), AppGraph.cooldown, new MessageDispatcher());
        try {
            // WorkManager.initialize throws IllegalStateException once the process already holds
            // an instance, so the empty catch lets tests after the first reuse it. Runnable::run
            // makes workers run on the thread that hands them over.
            WorkManager.initialize(graph.app, new Configuration.Builder().setExecutor(Runnable::run).build());
        } catch (IllegalStateException alreadyStartedByAnEarlierTest) {
        }
    }

    @After
    public void stop() {
        graph.close();
    }

    /**
     * Every message sent this way carries an empty payload, and AppGraph.await is called with a
     * condition that is already true before the caller asserts.
     */
    private void send(ServiceMessage message) throws InterruptedException {
        message.send(graph.app, "");
        AppGraph.await(() -> true);
    }

    @Test
    public void broadcastsBecomeTheScreensStateAndConnectingRunsTheSessionJobs() throws Exception {
        // Each pair is a broadcast name and the vpnState text it should leave behind. The order
        // follows a session: starting, connected, stopping, disconnected, then the auth and
        // no-network states.
        String[][] expected = {{"MSG_STATE_STARTING", "CONNECTING"}, {"MSG_STATE_START_SUCCESS", "CONNECTED"},
                {"MSG_STATE_STOPPING", "STOPPING"}, {"MSG_STATE_STOP_SUCCESS", "DISCONNECTED"},
                {"MSG_STATE_AUTH_FAILED", "AUTH_FAILED"}, {"MSG_STATE_AUTH", "AUTH"}, {"MSG_STATE_NO_NETWORK", "NO_NETWORK"}};
        for (String[] step : expected) {
            send(ServiceMessage.valueOf(step[0]));
            // step[0] serves as the assertion message, so a failure names the broadcast that
            // produced the wrong state.
            assertEquals(step[0], step[1], viewModel.vpnState.getValue());
            if (step[1].equals("CONNECTED")) {
                // Connected: the username is synced once and the last-seen job runs.
                assertNotNull(viewModel.connectedEvent.getValue());
                // The session manager's job must be active while connected. After the later
                // broadcasts it is expected to be null again.
                assertTrue(viewModel.deviceSessionManager.job.isActive());
                // The last-seen request and the saved username are polled together, because both
                // appear only some time after the CONNECTED broadcast.
                assertTrue(AppGraph.await(() -> graph.server.received.containsKey("UpdateLastSeen")
                        && "alice".equals(MMKV.k().getString("CURRENT_USERNAME_SAVE_IN_SERVER", ""))));
                assertTrue(graph.server.received.get("SyncUsername").contains("\"username\":\"alice\""));
                assertTrue(graph.server.received.get("UpdateLastSeen").contains("dev-1"));
            }
        }
        // After the whole sequence, the stop-success and auth-failed broadcasts must each have set
        // their event. The job started on connect must have been cleared to null, not merely left
        // inactive.
        assertNotNull(viewModel.disconnectedEvent.getValue());
        assertNotNull(viewModel.authFailedEvent.getValue());
        assertNull(viewModel.deviceSessionManager.job);
    }

    @Test
    public void thePingResultBecomesTheScreensPing() throws Exception {
        // The ping value travels as the message payload, which send() can't supply, so it is sent
        // directly and then polled until the view model shows it.
        ServiceMessage.MSG_PING_RESULT.send(graph.app, "42");
        assertTrue(AppGraph.await(() -> "42".equals(viewModel.ping.getValue())));
    }

    @Test
    public void theTileFollowsTheStateAndTheAssistantAnswersTheQuery() throws Exception {
        QSTileService tile = Robolectric.setupService(QSTileService.class);
        // The receiver is handed the tile and called synchronously, so the tile's label and Tile
        // state can be checked straight after each onReceive.
        AppEventReceiver tileReceiver = new AppEventReceiver(0, tile);
        tileReceiver.onReceive(graph.app, AppGraph.message(ServiceMessage.MSG_STATE_START_SUCCESS));
        assertEquals("CONNECTED", tile.stateLabel);
        // CONNECTED maps to Tile.STATE_ACTIVE and DISCONNECTED to Tile.STATE_INACTIVE.
        assertEquals(Tile.STATE_ACTIVE, tile.getQsTile().getState());
        tileReceiver.onReceive(graph.app, AppGraph.message(ServiceMessage.MSG_STATE_STOP_SUCCESS));
        assertEquals("DISCONNECTED", tile.stateLabel);
        assertEquals(Tile.STATE_INACTIVE, tile.getQsTile().getState());

        DtInteractionService assistant = Robolectric.setupService(DtInteractionService.class);
        // With the assistant marked as interacting, a state request must make it send
        // MSG_VOICE_INTERACTION with 1. The count below guards against a second reply.
        assistant.interacting = true;
        send(ServiceMessage.MSG_STATE_REQUEST);
        assertTrue(graph.awaitSent("MSG_VOICE_INTERACTION 1"));
        assertEquals(1, graph.sent.stream().filter(s -> s.startsWith("MSG_VOICE_INTERACTION")).count());
    }

    @Test
    public void registeringSendsTheDeviceAndAFailureQueuesTheWorker() throws Exception {
        // The job's suspend body is invoked directly instead of being launched, so the request and
        // HAS_SAVED_DEVICE can be read as soon as it returns.
        new RegisterDeviceJob(viewModel, null, 0).invokeSuspend(Unit.INSTANCE);
        String sentDevice = graph.server.received.get("RegisterDevice");
        assertTrue(sentDevice.contains("\"deviceId\":\"dev-1\"") && sentDevice.contains("ANDROID"));
        assertTrue(MMKV.k().getBoolean("HAS_SAVED_DEVICE", false));

        // With the fake server closed, the second registration fails. The fallback expected is
        // exactly one unique work entry named DeviceRegistrationWorker.
        graph.server.close();
        new RegisterDeviceJob(viewModel, null, 0).invokeSuspend(Unit.INSTANCE);
        List<WorkInfo> queued = WorkManager.getInstance(graph.app).getWorkInfosForUniqueWork("DeviceRegistrationWorker").get();
        assertEquals(1, queued.size());
    }

    @Test
    public void theMonthlyTokenSyncSendsThisInstallationsTokenAndFailsWhileTheBackendIsDown() throws Exception {
        // Android creates the manifest's providers before the app; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        // Gives the shadow ConnectivityManager an active, connected Wi-Fi network that has
        // internet and validated capabilities, so work with a network constraint may run.
        ConnectivityManager connectivity = graph.app.getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager network = Shadows.shadowOf(connectivity);
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        network.setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // WorkManager outlives a test, Robolectric's network callbacks don't: hand it the network as its callback would.
        ConstraintTracker<NetworkState> tracker = WorkManagerImpl.getInstance(graph.app).getTrackers().getNetworkStateTracker();
        tracker.setState(tracker.readSystemState());
        WorkManager workManager = WorkManager.getInstance(graph.app);

        WorkerStart.start(graph.app);
        // Success is judged from WorkManager's worker-result log lines for this request's id (see
        // tokenSyncResults), polled until SUCCESS shows up.
        assertTrue(AppGraph.await(() -> tokenSyncResults(workManager).contains("SUCCESS")));
        Task<String> token = FirebaseMessaging.getInstance().getToken();
        assertTrue(AppGraph.await(token::isComplete));
        // The body must be exactly this JSON: the device id set in start() and the token
        // FirebaseMessaging reports once its task completes.
        assertEquals("{\"deviceId\":\"dev-1\",\"token\":\"" + token.getResult() + "\"}", graph.server.received.get("UpdateFcmToken"));

        graph.server.close();
        // The first request is cancelled before starting again, so the lookup below is expected to
        // match a new request's id rather than the earlier SUCCESS.
        workManager.cancelUniqueWork(WorkerStart.FCM_TOKEN_SYNC);
        WorkerStart.start(graph.app);
        assertTrue(AppGraph.await(() -> tokenSyncResults(workManager).contains("FAILURE")));
    }

    /** The results WorkManager logged for the token sync's current request. */
    private static String tokenSyncResults(WorkManager workManager) {
        try {
            // Takes the id of the first WorkInfo under the unique name. It then joins every
            // WM-WorkerWrapper log message that starts with "Worker result" and contains that id.
            String id = workManager.getWorkInfosForUniqueWork(WorkerStart.FCM_TOKEN_SYNC).get().get(0).getId().toString();
            return ShadowLog.getLogsForTag("WM-WorkerWrapper").stream().map(log -> log.msg)
                    .filter(message -> message.startsWith("Worker result") && message.contains(id)).collect(Collectors.joining());
        } catch (Exception e) {
            // Any failure here gives an empty string, such as an empty list making get(0) throw
            // before anything is enqueued. The polling condition is then simply false.
            return "";
        }
    }
}
