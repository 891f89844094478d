/*
 * Builds the app's repositories over an in-process ApiServer reached through a plaintext gRPC
 * channel, registers them as Koin singletons, starts Koin, and records every ServiceMessage
 * broadcast in sent. A test builds one graph, drives the app, and waits with await or awaitSent,
 * which pump the main looper until a condition holds. close undoes the registration, stops Koin
 * and shuts the network down. The settings and text repositories are created once per process and
 * reused, while a new device repository is made each time.
 */
package testing;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.api.BlockingApiStub;
import app.config.ConfigDefaults;
import app.data.DeviceRepository;
import app.defaults.ServerDefaults;
import app.service.ConnectionService;
import app.settings.SettingsRepository;
import app.settings.SettingsStorage;
import backend.ApiServer;
import com.tencent.mmkv.MMKV;
import config.AppConfig;
import io.grpc.CallOptions;
import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import messages.ServiceMessage;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import repository.ConfigRepository;
import repository.TextRepository;
import storage.CooldownTimer;

/** The app's objects over a local backend, in a started Koin, and the app's messages as sent. */
public final class AppGraph implements AutoCloseable {
    public final Application app = RuntimeEnvironment.getApplication();
    public final ApiServer server;
    public final ManagedChannel channel;
    // The receivers keep what they first resolve in static lazies, so every graph shares these.
    private static SettingsRepository sharedSettings;
    private static TextRepository sharedTexts;
    public static final ConfigRepository configs = new ConfigRepository();
    public static final ServerDefaults defaults = new ServerDefaults();
    public static final ConnectionService connection = new ConnectionService(configs);
    public static final CooldownTimer cooldown = new CooldownTimer();
    public final SettingsRepository settings;
    public final DeviceRepository devices;
    public final List<String> sent = new CopyOnWriteArrayList<>();
    private final BroadcastReceiver recorder = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each broadcast is recorded as the decoded message, a space and the content text,
            // which awaitSent matches by prefix.
            sent.add(ServiceMessage.fromValue(intent.getIntExtra("key", -1)) + " " + intent.getStringExtra("content"));
        }
    };

    public AppGraph(Map<String, ?> config) throws Exception {
        // The server is given port 0, and its real port is read back through port() for the
        // channel.
        server = new ApiServer(0);
        channel = ManagedChannelBuilder.forAddress("127.0.0.1", server.port()).usePlaintext().build();
        BlockingApiStub api = new BlockingApiStub(channel, CallOptions.DEFAULT);
        SettingsStorage storage = new SettingsStorage(app);
        // Only the first graph creates these; later graphs reuse them and replace only the config
        // state below.
        if (sharedSettings == null) {
            sharedSettings = new SettingsRepository(api, MMKV.k(), storage, new ConfigDefaults());
            sharedTexts = new TextRepository(api, storage);
        }
        settings = sharedSettings;
        // Each graph's config map replaces the shared settings state, so every test sees its own
        // values.
        settings.state.value = new AppConfig(config);
        devices = new DeviceRepository(api);
        Module module = new Module(false);
        single(module, SettingsRepository.class, settings);
        single(module, TextRepository.class, sharedTexts);
        single(module, ConfigRepository.class, configs);
        single(module, ConnectionService.class, connection);
        single(module, ServerDefaults.class, defaults);
        single(module, CooldownTimer.class, cooldown);
        single(module, DeviceRepository.class, devices);
        single(module, MMKV.class, MMKV.k());
        single(module, tile.TileController.class, new tile.TileController());
        single(module, tile.TileRepository.class, new tile.TileRepository());
        // Koin allows one started application at a time, so a graph must be closed before the next
        // is built.
        DefaultContextExtKt.startKoin(koin -> {
            koin.modules(module);
            return Unit.INSTANCE;
        });
        ServiceMessage.registerReceiver(app, recorder);
    }

    /**
     * Registers a ready instance as an unqualified root-scope singleton. It writes the factory
     * straight into the module under the same index key Koin uses for that type.
     */
    private static void single(Module module, Class<?> type, Object instance) {
        KClass<?> kclass = Reflection.getOrCreateKotlinClass(type);
        Qualifier root = ScopeRegistry.Companion.getRootScopeQualifier();
        BeanDefinition definition = new BeanDefinition(root, kclass, null, (scope, parameters) -> instance, Kind.Singleton, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(kclass, null, root), new SingleInstanceFactory(definition), false);
    }

    /** Runs the main looper (where broadcasts arrive) until the condition holds or 15 s pass. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms for up to 15 s. Idling the main looper first delivers pending
        // broadcasts, so the check sees them.
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    public boolean awaitSent(String message) throws InterruptedException {
        // A prefix match lets callers give just the message name, whatever content follows.
        return await(() -> sent.stream().anyMatch(s -> s.startsWith(message)));
    }

    public static Intent message(ServiceMessage message) {
        // Builds a broadcast in the form the recorder reads: the message's int value under "key"
        // and empty content.
        return new Intent(ServiceMessage.ACTION).putExtra("key", message.getValue()).putExtra("content", "");
    }

    @Override
    public void close() {
        // The recorder is unregistered first, then Koin is stopped, and the channel is shut down
        // before the server it talks to.
        app.unregisterReceiver(recorder);
        DefaultContextExtKt.stopKoin();
        channel.shutdownNow();
        server.close();
    }
}
