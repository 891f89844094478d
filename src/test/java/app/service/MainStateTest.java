package app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.service.quicksettings.Tile;
import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import app.data.LogRepository;
import app.data.NetworkRepository;
import app.data.PreferenceRepository;
import app.message.MessageDispatcher;
import com.core.service.DtInteractionService;
import com.quatanix.framework.service.QSTileService;
import com.quatanix.framework.worker.MonthlyFcmTokenSyncWorker;
import com.tencent.mmkv.MMKV;
import config.ServerConfig;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import messages.ServiceMessage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
        AppState.deviceId = "dev-1";
        graph = new AppGraph(Map.of("APP_UPDATE_LAST_SEEN_ENABLED", true));
        AppGraph.configs.selected = new ServerConfig("S1", "SSH", "SSH_DIRECT", "h", null, "alice", "u1");
        viewModel = new SettingsViewModel(graph.app, MMKV.k(), new PreferenceRepository(), graph.settings, new NetworkRepository(),
                new LogRepository(MMKV.k()), null, new DeviceSessionManager(), AppGraph.cooldown, new MessageDispatcher());
        try {
            WorkManager.initialize(graph.app, new Configuration.Builder().setExecutor(Runnable::run).build());
        } catch (IllegalStateException alreadyStartedByAnEarlierTest) {
        }
    }

    @After
    public void stop() {
        graph.close();
    }

    private void send(ServiceMessage message) throws InterruptedException {
        message.send(graph.app, "");
        AppGraph.await(() -> true);
    }

    @Test
    public void broadcastsBecomeTheScreensStateAndConnectingRunsTheSessionJobs() throws Exception {
        String[][] expected = {{"MSG_STATE_STARTING", "CONNECTING"}, {"MSG_STATE_START_SUCCESS", "CONNECTED"},
                {"MSG_STATE_STOPPING", "STOPPING"}, {"MSG_STATE_STOP_SUCCESS", "DISCONNECTED"},
                {"MSG_STATE_AUTH_FAILED", "AUTH_FAILED"}, {"MSG_STATE_AUTH", "AUTH"}, {"MSG_STATE_NO_NETWORK", "NO_NETWORK"}};
        for (String[] step : expected) {
            send(ServiceMessage.valueOf(step[0]));
            assertEquals(step[0], step[1], viewModel.vpnState.d());
            if (step[1].equals("CONNECTED")) {
                // Connected: the username is synced once and the last-seen job runs.
                assertNotNull(viewModel.connectedEvent.d());
                assertTrue(viewModel.deviceSessionManager.job.isActive());
                assertTrue(AppGraph.await(() -> graph.server.received.containsKey("UpdateLastSeen")
                        && "alice".equals(MMKV.k().getString("CURRENT_USERNAME_SAVE_IN_SERVER", ""))));
                assertTrue(graph.server.received.get("SyncUsername").contains("\"username\":\"alice\""));
                assertTrue(graph.server.received.get("UpdateLastSeen").contains("dev-1"));
            }
        }
        assertNotNull(viewModel.disconnectedEvent.d());
        assertNotNull(viewModel.authFailedEvent.d());
        assertNull(viewModel.deviceSessionManager.job);
    }

    @Test
    public void thePingResultBecomesTheScreensPing() throws Exception {
        ServiceMessage.MSG_PING_RESULT.send(graph.app, "42");
        assertTrue(AppGraph.await(() -> "42".equals(viewModel.ping.d())));
    }

    @Test
    public void theTileFollowsTheStateAndTheAssistantAnswersTheQuery() throws Exception {
        QSTileService tile = Robolectric.setupService(QSTileService.class);
        AppEventReceiver tileReceiver = new AppEventReceiver(0, tile);
        tileReceiver.onReceive(graph.app, AppGraph.message(ServiceMessage.MSG_STATE_START_SUCCESS));
        assertEquals("CONNECTED", tile.stateLabel);
        assertEquals(Tile.STATE_ACTIVE, tile.getQsTile().getState());
        tileReceiver.onReceive(graph.app, AppGraph.message(ServiceMessage.MSG_STATE_STOP_SUCCESS));
        assertEquals("DISCONNECTED", tile.stateLabel);
        assertEquals(Tile.STATE_INACTIVE, tile.getQsTile().getState());

        DtInteractionService assistant = Robolectric.setupService(DtInteractionService.class);
        assistant.interacting = true;
        send(ServiceMessage.MSG_STATE_REQUEST);
        assertTrue(graph.awaitSent("MSG_VOICE_INTERACTION 1"));
        assertEquals(1, graph.sent.stream().filter(s -> s.startsWith("MSG_VOICE_INTERACTION")).count());
    }

    @Test
    public void registeringSendsTheDeviceAndAFailureQueuesTheWorker() throws Exception {
        new RegisterDeviceJob(viewModel, null, 0).invokeSuspend(Unit.INSTANCE);
        String sentDevice = graph.server.received.get("RegisterDevice");
        assertTrue(sentDevice.contains("\"deviceId\":\"dev-1\"") && sentDevice.contains("ANDROID"));
        assertTrue(MMKV.k().getBoolean("HAS_SAVED_DEVICE", false));

        graph.server.close();
        new RegisterDeviceJob(viewModel, null, 0).invokeSuspend(Unit.INSTANCE);
        List<WorkInfo> queued = WorkManager.getInstance(graph.app).getWorkInfosForUniqueWork("DeviceRegistrationWorker").get();
        assertEquals(1, queued.size());
    }

    @Test
    public void withoutAFirebaseAppTheTokenSyncFails() throws Exception {
        OneTimeWorkRequest request = OneTimeWorkRequest.from(MonthlyFcmTokenSyncWorker.class);
        WorkManager.getInstance(graph.app).enqueue(request);
        assertTrue(AppGraph.await(() -> {
            try {
                return WorkManager.getInstance(graph.app).getWorkInfoById(request.getId()).get().getState() == WorkInfo.State.FAILED;
            } catch (Exception e) {
                return false;
            }
        }));
        assertFalse(graph.server.received.containsKey("UpdateFcmToken"));
    }
}
