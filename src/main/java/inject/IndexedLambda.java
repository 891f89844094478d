/*
 * Builds the objects of the app's Koin definitions. Each definition holds an IndexedLambda with a
 * fixed id, and Koin calls invoke with a scope, where the switch maps the id to one constructor or
 * factory call. Dependencies are looked up in that same scope through get, so each type they name
 * must be defined there or the lookup fails. The parameters Koin passes are not read.
 */
package inject;

import android.content.Context;
import app.api.BlockingApiStub;
import app.data.DeviceRepository;
import app.data.LogRepository;
import app.data.NetworkRepository;
import app.data.PreferenceRepository;
import app.defaults.ServerDefaults;
import app.monitor.MonitorService;
import app.rpc.RpcChannel;
import app.rpc.RpcInterceptor;
import app.security.KeyStoreManager;
import app.service.ConnectionService;
import app.service.DeviceSessionManager;
import app.settings.SettingsRepository;
import app.settings.SettingsStorage;
import category.CategoryRepository;
import com.maxx2vpn.pro.R;
import com.tencent.mmkv.MMKV;
import io.grpc.ManagedChannelBuilder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import repository.ConfigRepository;
import repository.TextRepository;
import tile.TileController;
import tile.TileRepository;
import viewmodel.CategoryViewModel;
import viewmodel.TextViewModel;

/**
 * The bodies of the app's own Koin definitions; the id picks the object built.
 */
public final class IndexedLambda implements Function2<Scope, ParametersHolder, Object> {
    /**
     * Ids 11 to 28 have their own case; every other id falls to the default and builds a
     * TileRepository.
     */
    public final int id;

    public IndexedLambda(int id) {
        this.id = id;
    }

    /**
     * The three-argument cases resolve their dependencies in argument order, so a missing one
     * stops the build at the first type not found.
     */
    @Override
    public Object invoke(Scope scope, ParametersHolder parameters) {
        switch (id) {
            case 11:
                return new CategoryViewModel(get(scope, CategoryRepository.class), get(scope, ConfigRepository.class), get(scope, SettingsRepository.class));
            case 12:
                return new ServerDefaults();
            case 13:
                return new PreferenceRepository();
            case 14:
                return new LogRepository(get(scope, MMKV.class));
            case 15:
                return new ConfigRepository();
            case 16:
                return new CategoryRepository();
            case 17:
                return new DeviceRepository(get(scope, BlockingApiStub.class));
            case 18:
                return new NetworkRepository();
            case 19:
                return new RpcInterceptor();
            case 20:
                // The backend's address is a setting, so a run or test points it at a local server.
                Context context = get(scope, Context.class);
                // The channel is built without TLS, and each run of this case builds a new channel
                // from the resource's current text.
                return new RpcChannel(ManagedChannelBuilder.forTarget(context.getString(R.string.backend_address)).usePlaintext().build());
            case 21:
                return new TextRepository(get(scope, BlockingApiStub.class), get(scope, SettingsStorage.class));
            case 22:
                return new MonitorService();
            case 23:
                return new KeyStoreManager();
            case 24:
                return new ConnectionService(get(scope, ConfigRepository.class));
            case 25:
                return new TextViewModel(get(scope, TextRepository.class));
            case 26:
                return MMKV.k();
            case 27:
                return new DeviceSessionManager();
            case 28:
                return new TileController();
            default:
                return new TileRepository();
        }
    }

    private static <T> T get(Scope scope, Class<T> type) {
        // Turns the Java class into its Kotlin class for Koin's lookup, with no qualifier and no
        // parameters; a type with no definition in the scope makes scope.get throw.
        return scope.get(Reflection.getOrCreateKotlinClass(type), null, null);
    }
}
