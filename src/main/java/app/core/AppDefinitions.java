/*
 * Creates the app's dependency instances for the Koin container: each instance holds one kind
 * number, and invoke, called with the resolving Scope and a ParametersHolder, builds the object
 * for that kind. Most kinds pull their collaborators back out of the same scope by type, so
 * ApiClient, SettingsRepository and the view models are wired from other definitions rather than
 * built here. Kind 6 produces the blocking stub that kind 7's SettingsRepository takes, and the
 * SettingsStorage and ConfigDefaults types of kinds 5 and 2 feed kind 7 as well. AppModules uses
 * kinds 4 and 11, and any kind outside 0 to 12 falls to the SessionStore branch.
 */
package app.core;

import android.app.Application;
import android.content.Context;

import app.ads.AdNetwork;
import kotlin.jvm.internal.Intrinsics;
import storage.CooldownTimer;
import storage.EntryCache;
import app.api.BlockingApiStub;
import app.config.ConfigDefaults;
import app.data.DeviceRepository;
import app.data.LogRepository;
import app.data.NetworkRepository;
import app.data.PreferenceRepository;
import app.message.MessageBus;
import app.message.MessageDispatcher;
import app.monitor.MonitorService;
import app.network.ApiClient;
import app.network.SessionStore;
import app.rpc.RpcChannel;
import app.rpc.RpcInterceptor;
import app.service.DeviceSessionManager;
import app.service.ServiceCoordinator;
import app.settings.SettingsRepository;
import app.settings.SettingsStorage;
import viewmodel.AppConfigViewModel;
import viewmodel.LogViewModel;
import viewmodel.SettingsViewModel;

import com.core.ads.NoAdsProvider;
import com.google.common.base.Preconditions;
import com.tencent.mmkv.MMKV;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientInterceptors;
import io.grpc.stub.InternalClientCalls;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import logging.Logger;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Dependency definitions; {@code kind} selects which instance is created.
 */
public final class AppDefinitions implements Function2 {

    /**
     * Set once at construction; it picks the branch in invoke, so one class serves every
     * definition. Values 0 to 12 have their own branch, and any other value, negative ones
     * included, builds a SessionStore.
     */
    public final int kind;

    public AppDefinitions(int kind) {
        this.kind = kind;
    }

    /**
     * Both arguments are cast first, so anything but a Scope and a ParametersHolder fails with
     * ClassCastException. A null passes the cast and is then rejected by checkNotNullParameter.
     * The parameters holder is checked but never read, so no branch takes arguments through it.
     */
    @Override
    public final Object invoke(Object $this$single, Object it) {
        switch (this.kind) {
            case 0: {
                Scope scope = (Scope) $this$single;
                ParametersHolder parameters = (ParametersHolder) it;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                AdNetwork network = AdNetwork.AppOdeal;
                // Looks up a provider stored under AdNetwork.AppOdeal. A non-NoAdsProvider entry
                // fails the cast. When the map has nothing, a fresh NoAdsProvider is returned and
                // is not put into the map here, so each call that misses builds a new one.
                NoAdsProvider cached = (NoAdsProvider) EntryCache.entries.get(network);
                return (cached == null) ? new NoAdsProvider() : cached;
            }
            case 1: {
                Scope scope = (Scope) $this$single;
                ParametersHolder parameters = (ParametersHolder) it;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new CooldownTimer();
            }
            case 2: {
                Scope scope = (Scope) $this$single;
                ParametersHolder parameters = (ParametersHolder) it;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new ConfigDefaults();
            }
            case 3: {
                Scope scope = (Scope) $this$single;
                ParametersHolder parameters = (ParametersHolder) it;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // Each of the seven collaborators is resolved by type with no qualifier and no
                // parameters, so each must be defined in a loaded module or this construction
                // fails. Whether the scope hands back a shared or a fresh object depends on how
                // that type was registered.
                return new ServiceCoordinator(
                        (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                        (ApiClient) scope.get(Reflection.getOrCreateKotlinClass(ApiClient.class), null, null),
                        (DeviceRepository) scope.get(Reflection.getOrCreateKotlinClass(DeviceRepository.class), null, null),
                        (MonitorService) scope.get(Reflection.getOrCreateKotlinClass(MonitorService.class), null, null),
                        (NetworkRepository) scope.get(Reflection.getOrCreateKotlinClass(NetworkRepository.class), null, null),
                        (SettingsRepository) scope.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null),
                        (PreferenceRepository) scope.get(Reflection.getOrCreateKotlinClass(PreferenceRepository.class), null, null));
            }
            case 4: {
                Scope scope = (Scope) $this$single;
                ParametersHolder parameters = (ParametersHolder) it;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // Resolves the same RpcChannel and RpcInterceptor types that kind 6 uses, so when
                // those are singletons the ApiClient and the blocking stub share one channel and
                // one interceptor.
                return new ApiClient(
                        (RpcChannel) scope.get(Reflection.getOrCreateKotlinClass(RpcChannel.class), null, null),
                        (RpcInterceptor) scope.get(Reflection.getOrCreateKotlinClass(RpcInterceptor.class), null, null));
            }
            case 5: {
                Scope scope = (Scope) $this$single;
                ParametersHolder parameters = (ParametersHolder) it;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new SettingsStorage((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            }
            case 6: {
                Scope scope = (Scope) $this$single;
                ParametersHolder parameters = (ParametersHolder) it;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                RpcChannel channel = (RpcChannel) scope.get(Reflection.getOrCreateKotlinClass(RpcChannel.class), null, null);
                // Starts from CallOptions.DEFAULT and only tags the stub type as BLOCKING, so no
                // deadline or other option is set here.
                CallOptions callOptions = InternalClientCalls.setStubType(CallOptions.DEFAULT, InternalClientCalls.StubType.BLOCKING);
                // Throws NullPointerException with the message "channel" if the scope returned
                // null, before the interceptor is resolved.
                Preconditions.checkNotNull(channel, "channel");
                // Wraps the channel so that each call made through the returned stub passes
                // through the single resolved RpcInterceptor.
                Channel intercepted = ClientInterceptors.intercept(channel,
                        Arrays.asList(new RpcInterceptor[]{(RpcInterceptor) scope.get(Reflection.getOrCreateKotlinClass(RpcInterceptor.class), null, null)}));
                return new BlockingApiStub(intercepted, callOptions);
            }
            case 7: {
                Scope scope = (Scope) $this$single;
                ParametersHolder parameters = (ParametersHolder) it;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // Needs kind 6's stub, an MMKV store, the SettingsStorage of kind 5 and the
                // ConfigDefaults of kind 2. The view models of kinds 8 and 10 depend on this
                // repository in turn.
                return new SettingsRepository(
                        (BlockingApiStub) scope.get(Reflection.getOrCreateKotlinClass(BlockingApiStub.class), null, null),
                        (MMKV) scope.get(Reflection.getOrCreateKotlinClass(MMKV.class), null, null),
                        (SettingsStorage) scope.get(Reflection.getOrCreateKotlinClass(SettingsStorage.class), null, null),
                        (ConfigDefaults) scope.get(Reflection.getOrCreateKotlinClass(ConfigDefaults.class), null, null));
            }
            case 8: {
                Scope scope = (Scope) $this$single;
                ParametersHolder parameters = (ParametersHolder) it;
                // Kinds 8, 10 and 11 check the name $this$viewModel instead of $this$single; this
                // changes only the text of the null error.
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new AppConfigViewModel((SettingsRepository) scope.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null));
            }
            case 9: {
                Scope scope = (Scope) $this$single;
                ParametersHolder parameters = (ParametersHolder) it;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new MessageBus();
            }
            case 10: {
                Scope scope = (Scope) $this$single;
                ParametersHolder parameters = (ParametersHolder) it;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // Pulls ten collaborators, among them the CooldownTimer type built by kind 1 and
                // the ApiClient of kind 4. Each must resolve or the view model cannot be created.
                return new SettingsViewModel(
                        (Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null),
                        (MMKV) scope.get(Reflection.getOrCreateKotlinClass(MMKV.class), null, null),
                        (PreferenceRepository) scope.get(Reflection.getOrCreateKotlinClass(PreferenceRepository.class), null, null),
                        (SettingsRepository) scope.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null),
                        (NetworkRepository) scope.get(Reflection.getOrCreateKotlinClass(NetworkRepository.class), null, null),
                        (LogRepository) scope.get(Reflection.getOrCreateKotlinClass(LogRepository.class), null, null),
                        (ApiClient) scope.get(Reflection.getOrCreateKotlinClass(ApiClient.class), null, null),
                        (DeviceSessionManager) scope.get(Reflection.getOrCreateKotlinClass(DeviceSessionManager.class), null, null),
                        (CooldownTimer) scope.get(Reflection.getOrCreateKotlinClass(CooldownTimer.class), null, null),
                        (MessageDispatcher) scope.get(Reflection.getOrCreateKotlinClass(MessageDispatcher.class), null, null));
            }
            case 11: {
                Scope scope = (Scope) $this$single;
                ParametersHolder parameters = (ParametersHolder) it;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // AppModules registers this kind as a factory for LogViewModel, so each resolution
                // runs this branch and gets a new view model.
                return new LogViewModel((LogRepository) scope.get(Reflection.getOrCreateKotlinClass(LogRepository.class), null, null));
            }
            case 12: {
                Scope scope = (Scope) $this$single;
                ParametersHolder parameters = (ParametersHolder) it;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new Logger();
            }
            // Reached for any kind not listed above. It builds a SessionStore backed by the
            // resolved MMKV instance.
            default: {
                Scope scope = (Scope) $this$single;
                ParametersHolder parameters = (ParametersHolder) it;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new SessionStore((MMKV) scope.get(Reflection.getOrCreateKotlinClass(MMKV.class), null, null));
            }
        }
    }

}
