/*
 * Robolectric tests that run the repositories and view models against a real gRPC ApiServer.
 * Before each test a server, a plaintext channel to it and an API stub are made, with
 * SettingsStorage over the test application. Values the server answers with are put in server.held
 * before a refresh. After each test the channel and server are closed. A second repository or view
 * model built over the same MMKV and storage stands for the next app start.
 */
package viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import app.api.BlockingApiStub;
import app.config.ConfigDefaults;
import app.settings.SettingsRepository;
import app.settings.SettingsStorage;
import backend.ApiServer;
import com.tencent.mmkv.MMKV;
import config.AppConfig;
import io.grpc.CallOptions;
import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.grpc.StatusRuntimeException;
import java.net.InetAddress;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import repository.TextRepository;

@RunWith(RobolectricTestRunner.class)
public class ConfigAndTextViewModelTest {
    private ApiServer server;
    private ManagedChannel channel;
    private BlockingApiStub api;
    private SettingsStorage storage;

    @Before
    public void startBackend() throws Exception {
        server = new ApiServer(0);
        // The channel connects to the loopback address on the port the server reports, without
        // TLS.
        channel = ManagedChannelBuilder.forAddress(InetAddress.getLoopbackAddress().getHostAddress(), server.port()).usePlaintext().build();
        api = new BlockingApiStub(channel, CallOptions.DEFAULT);
        Application app = RuntimeEnvironment.getApplication();
        storage = new SettingsStorage(app);
    }

    @After
    public void stopBackend() {
        channel.shutdownNow();
        server.close();
    }

    @Test
    public void theServersConfigIsFetchedKeptAndShownOnTheNextStart() {
        // The repository is made while the server holds no AppConfig, so the first view model
        // shows no APP_TEXT_COLOR.
        SettingsRepository repository = new SettingsRepository(api, MMKV.k(), storage, new ConfigDefaults());
        assertNull(((AppConfig) new AppConfigViewModel(repository).appConfigLiveData.getValue()).get("APP_TEXT_COLOR"));
        // The config is held as JSON text under "AppConfig"; refresh fetches it from the server
        // and stores it.
        server.held.put("AppConfig", "{\"APP_TEXT_COLOR\":\"#FF0000\",\"APP_ADS_ENABLED\":true}");
        repository.refresh();

        // This repository never calls refresh, so the values it shows can only come from what the
        // first refresh stored.
        SettingsRepository nextStart = new SettingsRepository(api, MMKV.k(), storage, new ConfigDefaults());
        AppConfig shown = (AppConfig) new AppConfigViewModel(nextStart).appConfigLiveData.getValue();
        assertEquals("#FF0000", shown.get("APP_TEXT_COLOR").value);
        // getOrDefault gives the server's true for APP_ADS_ENABLED and the given default false for
        // APP_AIRPLANE_MODE, which the server did not send.
        assertEquals(Boolean.TRUE, shown.getOrDefault("APP_ADS_ENABLED", false).value);
        assertEquals(Boolean.FALSE, shown.getOrDefault("APP_AIRPLANE_MODE", false).value);
    }

    @Test
    public void textsComeFromTheServerWithTheCallersDefaultForTheRest() {
        server.held.put("Strings", "{\"LBL_BTN_START\":\"Ligar\"}");
        TextRepository texts = new TextRepository(api, storage);
        TextViewModel before = new TextViewModel(texts);
        // Before refresh nothing is stored, so getText returns the caller's default "START".
        assertEquals("START", before.getText("LBL_BTN_START", "START").toString());
        texts.refresh();
        TextViewModel after = new TextViewModel(texts);
        assertEquals("Ligar", after.getText("LBL_BTN_START", "START").toString());
        // The server sent only LBL_BTN_START, so LBL_BTN_STOP falls back to the caller's default
        // "STOP".
        assertEquals("STOP", after.getText("LBL_BTN_STOP", "STOP").toString());
    }

    @Test
    public void withNoServerTheStoredConfigStays() {
        SettingsRepository repository = new SettingsRepository(api, MMKV.k(), storage, new ConfigDefaults());
        // With the server closed, the gRPC call fails and refresh lets the StatusRuntimeException
        // through.
        server.close();
        assertThrows(StatusRuntimeException.class, repository::refresh);
        // The failed refresh leaves the stored config as it was, still without APP_TEXT_COLOR.
        assertNull(SettingsRepository.current(repository).value.get("APP_TEXT_COLOR"));
    }
}
