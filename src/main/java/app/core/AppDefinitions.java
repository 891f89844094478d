package app.core;

import android.app.Application;
import android.content.Context;

import app.ads.AdNetwork;
import storage.CooldownTimer;
import storage.EntryCache;
import app.api.BlockingApiStub;
import app.config.ConfigDefaults;
import app.data.DeviceRepository;
import app.data.LogRepository;
import app.data.NetworkRepository;
import app.data.PreferenceRepository;
import app.functions.Function2;
import app.logging.Logger2;
import app.message.MessageBus;
import app.message.MessageDispatcher;
import app.monitor.MonitorService;
import app.network.ApiClient;
import app.network.SessionStore;
import app.params.ParameterList;
import app.rpc.CallOptions;
import app.rpc.Interceptors;
import app.rpc.RpcChannel;
import app.rpc.RpcInterceptor;
import app.runtime.Intrinsics;
import app.runtime.Reflection;
import app.scope.DependencyScope;
import app.service.DeviceSessionManager;
import app.service.ServiceCoordinator;
import app.settings.SettingsRepository;
import app.settings.SettingsStorage;
import app.stub.StubOptions;
import app.stub.StubType;
import viewmodel.LogViewModel;
import app.viewmodel.MainViewModel;
import viewmodel.SettingsViewModel;

import com.core.ads.NoAdsProvider;
import com.tencent.mmkv.MMKV;

import java.util.Arrays;
import java.util.LinkedHashMap;

/**
 * Dependency definitions; {@code kind} selects which instance is created.
 */
public final class AppDefinitions implements Function2 {

    /**
     * Fixed at construction. Values 0 to 12 each pick one case below, and any other value builds a
     * SessionStore.
     */
    public final int kind;

    public AppDefinitions(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object $this$single, Object it) {
        // Both arguments are cast before the parameter checks, so an argument of the wrong type
        // fails with ClassCastException before any check runs.
        switch (this.kind) {
            case 0: {
                DependencyScope scope = (DependencyScope) $this$single;
                ParameterList parameters = (ParameterList) it;
                Intrinsics.checkParameter("$this$single", scope);
                Intrinsics.checkParameter("it", parameters);
                LinkedHashMap entries = EntryCache.entries;
                AdNetwork network = AdNetwork.AppOdeal;
                // A provider already cached under AppOdeal is returned as is. Without one, a new
                // NoAdsProvider is built on every call.
                NoAdsProvider t = (NoAdsProvider) EntryCache.entries.get(network);
                return (t == null) ? new NoAdsProvider() : t;
            }
            case 1: {
                DependencyScope scope = (DependencyScope) $this$single;
                ParameterList parameters = (ParameterList) it;
                Intrinsics.checkParameter("$this$single", scope);
                Intrinsics.checkParameter("it", parameters);
                return new CooldownTimer();
            }
            case 2: {
                DependencyScope scope = (DependencyScope) $this$single;
                ParameterList parameters = (ParameterList) it;
                Intrinsics.checkParameter("$this$single", scope);
                Intrinsics.checkParameter("it", parameters);
                return new ConfigDefaults();
            }
            case 3: {
                DependencyScope scope = (DependencyScope) $this$single;
                ParameterList parameters = (ParameterList) it;
                Intrinsics.checkParameter("$this$single", scope);
                Intrinsics.checkParameter("it", parameters);
                // All seven dependencies are looked up by class alone, with no qualifier, so each
                // must be resolvable from this scope.
                return new ServiceCoordinator(
                        (Context) scope.get(null, null, Reflection.classOf(Context.class)),
                        (ApiClient) scope.get(null, null, Reflection.classOf(ApiClient.class)),
                        (DeviceRepository) scope.get(null, null, Reflection.classOf(DeviceRepository.class)),
                        (MonitorService) scope.get(null, null, Reflection.classOf(MonitorService.class)),
                        (NetworkRepository) scope.get(null, null, Reflection.classOf(NetworkRepository.class)),
                        (SettingsRepository) scope.get(null, null, Reflection.classOf(SettingsRepository.class)),
                        (PreferenceRepository) scope.get(null, null, Reflection.classOf(PreferenceRepository.class)));
            }
            case 4: {
                DependencyScope scope = (DependencyScope) $this$single;
                ParameterList parameters = (ParameterList) it;
                Intrinsics.checkParameter("$this$single", scope);
                Intrinsics.checkParameter("it", parameters);
                // The channel and the interceptor are passed separately here, while case 6 applies
                // the interceptor to the channel itself.
                return new ApiClient(
                        (RpcChannel) scope.get(null, null, Reflection.classOf(RpcChannel.class)),
                        (RpcInterceptor) scope.get(null, null, Reflection.classOf(RpcInterceptor.class)));
            }
            case 5: {
                DependencyScope scope = (DependencyScope) $this$single;
                ParameterList parameters = (ParameterList) it;
                Intrinsics.checkParameter("$this$single", scope);
                Intrinsics.checkParameter("it", parameters);
                return new SettingsStorage((Context) scope.get(null, null, Reflection.classOf(Context.class)));
            }
            case 6: {
                DependencyScope scope = (DependencyScope) $this$single;
                ParameterList parameters = (ParameterList) it;
                Intrinsics.checkParameter("$this$single", scope);
                Intrinsics.checkParameter("it", parameters);
                RpcChannel channel = (RpcChannel) scope.get(null, null, Reflection.classOf(RpcChannel.class));
                // Calls made through the stub are marked as blocking, and the stub below receives
                // these same options.
                CallOptions dispatcher = CallOptions.DEFAULT.withOption(StubOptions.STUB_TYPE, StubType.BLOCKING);
                com.bumptech.glide.e_2.i("channel", channel);
                // Only the one resolved RpcInterceptor wraps the channel, and the stub is given
                // the wrapped channel, never the raw one.
                RpcChannel intercepted = Interceptors.intercept(channel,
                        Arrays.asList(new RpcInterceptor[]{(RpcInterceptor) scope.get(null, null, Reflection.classOf(RpcInterceptor.class))}));
                return new BlockingApiStub(intercepted, dispatcher);
            }
            case 7: {
                DependencyScope scope = (DependencyScope) $this$single;
                ParameterList parameters = (ParameterList) it;
                Intrinsics.checkParameter("$this$single", scope);
                Intrinsics.checkParameter("it", parameters);
                return new SettingsRepository(
                        (BlockingApiStub) scope.get(null, null, Reflection.classOf(BlockingApiStub.class)),
                        (MMKV) scope.get(null, null, Reflection.classOf(MMKV.class)),
                        (SettingsStorage) scope.get(null, null, Reflection.classOf(SettingsStorage.class)),
                        (ConfigDefaults) scope.get(null, null, Reflection.classOf(ConfigDefaults.class)));
            }
            case 8: {
                DependencyScope scope = (DependencyScope) $this$single;
                ParameterList parameters = (ParameterList) it;
                // The view-model cases 8, 10 and 11 check their first argument under the name
                // $this$viewModel, and every other case uses $this$single.
                Intrinsics.checkParameter("$this$viewModel", scope);
                Intrinsics.checkParameter("it", parameters);
                return new SettingsViewModel((SettingsRepository) scope.get(null, null, Reflection.classOf(SettingsRepository.class)));
            }
            case 9: {
                DependencyScope scope = (DependencyScope) $this$single;
                ParameterList parameters = (ParameterList) it;
                Intrinsics.checkParameter("$this$single", scope);
                Intrinsics.checkParameter("it", parameters);
                return new MessageBus();
            }
            case 10: {
                DependencyScope scope = (DependencyScope) $this$single;
                ParameterList parameters = (ParameterList) it;
                Intrinsics.checkParameter("$this$viewModel", scope);
                Intrinsics.checkParameter("it", parameters);
                // Needs ten dependencies, including Application rather than Context, so all of
                // them must be defined before this view model is requested.
                return new MainViewModel(
                        (Application) scope.get(null, null, Reflection.classOf(Application.class)),
                        (MMKV) scope.get(null, null, Reflection.classOf(MMKV.class)),
                        (PreferenceRepository) scope.get(null, null, Reflection.classOf(PreferenceRepository.class)),
                        (SettingsRepository) scope.get(null, null, Reflection.classOf(SettingsRepository.class)),
                        (NetworkRepository) scope.get(null, null, Reflection.classOf(NetworkRepository.class)),
                        (LogRepository) scope.get(null, null, Reflection.classOf(LogRepository.class)),
                        (ApiClient) scope.get(null, null, Reflection.classOf(ApiClient.class)),
                        (DeviceSessionManager) scope.get(null, null, Reflection.classOf(DeviceSessionManager.class)),
                        (CooldownTimer) scope.get(null, null, Reflection.classOf(CooldownTimer.class)),
                        (MessageDispatcher) scope.get(null, null, Reflection.classOf(MessageDispatcher.class)));
            }
            case 11: {
                DependencyScope scope = (DependencyScope) $this$single;
                ParameterList parameters = (ParameterList) it;
                Intrinsics.checkParameter("$this$viewModel", scope);
                Intrinsics.checkParameter("it", parameters);
                return new LogViewModel((LogRepository) scope.get(null, null, Reflection.classOf(LogRepository.class)));
            }
            case 12: {
                DependencyScope scope = (DependencyScope) $this$single;
                ParameterList parameters = (ParameterList) it;
                Intrinsics.checkParameter("$this$single", scope);
                Intrinsics.checkParameter("it", parameters);
                return new Logger2();
            }
            // This case is reached for every kind outside 0 to 12, not only for 13.
            default: {
                DependencyScope scope = (DependencyScope) $this$single;
                ParameterList parameters = (ParameterList) it;
                Intrinsics.checkParameter("$this$single", scope);
                Intrinsics.checkParameter("it", parameters);
                return new SessionStore((MMKV) scope.get(null, null, Reflection.classOf(MMKV.class)));
            }
        }
    }

}
