/*
 * Routes a broadcast to one of six handlers chosen by the kind fixed at construction, casting
 * target to the owner type that handler needs. The tile, settings, interaction and Hysteria
 * handlers read the int extra "key" and turn it into a ServiceMessage with ServiceMessageLookup.
 * They then pass its ordinal through a per-owner switch map, so the same message can land on a
 * different case number for each owner. The measurement and constraint-tracker handlers match on
 * the intent action instead, and the operation handler ignores the intent. Each handler writes
 * only to its owner's fields or calls its owner's methods; the receiver keeps no state of its own
 * beyond the two fields.
 */
package app.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.service.quicksettings.Tile;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.z_2;
import androidx.work.Logger;

import app.async.BaseOperation;
import app.misc.ServiceMessageLookup;

import app.vpn.dialog.UsernameSyncTask;

import com.core.service.DtInteractionService;
import com.quatanix.framework.service.QSTileService;
import com.google.android.gms.internal.measurement.r8_2;
import com.selnoza.service.HysteriaService;
import com.maxx2vpn.pro.R;

import config.AppConfig;
import config.ConfigValue;
import config.ServerConfig;

import d7.f0_2;
import app.misc.r1_2;
import app.misc.v1_2;
import d7.w0;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;


import kotlinx.coroutines.Job;

import hysteria.HysteriaSwitchMap;

import interaction.InteractionSwitchMap;

import messages.ServiceMessage;

import model.CheckUserModel;

import state.AppState;

import storage.CooldownTimer;

import tasks.ViewModelTimerTask;

import app.data.LogRepository;

import labels.LabelKeyBuilder;

import viewmodel.AppEnumSwitchMap;
import viewmodel.SettingsViewModel;
import viewmodel.SingleEvent;

import java.util.Timer;

import org.json.JSONObject;



/**
 * One class serves every registration, so a kind paired with a target of the wrong type fails with
 * a ClassCastException on the first broadcast, not at construction.
 */
public final class AppEventReceiver extends BroadcastReceiver {

    /**
     * Values 0 to 5 each pick their own branch in onReceive; any other value falls to the Hysteria
     * branch.
     */
    public final int kind;
    /**
     * Must match kind: a QSTileService for 0, a SettingsViewModel for 3, a DtInteractionService
     * for 4, a HysteriaService for any kind above 5, and so on.
     */
    public final Object target;

    public AppEventReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public AppEventReceiver(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Every branch ends by returning from its own inner switch, so control never falls from one
     * kind into the next.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        int receiverKind = this.kind;
        // Compared with the content extra to set statusFlag in the settings branch, and sent as
        // the reply in the interaction branch unless it is first replaced with "0".
        String activeFlag = "1";
        // Used as the JSON text only when the content extra is null; the parse in the check-user
        // case is guarded by a catch either way.
        String payload = "";
        Object owner = this.target;
        // The kind selects which owner type this receiver serves
        switch (receiverKind) {
            case 0:
                QSTileService tileService = (QSTileService) owner;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                // A missing extra reads as 0; the lookup may return null for a value it does not
                // know, and the switch below handles that.
                int tileKey = intent.getIntExtra("key", 0);
                ServiceMessage tileMessage = ServiceMessageLookup.fromValue(tileKey);
                // Unknown keys give a null message and map to -1, which leaves the tile unchanged.
                // Example: MSG_STATE_RECONNECTING maps to case 2, so the tile shows CONNECTING.
                switch (tileMessage == null ? -1 : ActionSwitchMap.$SwitchMap$messages$ServiceMessage[tileMessage.ordinal()]) {
                    // These four case numbers are the starting, reconnecting, auth and no-network
                    // messages in ActionSwitchMap; all show the tile as active while still
                    // connecting.
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        tileService.stateLabel = "CONNECTING";
                        tileService.updateTile(Tile.STATE_ACTIVE);
                        return;
                    // Running and start-success both count as connected.
                    case 5:
                    case 6:
                        tileService.stateLabel = "CONNECTED";
                        tileService.updateTile(Tile.STATE_ACTIVE);
                        return;
                    // Disconnected and stop-success set the tile inactive, the only cases that do.
                    case 7:
                    case 8:
                        tileService.stateLabel = "DISCONNECTED";
                        tileService.updateTile(Tile.STATE_INACTIVE);
                        return;
                    // Catches -1 for unknown keys and 0 for any message that ActionSwitchMap
                    // leaves unset, so the tile keeps its last label.
                    default:
                        return;
                }
            // Here the action string decides the work, and the key extra is never read; a null
            // intent and a null action each end the call after a message goes through
            // measurement.p.
            case 1:
                v1_2 measurement = (v1_2) owner;
                if (intent == null) {
                    w0 intentLogger = measurement.p;
                    v1_2.l(intentLogger);
                    intentLogger.s.a("App receiver called with null intent");
                    return;
                }
                String action = intent.getAction();
                if (action == null) {
                    w0 actionLogger = measurement.p;
                    v1_2.l(actionLogger);
                    actionLogger.s.a("App receiver called with null action");
                    return;
                }
                // The hash comparison only narrows the choice; equals confirms it, so a different
                // action with a matching hash still ends at the unknown-action message below.
                int hashCode = action.hashCode();
                if (hashCode != -1928239649) {
                    if (hashCode == 1279883384 && action.equals("com.google.android.gms.measurement.BATCHES_AVAILABLE")) {
                        w0 batchLogger = measurement.p;
                        v1_2.l(batchLogger);
                        batchLogger.x.a("[sgtm] App Receiver notified batches are available");
                        r1_2 batchScheduler = measurement.q;
                        v1_2.l(batchScheduler);
                        batchScheduler.x(new z_2(8, this));
                        return;
                    }
                } else if (action.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                    r8_2.a();
                    // For the triggers action, nothing is reported or queued unless
                    // measurement.n.y(null, f0_2.Q0) returns true, and then the call returns
                    // silently.
                    if (!measurement.n.y(null, f0_2.Q0)) {
                        return;
                    }
                    w0 triggerLogger = measurement.p;
                    v1_2.l(triggerLogger);
                    triggerLogger.x.a("App receiver notified triggers are available");
                    r1_2 triggerScheduler = measurement.q;
                    v1_2.l(triggerScheduler);
                    triggerScheduler.x(new z_2(9, measurement));
                    return;
                }
                // Reached for any action other than the two handled ones, including one whose hash
                // matches but whose text does not.
                w0 unknownLogger = measurement.p;
                v1_2.l(unknownLogger);
                unknownLogger.s.a("App receiver called with unknown action");
                return;
            // The intent and its extras are ignored; any broadcast just starts the operation.
            case 2:
                ((BaseOperation) owner).start();
                return;
            case 3:
                SettingsViewModel settingsViewModel = (SettingsViewModel) owner;
                // Read once here: the connected case may start its job, and the disconnect cases
                // cancel and clear it.
                DeviceSessionManager sessionManager = settingsViewModel.deviceSessionManager;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                int viewModelKey = intent.getIntExtra("key", 0);
                String content = intent.getStringExtra("content");
                ServiceMessage viewModelMessage = ServiceMessageLookup.fromValue(viewModelKey);
                CheckUserModel checkUser = null;
                // Case numbers come from AppEnumSwitchMap, numbered on their own, so case 2 here
                // need not be the message that case 2 means in the tile branch.
                switch (viewModelMessage == null ? -1 : AppEnumSwitchMap.$SwitchMap$messages$ServiceMessage[viewModelMessage.ordinal()]) {
                    case 1:
                        settingsViewModel.updateState("CONNECTING");
                        return;
                    case 2:
                        settingsViewModel.connectedEvent.setValue(new SingleEvent(null));
                        settingsViewModel.updateState("CONNECTED");
                        // An absent preference reads as empty, which differs from every name the
                        // loop below can choose, so the first connect always triggers a username
                        // sync.
                        String savedUsername = settingsViewModel.preferences.getString("CURRENT_USERNAME_SAVE_IN_SERVER", "");
                        LogRepository.Entry credentials = settingsViewModel.credentialStore.load();
                        ServerConfig serverConfig = settingsViewModel.configRepository.selectedConfig();
                        // Use the first non-blank username candidate
                        String username = "unknown";
                        // The order sets priority: server username, stored username, server user
                        // id, stored uuid. Null or blank entries are skipped. The server config
                        // may be null, but the loaded credentials may not.
                        for (String candidate : CollectionsKt.listOf(new String[]{serverConfig != null ? serverConfig.username : null, credentials.username, serverConfig != null ? serverConfig.userId : null, credentials.uuid})) {
                            if (candidate != null && !StringsKt.isBlank(candidate)) {
                                username = candidate;
                                break;
                            }
                        }
                        // A null device id throws after the state and connected event are already
                        // set, so observers see CONNECTED even if the rest of this case never
                        // runs.
                        String deviceId = AppState.deviceId;
                        if (deviceId == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("deviceId");
                            throw null;
                        }
                        // Sync runs only when the chosen name differs from the saved one. It is
                        // launched on the IO dispatcher in the view model's scope, so clearing the
                        // view model cancels it.
                        if (!Intrinsics.areEqual(savedUsername, username)) {
                            BuildersKt.launch(ViewModelKt.getViewModelScope(settingsViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new UsernameSyncTask(settingsViewModel, deviceId, username, null, 1));
                        }
                        // A missing key reads as false, so last-seen updates, the sound and ads
                        // stay off unless the config turns them on.
                        Boolean lastSeenEnabled = (Boolean) settingsViewModel.config().getOrDefault("APP_UPDATE_LAST_SEEN_ENABLED", Boolean.FALSE).value;
                        if (lastSeenEnabled) {
                            // Keeps at most one last-seen job: a new one starts only when none is
                            // stored or the stored one is no longer active. It runs in the session
                            // manager's scope, not the view model's.
                            Job activeJob = sessionManager.job;
                            if (!(activeJob != null && activeJob.isActive())) {
                                sessionManager.job = BuildersKt.launch(sessionManager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LastSeenUpdateTask(sessionManager, null, 1));
                            }
                        }
                        settingsViewModel.onConnected();
                        Boolean alertSoundEnabled = (Boolean) settingsViewModel.config().getOrDefault("APP_ALERT_SOUND_ENABLED", Boolean.FALSE).value;
                        if (alertSoundEnabled) {
                            // MediaPlayer.create returns null when the sound cannot be loaded, and
                            // the sound is then skipped; a started player frees itself through
                            // release when playback completes.
                            MediaPlayer player = MediaPlayer.create(context, R.raw.connected);
                            if (player != null) {
                                player.setOnCompletionListener(MediaPlayer::release);
                                player.start();
                            }
                        }
                        Boolean adsEnabled = (Boolean) settingsViewModel.config().getOrDefault("APP_ADS_ENABLED", Boolean.FALSE).value;
                        if (adsEnabled) {
                            LabelKeyBuilder.post(null, settingsViewModel.adEvent);
                            return;
                        }
                        return;
                    case 3:
                        settingsViewModel.updateState("CONNECTED");
                        return;
                    case 4:
                        settingsViewModel.updateState("STOPPING");
                        return;
                    // Both disconnect cases cancel the last-seen job and null the field, so the
                    // next connected message may start a fresh one.
                    case 5:
                    case 6:
                        settingsViewModel.disconnectedEvent.setValue(new SingleEvent(null));
                        settingsViewModel.updateState("DISCONNECTED");
                        Job runningJob = sessionManager.job;
                        if (runningJob != null) {
                            runningJob.cancel(null);
                        }
                        sessionManager.job = null;
                        return;
                    case 7:
                        settingsViewModel.updateState("AUTH_FAILED");
                        // postValue delivers later on the main thread, while updateState has
                        // already run, so observers see AUTH_FAILED before the event arrives.
                        settingsViewModel.authFailedEvent.postValue(new SingleEvent(null));
                        Boolean errorSoundEnabled = (Boolean) settingsViewModel.config().getOrDefault("APP_ALERT_SOUND_ENABLED", Boolean.FALSE).value;
                        if (errorSoundEnabled) {
                            MediaPlayer errorPlayer = MediaPlayer.create(context, R.raw.auth_error);
                            if (errorPlayer != null) {
                                errorPlayer.setOnCompletionListener(MediaPlayer::release);
                                errorPlayer.start();
                                return;
                            }
                            return;
                        }
                        return;
                    case 8:
                        settingsViewModel.updateState("AUTH");
                        return;
                    case 9:
                        settingsViewModel.updateState("NO_NETWORK");
                        return;
                    // A null content leaves statusMessage holding its earlier value.
                    case 10:
                        if (content != null) {
                            settingsViewModel.statusMessage.setValue(content);
                            return;
                        }
                        return;
                    // Does nothing when the feature is off. If airplane mode is already active
                    // this message ends it; otherwise it raises the airplane event and schedules a
                    // timer task after the configured timeout.
                    case 11:
                        Boolean airplaneModeEnabled = (Boolean) settingsViewModel.config().getOrDefault("APP_AIRPLANE_MODE", Boolean.FALSE).value;
                        if (!airplaneModeEnabled) {
                            return;
                        }
                        settingsViewModel.labels.show("LBL_FORCE_AIRPLANE_MODE_TOGGLE");
                        if (Intrinsics.areEqual(settingsViewModel.airplaneModeActive.getValue(), Boolean.TRUE)) {
                            settingsViewModel.finishAirplaneMode();
                            return;
                        }
                        settingsViewModel.airplaneModeEvent.setValue(new SingleEvent(Boolean.TRUE));
                        AppConfig appConfig = settingsViewModel.config();
                        ConfigValue timeout = appConfig.get("APP_AIRPLANE_MODE_TIMEOUT");
                        // Timeout is configured in seconds
                        long delay = (timeout != null ? ((Number) timeout.value).intValue() : 1) * 1000L;
                        // A new Timer is created each time, and the task runs on that Timer's
                        // thread, not on the main thread.
                        new Timer().schedule(new ViewModelTimerTask(1, settingsViewModel), delay);
                        return;
                    case 12:
                        // True only for content exactly "1"; null or any other text gives false.
                        boolean flag = Intrinsics.areEqual(content, activeFlag);
                        settingsViewModel.statusFlag.setValue(flag);
                        return;
                    case 13:
                        settingsViewModel.reconnectEvent.postValue(new SingleEvent(null));
                        return;
                    case 14:
                        LabelKeyBuilder.post(null, settingsViewModel.settingsEvent);
                        return;
                    case 15:
                        LabelKeyBuilder.post(null, settingsViewModel.loggerEvent);
                        return;
                    case 16:
                        LabelKeyBuilder.post(null, settingsViewModel.aboutEvent);
                        return;
                    case 17:
                        LabelKeyBuilder.post(null, settingsViewModel.updateEvent);
                        return;
                    case 18:
                        settingsViewModel.refreshConfig();
                        return;
                    case 19:
                        LabelKeyBuilder.post(null, settingsViewModel.dialogEvent);
                        return;
                    case 20:
                        // Bad JSON or any missing field of the five throws, and the catch leaves
                        // checkUser null, so observers get an event holding null instead of a
                        // model.
                        try {
                            if (content != null) {
                                payload = content;
                            }
                            JSONObject json = new JSONObject(payload);
                            String userName = json.getString("username");
                            Intrinsics.checkNotNullExpressionValue(userName, "getString(...)");
                            String expirationDate = json.getString("expiration_date");
                            Intrinsics.checkNotNullExpressionValue(expirationDate, "getString(...)");
                            int expirationDays = json.getInt("expiration_days");
                            int connectionCount = json.getInt("count_connections");
                            // Arguments go name, connection count, connection limit, expiry date,
                            // then expiry days, an order that differs from the order of the reads
                            // above.
                            checkUser = new CheckUserModel(userName, connectionCount, json.getInt("limit_connections"), expirationDate, expirationDays);
                        } catch (Exception ignored) {
                        }
                        settingsViewModel.checkUserEvent.setValue(new SingleEvent(checkUser));
                        return;
                    case 21:
                        settingsViewModel.messageEvent.setValue(new SingleEvent(content));
                        return;
                    case 22:
                        // Both values come from the same cooldown timer, so the number and its
                        // text are updated together.
                        MutableLiveData<Object> cooldownLiveData = settingsViewModel.cooldownSeconds;
                        CooldownTimer cooldownTimer = settingsViewModel.cooldownTimer;
                        cooldownLiveData.setValue(cooldownTimer.readCooldown());
                        settingsViewModel.cooldownText.setValue(cooldownTimer.formatRemaining());
                        return;
                    case 23:
                        settingsViewModel.ping.setValue(content);
                        return;
                    case 24:
                        LabelKeyBuilder.post(null, settingsViewModel.checkUserLoading);
                        return;
                    case 25:
                        // Unlike the loading event, the error event carries the content extra,
                        // which may be null.
                        LabelKeyBuilder.post(content, settingsViewModel.checkUserError);
                        return;
                    // Covers -1 for unknown keys and 0 for messages that AppEnumSwitchMap leaves
                    // unset.
                    default:
                        return;
                }
            // Unlike the other handlers this one accepts a null intent and passes key -1 to the
            // lookup.
            case 4:
                int interactionKey = intent != null ? intent.getIntExtra("key", 0) : -1;
                ServiceMessage interactionMessage = ServiceMessageLookup.fromValue(interactionKey);
                // Only one mapped message is handled; every other key is ignored.
                if ((interactionMessage == null ? -1 : InteractionSwitchMap.$SwitchMap$messages$ServiceMessage[interactionMessage.ordinal()]) == 1) {
                    ServiceMessage reply = ServiceMessage.MSG_VOICE_INTERACTION;
                    // With no context there is nothing to send through, so the message gets no
                    // reply.
                    if (context != null) {
                        DtInteractionService dtInteractionService = (DtInteractionService) owner;
                        if (!dtInteractionService.interacting) {
                            // The reply content is "1" while the service is interacting and "0"
                            // otherwise.
                            activeFlag = "0";
                        }
                        reply.send(context, activeFlag);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                v2.BroadcastReceiverConstraintTracker tracker = (v2.BroadcastReceiverConstraintTracker) owner;
                // tracker.g picks the action set: 0 handles charging actions, 1 battery-level
                // actions, and any other value storage actions.
                switch (tracker.g) {
                    case 0:
                        String chargingAction = intent.getAction();
                        if (chargingAction == null) {
                            return;
                        }
                        Logger.get().debug(v2.BatteryChargingTrackerKt.TAG, "Received ".concat(chargingAction));
                        // Two actions mean charging and two mean not charging; any other action
                        // leaves the state as it was.
                        switch (chargingAction) {
                            case "android.intent.action.ACTION_POWER_DISCONNECTED":
                                tracker.setState(Boolean.FALSE);
                                return;
                            case "android.os.action.DISCHARGING":
                                tracker.setState(Boolean.FALSE);
                                return;
                            case "android.os.action.CHARGING":
                                tracker.setState(Boolean.TRUE);
                                return;
                            case "android.intent.action.ACTION_POWER_CONNECTED":
                                tracker.setState(Boolean.TRUE);
                                return;
                            default:
                                return;
                        }
                    case 1:
                        if (intent.getAction() == null) {
                            return;
                        }
                        Logger.get().debug(v2.BatteryNotLowTrackerKt.TAG, "Received " + intent.getAction());
                        String batteryAction = intent.getAction();
                        if (batteryAction != null) {
                            // Hash then equals, as in the measurement branch; only the
                            // battery-okay and battery-low actions change the state.
                            switch (batteryAction.hashCode()) {
                                case -1980154005:
                                    if (!batteryAction.equals("android.intent.action.BATTERY_OKAY")) {
                                        return;
                                    }
                                    tracker.setState(Boolean.TRUE);
                                    return;
                                case 490310653:
                                    if (!batteryAction.equals("android.intent.action.BATTERY_LOW")) {
                                        return;
                                    }
                                    tracker.setState(Boolean.FALSE);
                                    return;
                                default:
                                    return;
                            }
                        }
                        return;
                    default:
                        if (intent.getAction() == null) {
                            return;
                        }
                        Logger.get().debug(v2.StorageNotLowTrackerKt.TAG, "Received " + intent.getAction());
                        String storageAction = intent.getAction();
                        if (storageAction != null) {
                            switch (storageAction.hashCode()) {
                                case -1181163412:
                                    if (storageAction.equals("android.intent.action.DEVICE_STORAGE_LOW")) {
                                        tracker.setState(Boolean.FALSE);
                                        return;
                                    }
                                    return;
                                case -730838620:
                                    if (storageAction.equals("android.intent.action.DEVICE_STORAGE_OK")) {
                                        tracker.setState(Boolean.TRUE);
                                        return;
                                    }
                                    return;
                                default:
                                    return;
                            }
                        }
                        return;
                }
            // Any kind outside 0 to 5 is treated as a HysteriaService owner.
            default:
                HysteriaService hysteriaService = (HysteriaService) owner;
                Intrinsics.checkNotNullParameter(context, "ctx");
                Intrinsics.checkNotNullParameter(intent, "intent");
                int hysteriaKey = intent.getIntExtra("key", 0);
                ServiceMessage hysteriaMessage = ServiceMessageLookup.fromValue(hysteriaKey);
                switch (hysteriaMessage == null ? -1 : HysteriaSwitchMap.$SwitchMap$messages$ServiceMessage[hysteriaMessage.ordinal()]) {
                    case 1:
                        // Answers a status query with running or starting, read from the service's
                        // running flag.
                        ServiceMessage stateReply = hysteriaService.running ? ServiceMessage.MSG_STATE_RUNNING : ServiceMessage.MSG_STATE_STARTING;
                        stateReply.send(context, "");
                        return;
                    case 2:
                        // The other handled message stops the VPN; unknown keys and unset messages
                        // do nothing.
                        hysteriaService.stopVpn();
                        return;
                    default:
                        return;
                }
        }
    }
}
