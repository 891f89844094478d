/*
 * Tests the connection lifecycle around the VPN: what starts on a connect broadcast and stops on a
 * disconnect, the user check against a local HTTP server, its connection limiter, and how
 * foreground state decides whether notices are posted. Each test builds an AppGraph that records
 * the sent messages and is closed after the test. The check server counts its requests and can be
 * held back through a latch, so tests can overlap two checks.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import app.connection.PingMonitor;
import app.connection.ServiceLocator;
import app.connection.UserCheckManager;
import com.sun.net.httpserver.HttpServer;
import config.ServerConfig;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import messages.ServiceMessage;
import model.CheckUserModel;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNotificationManager;
import testing.AppGraph;

/** Connect and disconnect broadcasts, the user check and its limiter, foreground tracking. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionServicesTest {
    private HttpServer checkServer;
    /**
     * Number of requests the check server has received.
     */
    private final AtomicInteger checks = new AtomicInteger();
    /**
     * A latch with count 0 lets each request through at once; a test replaces it to hold answers
     * back.
     */
    private CountDownLatch hold = new CountDownLatch(0);
    private AppGraph graph;

    @Before
    public void startCheckServer() throws Exception {
        checkServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        checkServer.createContext("/check/", exchange -> {
            checks.incrementAndGet();
            try {
                // Blocks this request until the test releases the latch.
                hold.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            boolean known = exchange.getRequestURI().getPath().endsWith("/u1");
            // The known user has 3 connections against a limit of 2, so it is over the limit; any
            // other user gets a 500.
            byte[] body = (known ? "{\"username\":\"u1\",\"count_connections\":3,\"limit_connections\":2,\"expiration_date\":\"2030-01-01\",\"expiration_days\":9}" : "error").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(known ? 200 : 500, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        checkServer.start();
        // ForegroundObserver's flag is static, so each test starts in the background.
        ForegroundObserver.isForeground = false;
    }

    @After
    public void stop() {
        // graph stays null when a test fails before creating it.
        if (graph != null) {
            graph.close();
        }
        checkServer.stop(0);
    }

    private ServerConfig server(String protocol, String userId, boolean withHost) {
        // With no host the config has nothing to check against.
        String host = withHost ? "127.0.0.1:" + checkServer.getAddress().getPort() : null;
        return new ServerConfig("S1", protocol, "SSH_DIRECT", host, host, "name", userId);
    }

    private ShadowNotificationManager notifications() {
        return Shadows.shadowOf((NotificationManager) graph.app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void connectStartsCheckPingAndCountdownAndDisconnectStopsThem() throws Exception {
        try (ServerSocket pingTarget = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            graph = new AppGraph(Map.of("APP_PING_SERVICE_ENABLED", true, "APP_ADS_ENABLED", true,
                    "APP_PING_HOST", "127.0.0.1:" + pingTarget.getLocalPort()));
            AppGraph.configs.selected = server("SSH", "u1", true);
            // Stores a countdown value of 2 under the cooldown key, so the session ends within the
            // test.
            AppGraph.cooldown.store.g(2, AppGraph.cooldown.cooldownKey);
            PingControlReceiver receiver = new PingControlReceiver();
            // A successful start begins the user check, the ping loop and the countdown together.
            receiver.onReceive(graph.app, AppGraph.message(ServiceMessage.MSG_STATE_START_SUCCESS));

            assertTrue(graph.awaitSent("MSG_CHECKUSER_STARTED"));
            assertTrue(graph.awaitSent("MSG_PING_RESULT"));
            // Two seconds count down, then the VPN is stopped and 300 s are added.
            assertTrue(graph.awaitSent("MSG_STOP_REQUEST"));
            assertEquals(300, AppGraph.cooldown.readCooldown());
            // One timer update for each of the two seconds.
            assertEquals(2, graph.sent.stream().filter(s -> s.startsWith("MSG_ADS_TIMER_UPDATE")).count());
            assertTrue(AppGraph.await(() -> "Tempo de conexão esgotado.".equals(
                    notifications().getNotification(app.runtime.VpnRuntime.DEFAULT_ID).extras.getString(Notification.EXTRA_TITLE))));

            // A successful stop has to end all three tasks and clear their static handles.
            receiver.onReceive(graph.app, AppGraph.message(ServiceMessage.MSG_STATE_STOP_SUCCESS));
            // On stop the ping result is reset to 00.
            assertTrue(graph.awaitSent("MSG_PING_RESULT 00"));
            assertFalse(PingMonitor.isRunning);
            assertNull(PingMonitor.thread);
            assertNull(ServiceLocator.timerTask);
            assertNull(UserCheckManager.checkTask);
        }
    }

    @Test
    public void noUserIdOrNoHostStartsNoCheck() throws Exception {
        graph = new AppGraph(Map.of());
        // No user id: no check.
        AppGraph.configs.selected = server("SSH", "", true);
        UserCheckManager.startUserCheck(graph.app, true);
        // A HYSTERIA server gets no check even with a user and a host.
        AppGraph.configs.selected = server("HYSTERIA", "u1", true);
        UserCheckManager.startUserCheck(graph.app, true);
        AppGraph.configs.selected = server("SSH", "u1", false);
        UserCheckManager.startUserCheck(graph.app, true);
        // None of the three calls sends any check message.
        assertFalse(graph.awaitSent("MSG_CHECKUSER"));
    }

    @Test
    public void theAnswerIsBroadcastShownAndTheLimitEnforcedAndASecondCheckWorks() throws Exception {
        // The limiter is on, so an answer over the limit stops the VPN.
        graph = new AppGraph(Map.of("APP_CONNECTION_LIMITER", true));
        AppGraph.configs.selected = server("SSH", "u1", true);
        UserCheckManager.startUserCheck(graph.app, true);
        assertTrue(graph.awaitSent("MSG_LIMIT_EXCEEDED"));
        // Messages are recorded as name, a space, then content; an empty content leaves the
        // trailing space.
        assertTrue(graph.sent.contains("MSG_CHECKUSER_STARTED "));
        String result = graph.sent.stream().filter(s -> s.startsWith("MSG_CHECKUSER_RESULT")).findFirst().get();
        JSONObject json = new JSONObject(result.substring("MSG_CHECKUSER_RESULT ".length()));
        assertEquals("u1", json.getString("username"));
        assertEquals(3, json.getInt("count_connections"));
        assertTrue(graph.sent.contains("MSG_STOP_REQUEST "));
        // In the background both limiter notices, ids 1000 and 1001, are posted.
        assertTrue(notifications().getNotification(1000) != null && notifications().getNotification(1001) != null);

        graph.sent.clear();
        // With false as the second argument, the same over-limit answer is broadcast with no
        // limit-exceeded message.
        UserCheckManager.startUserCheck(graph.app, false);
        assertTrue(graph.awaitSent("MSG_CHECKUSER_RESULT"));
        assertFalse(graph.sent.stream().anyMatch(s -> s.startsWith("MSG_LIMIT_EXCEEDED")));
    }

    @Test
    public void aCheckStartedWhileTheLastOneFinishesStillRuns() throws Exception {
        graph = new AppGraph(Map.of());
        AppGraph.configs.selected = server("SSH", "u1", true);
        // Holds the server's answer so that the first check is still in flight when the second
        // starts.
        hold = new CountDownLatch(1);
        UserCheckManager.startUserCheck(graph.app, false);
        // Waits until the first request has reached the server.
        assertTrue(AppGraph.await(() -> checks.get() == 1));
        UserCheckManager.startUserCheck(graph.app, false);
        // Releases the server; the second check must still send its own request.
        hold.countDown();
        assertTrue(AppGraph.await(() -> checks.get() == 2));
    }

    @Test
    public void aServerErrorIsReported() throws Exception {
        graph = new AppGraph(Map.of());
        // The server answers this user with a 500.
        AppGraph.configs.selected = server("V2RAY", "nobody", true);
        UserCheckManager.startUserCheck(graph.app, true);
        assertTrue(graph.awaitSent("MSG_CHECKUSER_FAILED"));
        // A failed check also posts a notification under the runtime's default id.
        assertTrue(AppGraph.await(() -> notifications().getNotification(app.runtime.VpnRuntime.DEFAULT_ID) != null));
    }

    @Test
    public void inTheForegroundNoCheckOrLimiterNoticeIsPosted() throws Exception {
        graph = new AppGraph(Map.of("APP_CONNECTION_LIMITER", true));
        CheckUserModel overLimit = new CheckUserModel("u1", 3, 2, "2030-01-01", 9);
        // Marks the app as in the foreground.
        ForegroundObserver.INSTANCE.onStart(null);
        UserCheckManager.showUserCheckResult(graph.app, overLimit, true);
        assertTrue(graph.awaitSent("MSG_LIMIT_EXCEEDED"));
        // In the foreground the limit is still broadcast, but no notification is posted.
        assertEquals(0, notifications().size());
        ForegroundObserver.INSTANCE.onStop(null);
        UserCheckManager.showUserCheckResult(graph.app, overLimit, true);
        // Back in the background the same result posts the two limiter notices.
        assertEquals(2, notifications().size());
    }
}
