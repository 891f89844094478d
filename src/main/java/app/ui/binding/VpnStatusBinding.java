/*
 * Keeps the VPN status screen's views in step with twelve observed LiveData values and five view
 * models, and sends clicks and text edits back to those models. A LiveData change or a view-model
 * setter ORs a bit into dirtyFlags, and the setters also request a rebind. executeBindings then
 * takes and clears those bits under the object lock. It recomputes only the values whose masks
 * overlap the bits and writes them to the views. Bits 0 to 11 stand for the LiveData slots, bits
 * 12 to 16 for the five setters, bit 17 for the first full bind, and higher bits are set locally
 * during a bind to record which side of a choice was taken. The listener objects built in the
 * constructor carry small ids that come back through onCallback and afterTextChanged, which pick
 * the view-model event or text handler to call.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.internal.measurement.f5_2;
import com.maxx2vpn.pro.R;
import databind.BaseBinding;

import java.util.List;

import app.adapter.ViewAdapters;
import callback.OptionListener;
import callback.StringCallback;
import callback.ViewCallback;
import app.util.ColorParser;
import util.WebViewAdapters;
import app.tagged.AfterTextChanged;
import config.AppConfig;
import config.ConfigValue;
import config.ServerConfig;
import config.LocalizedStrings;
import config.LocalizedText;
import labels.LabelKeyBuilder;
import viewmodel.AppConfigViewModel;
import viewmodel.CategoryViewModel;
import viewmodel.LogViewModel;
import viewmodel.SettingsViewModel;
import viewmodel.TextViewModel;

/**
 * Acts as its own click and text callback: every listener it creates passes this object plus an
 * id, so the switch statements in onCallback and afterTextChanged must stay in step with the ids
 * given in the constructor.
 */
public final class VpnStatusBinding extends DataBindingBase implements ViewCallback, StringCallback {

    /**
     * Gives two layout ids the slots 35 and 36 of the 37-entry array built in the public
     * constructor; the private constructor reads slots 0 to 34 by position, so these two indexes
     * sit after all the positional ones.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        idIndexMap.put(R.id.cardArea, 35);
        idIndexMap.put(R.id.container, 36);
    }

    /**
     * Pending work for executeBindings as a bit set. It starts at -1, but the constructor replaces
     * it with the initial-bind bit alone before the first rebind is requested.
     */
    public long dirtyFlags = -1L;

    /**
     * Root frame read from slot 0; the only view this class assigns itself, and the one that
     * receives the configured background colour.
     */
    public final FrameLayout backgroundLayout;

    /**
     * The OptionListener ids 1 and 5 to 9 come back through onCallback, and the AfterTextChanged
     * ids 2 to 4 come back through afterTextChanged. Which view each listener is attached to is
     * set in the first-bind block of executeBindings, and it does not follow the field names:
     * networkInfoListener watches usernameEdit, logoutListener watches passwordEdit, and
     * networkIconListener handles updateButton.
     */
    public final OptionListener configSelectorListener;
    public final AfterTextChanged networkInfoListener;
    public final OptionListener menuClickListener;
    public final OptionListener loggerClickListener;
    public final OptionListener networkIconListener;
    public final OptionListener pageClickListener;
    public final OptionListener startClickListener;
    public final AfterTextChanged logoutListener;
    public final AfterTextChanged uuidChangedListener;

    /**
     * Collects the 37 views under root through the id index map and hands the resulting array to
     * the private constructor, which unpacks it by index.
     */
    public VpnStatusBinding(View root) {
        this(root, BaseBinding.mapBindings(root, 37, idIndexMap));
    }

    /**
     * Each array index has to match the view type the base class expects at that parameter
     * position; a mismatch fails on the cast when the binding is created.
     */
    private VpnStatusBinding(
        View root,
        Object[] args
    ) {
        // The 12 passed here matches the twelve local field ids 0 to 11 that onFieldChange
        // dispatches and that executeBindings registers. The null entries take parameter positions
        // that have no view in this array.
        super(root, 12,
            null,
            null,
            (WebView) args[2],
            (ImageView) args[1],
            null,
            null,
            (ImageView) args[25],
            (LinearLayout) args[24],
            (ImageView) args[29],
            (LinearLayout) args[28],
            (ImageView) args[27],
            (LinearLayout) args[26],
            (LinearLayout) args[22],
            (ImageView) args[23],
            (AppCompatButton) args[21],
            null,
            null,
            (CardView) args[4],
            null,
            null,
            (CardView) args[30],
            (TextView) args[34],
            (LinearLayout) args[5],
            (ImageView) args[6],
            (ImageView) args[9],
            (TextView) args[8],
            (TextView) args[7],
            (EditText) args[15],
            (EditText) args[19],
            (EditText) args[12],
            (TextView) args[32],
            (ImageView) args[3],
            (LinearLayout) args[13],
            (ImageView) args[14],
            (ImageView) args[16],
            (TextView) args[33],
            (LinearLayout) args[10],
            (ImageView) args[11],
            (LinearLayout) args[17],
            (ImageView) args[18],
            (ImageView) args[20],
            (TextView) args[31]
        );
        // Clears the tag of each bound view now that each one can be reached through a field;
        // backgroundLayout is assigned in the middle of the list because it is the one view field
        // this class declares itself.
        webView.setTag(null);
        backgroundImage.setTag(null);
        loggerIcon.setTag(null);
        loggerButton.setTag(null);
        menuIcon.setTag(null);
        menuButton.setTag(null);
        pageIcon.setTag(null);
        pageButton.setTag(null);
        updateButton.setTag(null);
        updateIcon.setTag(null);
        startButton.setTag(null);
        mainCard.setTag(null);
        statusCard.setTag(null);
        cdnText.setTag(null);
        inputLayout.setTag(null);
        inputIcon.setTag(null);
        inputEndIcon.setTag(null);
        connectionModeText.setTag(null);
        configNameText.setTag(null);
        passwordEdit.setTag(null);
        uuidEdit.setTag(null);
        usernameEdit.setTag(null);
        localIpText.setTag(null);
        logoImage.setTag(null);
        this.backgroundLayout = (FrameLayout) args[0];
        this.backgroundLayout.setTag(null);
        passwordBox.setTag(null);
        passwordIcon.setTag(null);
        passwordEndIcon.setTag(null);
        pingText.setTag(null);
        usernameBox.setTag(null);
        usernameIcon.setTag(null);
        uuidBox.setTag(null);
        uuidIcon.setTag(null);
        uuidEndIcon.setTag(null);
        stateText.setTag(null);
        setRootTag(root);
        // listeners
        this.configSelectorListener = new OptionListener(this, 1);
        // Ids 2, 3 and 4 go to afterTextChanged; id 2 calls the log model's onUsernameChanged and
        // is attached to usernameEdit.
        this.networkInfoListener = new AfterTextChanged(this, 2);
        // Id 9 posts the settings model's menuEvent and is attached to menuButton.
        this.menuClickListener = new OptionListener(this, 9);
        // Id 7 posts loggerEvent and is attached to loggerButton.
        this.loggerClickListener = new OptionListener(this, 7);
        // Id 6 posts updateEvent and is attached to updateButton.
        this.networkIconListener = new OptionListener(this, 6);
        // Id 8 posts pageEvent and is attached to pageButton.
        this.pageClickListener = new OptionListener(this, 8);
        // Id 5 posts either startEvent or stopEvent, depending on the running value at click time;
        // it is attached to startButton.
        this.startClickListener = new OptionListener(this, 5);
        // Id 3 is attached to passwordEdit and forwards edits to onPasswordChanged.
        this.logoutListener = new AfterTextChanged(this, 3);
        // Id 4 is attached to uuidEdit and forwards edits to onUuidChanged.
        this.uuidChangedListener = new AfterTextChanged(this, 4);
        // 0x20000 marks the initial full bind
        synchronized (this) {
            dirtyFlags = 131072L;
        }
        // Each input mask tested in executeBindings contains 0x20000, so this first rebind
        // computes and writes every value and also attaches the listeners, a step gated on that
        // bit alone.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0: {
                return onChangeSelectedConfig(((MutableLiveData<Object>) object), fieldId);
            }
            case 1: {
                return onChangeVpnActive(((MutableLiveData<Object>) object), fieldId);
            }
            case 2: {
                return onChangeLocalIp(((MutableLiveData<Object>) object), fieldId);
            }
            case 3: {
                return onChangeUsername(((MutableLiveData<Object>) object), fieldId);
            }
            case 4: {
                return onChangeConfig(((MutableLiveData<Object>) object), fieldId);
            }
            case 5: {
                return onChangeUuid(((MutableLiveData<Object>) object), fieldId);
            }
            case 6: {
                return onChangeStrings(((MutableLiveData<Object>) object), fieldId);
            }
            case 7: {
                return onChangeCdnList(((MutableLiveData<Object>) object), fieldId);
            }
            case 8: {
                return onChangePassword(((MutableLiveData<Object>) object), fieldId);
            }
            case 9: {
                return onChangePing(((MutableLiveData<Object>) object), fieldId);
            }
            case 10: {
                return onChangeNetworkName(((MutableLiveData<Object>) object), fieldId);
            }
            case 11: {
                return onChangeVpnState(((MutableLiveData<Object>) object), fieldId);
            }
        }
        return false;
    }
    /**
     * Only field id 0 marks the slot dirty; any other field id returns false and leaves the flags
     * unchanged. The eleven handlers below follow the same pattern with bits 0x2 through 0x800.
     */
    private boolean onChangeSelectedConfig(MutableLiveData<Object> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reaches the start/stop label and the enabled state of the three credential fields.
     */
    private boolean onChangeVpnActive(MutableLiveData<Object> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is shared with the network name (0x400) in one mask, because both feed the same
     * local IP line.
     */
    private boolean onChangeLocalIp(MutableLiveData<Object> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUsername(MutableLiveData<Object> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 marks the app config, which drives every style value, the switches, the support
     * button and the connection-mode setting.
     */
    private boolean onChangeConfig(MutableLiveData<Object> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUuid(MutableLiveData<Object> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 appears in each mask that builds localized text, so a new strings table refreshes
     * the hints, the CDN, ping, local IP and status lines, the start/stop label and the
     * choose-config prompt.
     */
    private boolean onChangeStrings(MutableLiveData<Object> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 updates the CDN count and with it the CDN message.
     */
    private boolean onChangeCdnList(MutableLiveData<Object> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePassword(MutableLiveData<Object> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePing(MutableLiveData<Object> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNetworkName(MutableLiveData<Object> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 reaches the status text and the status colour; the LBL_STATE_ key is built from it
     * as well.
     */
    private boolean onChangeVpnState(MutableLiveData<Object> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * The field is replaced before requestRebind, so the scheduled executeBindings reads the new
     * model. Bit 0x10000 covers the config-driven style, the support-button web view and the
     * connection-mode text.
     */
    @Override
    public final void setClickHandler(AppConfigViewModel AppConfig) {
        this.appConfigViewModel = AppConfig;
        synchronized (this) {
            dirtyFlags |= 0x10000L;
        }
        // Reports the change under property id 1; each setter uses its own id (1, 3, 6, 7, 8).
        notifyPropertyChanged(1);
        requestRebind();
    }

    /**
     * Bit 0x1000 marks everything taken from the category model: the selected config, the
     * credential box visibility, the config name, the CDN count, the connection mode and the web
     * view.
     */
    @Override
    public final void setStateModel(CategoryViewModel ConnectionInfo) {
        this.categoryViewModel = ConnectionInfo;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    /**
     * Bit 0x2000 marks the running flag, local IP, network name, ping, VPN state, the enabled
     * state of the inputs, and the web view.
     */
    @Override
    public final void setSettingsModel(SettingsViewModel SettingsViewModel) {
        this.settingsViewModel = SettingsViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    /**
     * Bit 0x8000 marks every localized label, since the strings table comes from this model, and
     * also the web view.
     */
    @Override
    public final void setLocaleModel(TextViewModel AuthData) {
        this.textViewModel = AuthData;
        synchronized (this) {
            dirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    /**
     * Bit 0x4000 marks the three credential texts and the web view.
     */
    @Override
    public final void setLoggerModel(LogViewModel LogData) {
        this.logViewModel = LogData;
        synchronized (this) {
            dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void onCallback(int fieldId) {
        MutableLiveData<Object> liveData;
        switch (fieldId) {
        // The running LiveData is read at click time, not taken from the last bind, so the choice
        // between start and stop follows the current value even if a rebind is still pending.
        case 5: {
            SettingsViewModel settingsViewModel = this.settingsViewModel;
            if (settingsViewModel != null) {
                MutableLiveData<Object> vpnActive = settingsViewModel.running;
                if (vpnActive != null) {
                    // while active the button stops the VPN, otherwise it starts it
                    liveData = ((Boolean) vpnActive.getValue()).booleanValue() ? settingsViewModel.stopEvent : settingsViewModel.startEvent;
                } else {
                    break;
                }
            } else {
                break;
            }
            // Reached only after both null checks pass; the break statements above skip the post.
            LabelKeyBuilder.post(null, liveData);
            break;
        }
        // Config selector, attached to inputLayout; it posts the category model's liveDataG.
        case 1: {
            CategoryViewModel connectionInfo = this.categoryViewModel;
            if (connectionInfo != null) {
                liveData = connectionInfo.liveDataG;
            } else {
                break;
            }
            LabelKeyBuilder.post(null, liveData);
            break;
        }
        // Comes from updateButton.
        case 6: {
            SettingsViewModel settingsViewModel = this.settingsViewModel;
            if (settingsViewModel != null) {
                liveData = settingsViewModel.updateEvent;
            } else {
                break;
            }
            LabelKeyBuilder.post(null, liveData);
            break;
        }
        case 7: {
            SettingsViewModel settingsViewModel = this.settingsViewModel;
            if (settingsViewModel != null) {
                liveData = settingsViewModel.loggerEvent;
            } else {
                break;
            }
            LabelKeyBuilder.post(null, liveData);
            break;
        }
        case 8: {
            SettingsViewModel settingsViewModel = this.settingsViewModel;
            if (settingsViewModel != null) {
                liveData = settingsViewModel.pageEvent;
            } else {
                break;
            }
            LabelKeyBuilder.post(null, liveData);
            break;
        }
        case 9: {
            SettingsViewModel settingsViewModel = this.settingsViewModel;
            if (settingsViewModel != null) {
                liveData = settingsViewModel.menuEvent;
            } else {
                break;
            }
            LabelKeyBuilder.post(null, liveData);
            break;
        }
        }
    }

    @Override
    public final void afterTextChanged(int actionId, String data) {
        switch (actionId) {
        case 3: {
            LogViewModel logData = this.logViewModel;
            if (logData != null) {
                logData.onPasswordChanged(data);
            }
            break;
        }
        case 2: {
            LogViewModel logData = this.logViewModel;
            if (logData != null) {
                logData.onUsernameChanged(data);
            }
            break;
        }
        case 4: {
            LogViewModel logData = this.logViewModel;
            if (logData != null) {
                logData.onUuidChanged(data);
            }
            break;
        }
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing in one locked step means a change that arrives during the bind
            // sets a fresh bit in dirtyFlags instead of being wiped by this pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The view models are copied to locals so that every read in this pass sees the same
        // instances, even if a setter replaces a field meanwhile.
        CategoryViewModel connectionInfo = this.categoryViewModel;
        SettingsViewModel settingsViewModel = this.settingsViewModel;
        LogViewModel logData = this.logViewModel;
        TextViewModel authData = this.textViewModel;
        AppConfigViewModel appConfig = this.appConfigViewModel;
        ServerConfig selectedConfig;
        int noSelection;
        int hasName;
        int cdnCount;
        int uuidLayoutVisibility;
        MutableLiveData<Object> selectedConfigData;
        CharSequence configName;
        // Union of the inputs for the selected-config and CDN groups: slots 0, 4, 6 and 7, the
        // five setter bits and the initial bit.
        if ((0x3f0d1L & flags) != 0L) {
            // The selected config is needed when slot 0, the strings (for the fallback name
            // label), the category or text model setter, or the first bind is dirty.
            if ((flags & 0x29041L) != 0L) {
                if (connectionInfo != null) {
                    selectedConfigData = connectionInfo.liveDataE;
                } else {
                    selectedConfigData = null;
                }
                // Registers slot 0, so that changes to this LiveData come back through
                // onChangeSelectedConfig.
                updateLiveDataRegistration(0, selectedConfigData);
                if (selectedConfigData != null) {
                    selectedConfig = (ServerConfig) selectedConfigData.getValue();
                } else {
                    selectedConfig = null;
                }
                // Credential box visibility depends only on slot 0, the category model and the
                // first bind.
                long authFlags = flags & 0x21001L;
                if (authFlags != 0L) {
                    if (selectedConfig == null) {
                        noSelection = 1;
                    } else {
                        noSelection = 0;
                    }
                    if (authFlags != 0L) {
                        // With a selection this sets 0x40000010000000, whose two bits later allow
                        // the isUsernameRequired and isPasswordRequired calls. With no selection
                        // it sets a different pair, so those calls are skipped and both boxes are
                        // forced visible further down.
                        flags |= noSelection != 0 ? 36028797555834880L : 18014398777917440L;
                    }
                    boolean usesUuid;
                    if (selectedConfig != null) {
                        // The UUID need is asked for directly here. With no selection usesUuid
                        // stays false, so the UUID box is hidden while the username and password
                        // boxes are forced visible.
                        usesUuid = selectedConfig.isUuidRequired();
                    } else {
                        usesUuid = false;
                    }
                    if ((flags & 0x21001L) != 0L) {
                        flags |= usesUuid ? 8796093022208L : 4398046511104L;
                    }
                    // 0 and 8 are View.VISIBLE and View.GONE, so a config whose isUuidRequired
                    // returns false removes the UUID box from the layout rather than leaving a
                    // gap.
                    uuidLayoutVisibility = usesUuid ? 0 : 8;
                } else {
                    uuidLayoutVisibility = 0;
                    noSelection = 0;
                }
                if (selectedConfig != null) {
                    configName = selectedConfig.getName();
                } else {
                    configName = null;
                }
                // A null name is replaced later by the localized choose-config label; the
                // 0x10000000000 bit set below is what causes that label to be built.
                if (configName != null) {
                    hasName = 1;
                } else {
                    hasName = 0;
                }
                if ((flags & 0x29041L) != 0L) {
                    if (hasName != 0) {
                        flags |= 0x20000000000L;
                    } else {
                        flags |= 0x10000000000L;
                    }
                }
            } else {
                // With no overlap these zero and null values are never applied, because each view
                // write is gated by a mask that includes the same inputs.
                uuidLayoutVisibility = 0;
                noSelection = 0;
                hasName = 0;
                selectedConfigData = null;
                selectedConfig = null;
                configName = null;
            }
            // The CDN count is recomputed when the list slot, the strings, the category or text
            // model, or the first bind is dirty; a null model, LiveData or list all give a count
            // of 0.
            if ((flags & 0x290c0L) != 0L) {
                MutableLiveData<Object> cdnListData;
                if (connectionInfo != null) {
                    cdnListData = connectionInfo.liveDataF;
                } else {
                    cdnListData = null;
                }
                updateLiveDataRegistration(7, cdnListData);
                List cdns;
                if (cdnListData != null) {
                    cdns = (List) cdnListData.getValue();
                } else {
                    cdns = null;
                }
                if (cdns != null) {
                    cdnCount = cdns.size();
                } else {
                    cdnCount = 0;
                }
            } else {
                cdnCount = 0;
            }
        } else {
            cdnCount = 0;
            uuidLayoutVisibility = 0;
            noSelection = 0;
            hasName = 0;
            selectedConfigData = null;
            selectedConfig = null;
            configName = null;
        }
        boolean notActive;
        String localIp;
        String networkName;
        String ping;
        boolean connected;
        String vpnState;
        boolean inputsEnabled;
        // Settings-driven group, covering slots 1, 2, 4, 6, 9, 10 and 11 together with the setter
        // and initial bits.
        if ((flags & 0x3fe56L) != 0L) {
            long activeFlags = flags & 0x2a042L;
            if (activeFlags != 0L) {
                MutableLiveData<Object> vpnActiveData;
                if (settingsViewModel != null) {
                    vpnActiveData = settingsViewModel.running;
                } else {
                    vpnActiveData = null;
                }
                // Slot 1 is the running flag that onChangeVpnActive marks with 0x2.
                updateLiveDataRegistration(1, vpnActiveData);
                boolean active = BaseBinding.safeUnbox(vpnActiveData != null ? (Boolean) vpnActiveData.getValue() : null);
                notActive = !active;
                if (activeFlags != 0L) {
                    // 0x2000000 (not running) later selects the start label and 0x1000000
                    // (running) the stop label; only one of the two labels is built per pass.
                    if (!active) {
                        flags |= 0x2000000L;
                    } else {
                        flags |= 0x1000000L;
                    }
                }
                // The edit texts are enabled only while the VPN is not running, so the credentials
                // cannot be changed during a session.
                if ((flags & 0x22002L) != 0L) {
                    inputsEnabled = notActive;
                } else {
                    inputsEnabled = false;
                }
            } else {
                inputsEnabled = false;
                notActive = false;
            }
            // Local IP and network name share one group because both fill the same message
            // template, so both are registered together (slots 2 and 10).
            if ((flags & 0x2a444L) != 0L) {
                MutableLiveData<Object> localIpData;
                MutableLiveData<Object> networkNameData;
                if (settingsViewModel != null) {
                    localIpData = settingsViewModel.localIp;
                    networkNameData = settingsViewModel.networkName;
                } else {
                    networkNameData = null;
                    localIpData = null;
                }
                updateLiveDataRegistration(2, localIpData);
                updateLiveDataRegistration(10, networkNameData);
                localIp = localIpData != null ? (String) localIpData.getValue() : null;
                if (networkNameData != null) {
                    networkName = (String) networkNameData.getValue();
                } else {
                    networkName = null;
                }
            } else {
                localIp = null;
                networkName = null;
            }
            // Ping has its own slot, 9, and mask, so a ping update does not rebuild the state or
            // IP text.
            if ((flags & 0x2a240L) != 0L) {
                MutableLiveData<Object> pingData;
                if (settingsViewModel != null) {
                    pingData = settingsViewModel.ping;
                } else {
                    pingData = null;
                }
                updateLiveDataRegistration(9, pingData);
                if (pingData != null) {
                    ping = (String) pingData.getValue();
                } else {
                    ping = null;
                }
            } else {
                ping = null;
            }
            if ((flags & 0x2a840L) != 0L) {
                MutableLiveData<Object> vpnStateData;
                if (settingsViewModel != null) {
                    vpnStateData = settingsViewModel.vpnState;
                } else {
                    vpnStateData = null;
                }
                // Slot 11 drives the connected test, the status key and, through the branch bits
                // below, the status colour.
                updateLiveDataRegistration(11, vpnStateData);
                if (vpnStateData != null) {
                    vpnState = (String) vpnStateData.getValue();
                } else {
                    vpnState = null;
                }
                if (vpnState != null) {
                    // Only the exact string CONNECTED counts as connected; a null state is treated
                    // as not connected.
                    connected = vpnState.equals("CONNECTED");
                } else {
                    connected = false;
                }
                // 0x4000000000 (not connected) later triggers the red-or-yellow check; the
                // connected side needs no extra step because green is assigned directly further
                // down.
                if ((flags & 0x22800L) != 0L) {
                    if (connected) {
                        flags |= 0x8000000000L;
                    } else {
                        flags |= 0x4000000000L;
                    }
                }
                // 0x10000000000000 (not connected) later builds an LBL_STATE_ key from the raw
                // state, while a connected state uses a fixed key instead.
                if ((flags & 0x2a840L) != 0L) {
                    if (connected) {
                        flags |= 0x20000000000000L;
                    } else {
                        flags |= 0x10000000000000L;
                    }
                }
            } else {
                vpnState = null;
                connected = false;
            }
        } else {
            vpnState = null;
            ping = null;
            localIp = null;
            networkName = null;
            inputsEnabled = false;
            connected = false;
            notActive = false;
        }
        String uuid;
        String username;
        String password;
        // Each credential is read only when its own slot (3, 5 or 8), the log model setter or the
        // first bind is dirty, so editing one field does not rewrite the other two.
        if ((flags & 0x3f138L) != 0L) {
            if ((flags & 0x24008L) != 0L) {
                MutableLiveData<Object> usernameData;
                if (logData != null) {
                    usernameData = logData.username;
                } else {
                    usernameData = null;
                }
                updateLiveDataRegistration(3, usernameData);
                if (usernameData != null) {
                    username = (String) usernameData.getValue();
                } else {
                    username = null;
                }
            } else {
                username = null;
            }
            if ((flags & 0x24020L) != 0L) {
                MutableLiveData<Object> uuidData;
                if (logData != null) {
                    uuidData = logData.uuid;
                } else {
                    uuidData = null;
                }
                updateLiveDataRegistration(5, uuidData);
                if (uuidData != null) {
                    uuid = (String) uuidData.getValue();
                } else {
                    uuid = null;
                }
            } else {
                uuid = null;
            }
            if ((flags & 0x24100L) != 0L) {
                MutableLiveData<Object> passwordData;
                if (logData != null) {
                    passwordData = logData.password;
                } else {
                    passwordData = null;
                }
                updateLiveDataRegistration(8, passwordData);
                if (passwordData != null) {
                    password = (String) passwordData.getValue();
                } else {
                    password = null;
                }
            } else {
                password = null;
            }
        } else {
            username = null;
            uuid = null;
            password = null;
        }
        CharSequence cdnMessage;
        CharSequence pingMessage;
        CharSequence localIpMessage;
        MutableLiveData<Object> stringsData;
        LocalizedStrings strings;
        CharSequence usernameHint;
        CharSequence uuidHint;
        CharSequence passwordHint;
        // Localized strings are loaded when any text-producing group is dirty. The table from slot
        // 6 serves every label below, and a null table leaves all of them null.
        if ((flags & 0x3fed4L) != 0L && (flags & 0x2bec4L) != 0L) {
            if (authData != null) {
                stringsData = authData.textLiveData;
            } else {
                stringsData = null;
            }
            updateLiveDataRegistration(6, stringsData);
            if (stringsData != null) {
                strings = (LocalizedStrings) stringsData.getValue();
            } else {
                strings = null;
            }
            // The hints depend only on the strings slot, the text model and the first bind.
            if ((flags & 0x28040L) != 0L) {
                LocalizedText usernameLabel;
                LocalizedText passwordLabel;
                LocalizedText uuidLabel;
                if (strings != null) {
                    // Each hint falls back to the app's string resource when the table has no
                    // entry; the resource is read through the edit text's own Resources.
                    uuidLabel = strings.get("LBL_UUID", uuidEdit.getResources().getString(R.string.auth_uuid));
                    usernameLabel = strings.get("LBL_USERNAME", usernameEdit.getResources().getString(R.string.auth_username));
                    passwordLabel = strings.get("LBL_PASSWORD", passwordEdit.getResources().getString(R.string.auth_password));
                } else {
                    uuidLabel = null;
                    passwordLabel = null;
                    usernameLabel = null;
                }
                if (uuidLabel != null) {
                    uuidHint = uuidLabel.getText();
                } else {
                    uuidHint = null;
                }
                if (usernameLabel != null) {
                    usernameHint = usernameLabel.getText();
                } else {
                    usernameHint = null;
                }
                if (passwordLabel != null) {
                    passwordHint = passwordLabel.getText();
                } else {
                    passwordHint = null;
                }
            } else {
                uuidHint = null;
                passwordHint = null;
                usernameHint = null;
            }
            // Builds the local IP line by replacing {NETWORK} first and {IP} second in the
            // template, so a table entry can reorder either token or leave it out.
            if ((flags & 0x2a444L) != 0L) {
                LocalizedText localIpLabel;
                if (strings != null) {
                    localIpLabel = strings.get("LBL_LOCAL_NETWORK_IP", "{NETWORK}: {IP}");
                } else {
                    localIpLabel = null;
                }
                LocalizedText withNetwork;
                if (localIpLabel != null) {
                    withNetwork = localIpLabel.replace("{NETWORK}", networkName);
                } else {
                    withNetwork = null;
                }
                LocalizedText withIp;
                if (withNetwork != null) {
                    withIp = withNetwork.replace("{IP}", localIp);
                } else {
                    withIp = null;
                }
                if (withIp != null) {
                    localIpMessage = withIp.getText();
                } else {
                    localIpMessage = null;
                }
            } else {
                localIpMessage = null;
            }
            // The CDN line is rebuilt on the same mask as the count, so the text and the number
            // change together.
            if ((flags & 0x290c0L) != 0L) {
                LocalizedText cdnLabel;
                if (strings != null) {
                    cdnLabel = strings.get("LBL_CDN_MESSAGE", "CDNs: %02d");
                } else {
                    cdnLabel = null;
                }
                LocalizedText cdnFormatted;
                if (cdnLabel != null) {
                    // The count goes through format rather than replace, to suit the %02d default,
                    // which under Java format rules pads to two digits, so 3 is shown as 03.
                    cdnFormatted = cdnLabel.format(cdnCount);
                } else {
                    cdnFormatted = null;
                }
                if (cdnFormatted != null) {
                    cdnMessage = cdnFormatted.getText();
                } else {
                    cdnMessage = null;
                }
            } else {
                cdnMessage = null;
            }
            if ((flags & 0x2a240L) != 0L) {
                LocalizedText pingLabel;
                if (strings != null) {
                    pingLabel = strings.get("LBL_PING_MESSAGE", "PING: %s");
                } else {
                    pingLabel = null;
                }
                LocalizedText pingFormatted;
                if (pingLabel != null) {
                    // Ping is filled in by replacing the literal %s token rather than by
                    // formatting, so the ping string appears as stored, for example PING: 42 ms.
                    pingFormatted = pingLabel.replace("%s", ping);
                } else {
                    pingFormatted = null;
                }
                if (pingFormatted != null) {
                    pingMessage = pingFormatted.getText();
                } else {
                    pingMessage = null;
                }
            } else {
                pingMessage = null;
            }
        } else {
            pingMessage = null;
            localIpMessage = null;
            usernameHint = null;
            stringsData = null;
            strings = null;
            passwordHint = null;
            cdnMessage = null;
            uuidHint = null;
        }
        String backgroundImagePath;
        int buttonColor;
        int backgroundColor;
        String logoPath;
        int textColor;
        int updateVisibility;
        int loggerVisibility;
        int inputRadius;
        boolean showConnectionMode;
        int menuVisibility;
        int localIpVisibility;
        int backgroundImageVisibility;
        int pageVisibility;
        int buttonRadius;
        String supportButton;
        int cardRadius;
        int pingVisibility;
        int cardStatusColor;
        int cardColor;
        int cdnVisibility;
        int cardStatusRadius;
        int inputColor;
        int borderColor;
        int iconColor;
        // App-config group. The config arrives from slot 4, and each entry is a ConfigValue whose
        // value field is cast to Boolean, String or Integer depending on the key.
        if ((flags & 0x3f011L) != 0L) {
            MutableLiveData<Object> configData;
            if (appConfig != null) {
                configData = appConfig.appConfigLiveData;
            } else {
                configData = null;
            }
            updateLiveDataRegistration(4, configData);
            AppConfig config;
            if (configData != null) {
                config = (AppConfig) configData.getValue();
            } else {
                config = null;
            }
            // Style values depend only on the config slot, the app-config setter and the first
            // bind.
            long styleFlags = flags & 0x30010L;
            if (styleFlags != 0L) {
                ConfigValue textColorValue;
                ConfigValue loggerEnabledValue;
                ConfigValue cdnCountEnabledValue;
                ConfigValue pingEnabledValue;
                ConfigValue localIpEnabledValue;
                ConfigValue buttonRadiusValue;
                ConfigValue buttonColorValue;
                ConfigValue cardStatusColorValue;
                ConfigValue logoValue;
                ConfigValue cardRadiusValue;
                ConfigValue pageEnabledValue;
                ConfigValue backgroundColorValue;
                ConfigValue inputRadiusValue;
                ConfigValue inputColorValue;
                ConfigValue backgroundImageValue;
                ConfigValue updateEnabledValue;
                ConfigValue borderColorValue;
                ConfigValue iconColorValue;
                ConfigValue menuEnabledValue;
                ConfigValue cardColorValue;
                ConfigValue backgroundTypeValue;
                ConfigValue cardStatusRadiusValue;
                if (config != null) {
                    // On/off switches use getOrDefault, with the update, logger and menu buttons
                    // defaulting to true and the others to false. Colours, radii and image paths
                    // use plain get.
                    updateEnabledValue = config.getOrDefault("APP_BTN_UPDATE_ENABLED", true);
                    cdnCountEnabledValue = config.getOrDefault("APP_CDN_COUNT_ENABLED", false);
                    pageEnabledValue = config.getOrDefault("APP_BTN_PAGE_ENABLED", false);
                    cardStatusColorValue = config.get("APP_CARD_STATUS_COLOR");
                    borderColorValue = config.get("APP_BORDER_COLOR");
                    pingEnabledValue = config.getOrDefault("APP_PING_SERVICE_ENABLED", false);
                    textColorValue = config.get("APP_TEXT_COLOR");
                    logoValue = config.get("APP_LOGO");
                    iconColorValue = config.get("APP_ICON_COLOR");
                    buttonRadiusValue = config.get("APP_BUTTON_RADIUS");
                    localIpEnabledValue = config.getOrDefault("APP_LOCAL_IP_ENABLED", false);
                    loggerEnabledValue = config.getOrDefault("APP_BTN_LOGGER_ENABLED", true);
                    cardRadiusValue = config.get("APP_CARD_RADIUS");
                    menuEnabledValue = config.getOrDefault("APP_BTN_MENU_ENABLED", true);
                    buttonColorValue = config.get("APP_BUTTON_COLOR");
                    backgroundColorValue = config.get("APP_BACKGROUND_COLOR");
                    inputColorValue = config.get("APP_INPUT_COLOR");
                    backgroundImageValue = config.get("APP_BACKGROUND_IMAGE");
                    inputRadiusValue = config.get("APP_INPUT_RADIUS");
                    cardColorValue = config.get("APP_CARD_COLOR");
                    backgroundTypeValue = config.get("APP_BACKGROUND_TYPE");
                    cardStatusRadiusValue = config.get("APP_CARD_STATUS_RADIUS");
                } else {
                    textColorValue = null;
                    buttonRadiusValue = null;
                    localIpEnabledValue = null;
                    logoValue = null;
                    iconColorValue = null;
                    cdnCountEnabledValue = null;
                    updateEnabledValue = null;
                    cardStatusColorValue = null;
                    pageEnabledValue = null;
                    borderColorValue = null;
                    loggerEnabledValue = null;
                    pingEnabledValue = null;
                    buttonColorValue = null;
                    menuEnabledValue = null;
                    cardRadiusValue = null;
                    cardColorValue = null;
                    inputRadiusValue = null;
                    backgroundImageValue = null;
                    inputColorValue = null;
                    backgroundColorValue = null;
                    backgroundTypeValue = null;
                    cardStatusRadiusValue = null;
                }
                // Each key must hold the type cast here: Boolean for the switches, String for
                // colours, paths and the background type, and Integer for radii.
                Boolean updateEnabledRaw = updateEnabledValue != null ? (Boolean) updateEnabledValue.value : null;
                Boolean cdnCountEnabledRaw = cdnCountEnabledValue != null ? (Boolean) cdnCountEnabledValue.value : null;
                Boolean pageEnabledRaw = pageEnabledValue != null ? (Boolean) pageEnabledValue.value : null;
                String cardStatusColorRaw = cardStatusColorValue != null ? (String) cardStatusColorValue.value : null;
                String borderColorRaw = borderColorValue != null ? (String) borderColorValue.value : null;
                Boolean pingEnabledRaw = pingEnabledValue != null ? (Boolean) pingEnabledValue.value : null;
                String textColorRaw = textColorValue != null ? (String) textColorValue.value : null;
                logoPath = logoValue != null ? (String) logoValue.value : null;
                String iconColorRaw = iconColorValue != null ? (String) iconColorValue.value : null;
                Integer buttonRadiusRaw = buttonRadiusValue != null ? (Integer) buttonRadiusValue.value : null;
                Boolean localIpEnabledRaw = localIpEnabledValue != null ? (Boolean) localIpEnabledValue.value : null;
                Boolean loggerEnabledRaw = loggerEnabledValue != null ? (Boolean) loggerEnabledValue.value : null;
                Integer cardRadiusRaw = cardRadiusValue != null ? (Integer) cardRadiusValue.value : null;
                Boolean menuEnabledRaw = menuEnabledValue != null ? (Boolean) menuEnabledValue.value : null;
                String buttonColorRaw = buttonColorValue != null ? (String) buttonColorValue.value : null;
                String backgroundColorRaw = backgroundColorValue != null ? (String) backgroundColorValue.value : null;
                String inputColorRaw = inputColorValue != null ? (String) inputColorValue.value : null;
                backgroundImagePath = backgroundImageValue != null ? (String) backgroundImageValue.value : null;
                Integer inputRadiusRaw = inputRadiusValue != null ? (Integer) inputRadiusValue.value : null;
                String cardColorRaw = cardColorValue != null ? (String) cardColorValue.value : null;
                String backgroundType;
                if (backgroundTypeValue != null) {
                    backgroundType = (String) backgroundTypeValue.value;
                } else {
                    backgroundType = null;
                }
                Integer cardStatusRadiusRaw = cardStatusRadiusValue != null ? (Integer) cardStatusRadiusValue.value : null;
                boolean updateEnabled = BaseBinding.safeUnbox(updateEnabledRaw);
                boolean cdnCountEnabled = BaseBinding.safeUnbox(cdnCountEnabledRaw);
                boolean pageEnabled = BaseBinding.safeUnbox(pageEnabledRaw);
                // Each colour passes its own default hex string to ColorParser.parse alongside the
                // configured text.
                cardStatusColor = ColorParser.parse(cardStatusColorRaw, "#1d242e73");
                borderColor = ColorParser.parse(borderColorRaw, "#00000000");
                boolean pingEnabled = BaseBinding.safeUnbox(pingEnabledRaw);
                textColor = ColorParser.parse(textColorRaw, "#FFFFFF");
                iconColor = ColorParser.parse(iconColorRaw, "#FFFFFF");
                // Radii come as integers and are converted to float only when they are applied to
                // the views.
                buttonRadius = BaseBinding.safeUnbox(buttonRadiusRaw);
                boolean localIpEnabled = BaseBinding.safeUnbox(localIpEnabledRaw);
                boolean loggerEnabled = BaseBinding.safeUnbox(loggerEnabledRaw);
                cardRadius = BaseBinding.safeUnbox(cardRadiusRaw);
                boolean menuEnabled = BaseBinding.safeUnbox(menuEnabledRaw);
                buttonColor = ColorParser.parse(buttonColorRaw, "#1d242e73");
                backgroundColor = ColorParser.parse(backgroundColorRaw, "#080e16c7");
                inputColor = ColorParser.parse(inputColorRaw, "#1d242e73");
                inputRadius = BaseBinding.safeUnbox(inputRadiusRaw);
                cardColor = ColorParser.parse(cardColorRaw, "#1d242e73");
                cardStatusRadius = BaseBinding.safeUnbox(cardStatusRadiusRaw);
                // These bits record each switch outcome in flags; the views below use the
                // visibility ints computed afterwards.
                if (styleFlags != 0L) {
                    flags |= updateEnabled ? 2251799813685248L : 1125899906842624L;
                }
                if ((flags & 0x30010L) != 0L) {
                    flags |= cdnCountEnabled ? 34359738368L : 17179869184L;
                }
                if ((flags & 0x30010L) != 0L) {
                    flags |= pageEnabled ? 137438953472L : 68719476736L;
                }
                if ((flags & 0x30010L) != 0L) {
                    flags |= pingEnabled ? 8388608L : 4194304L;
                }
                if ((flags & 0x30010L) != 0L) {
                    flags |= localIpEnabled ? 524288L : 262144L;
                }
                if ((flags & 0x30010L) != 0L) {
                    flags |= loggerEnabled ? 2147483648L : 1073741824L;
                }
                if ((flags & 0x30010L) != 0L) {
                    flags |= menuEnabled ? 8589934592L : 4294967296L;
                }
                boolean imageBackground;
                // Only the exact value IMAGE makes the background image view visible; any other or
                // missing type hides it.
                if (backgroundType != null) {
                    imageBackground = backgroundType.equals("IMAGE");
                } else {
                    imageBackground = false;
                }
                if ((flags & 0x30010L) != 0L) {
                    flags |= imageBackground ? 562949953421312L : 281474976710656L;
                }
                if (updateEnabled) {
                    updateVisibility = 0;
                } else {
                    updateVisibility = 8;
                }
                if (cdnCountEnabled) {
                    cdnVisibility = 0;
                } else {
                    cdnVisibility = 8;
                }
                pageVisibility = pageEnabled ? 0 : 8;
                if (pingEnabled) {
                    pingVisibility = 0;
                } else {
                    pingVisibility = 8;
                }
                if (localIpEnabled) {
                    localIpVisibility = 0;
                } else {
                    localIpVisibility = 8;
                }
                backgroundImageVisibility = imageBackground ? 0 : 8;
                loggerVisibility = loggerEnabled ? 0 : 8;
                menuVisibility = menuEnabled ? 0 : 8;
            } else {
                // The zero values here are never written, because the style view writes are gated
                // by the same 0x30010 mask that chose this branch.
                cardStatusRadius = 0;
                backgroundImagePath = null;
                inputColor = 0;
                updateVisibility = 0;
                menuVisibility = 0;
                cardStatusColor = 0;
                borderColor = 0;
                pingVisibility = 0;
                pageVisibility = 0;
                buttonRadius = 0;
                iconColor = 0;
                backgroundColor = 0;
                cardRadius = 0;
                inputRadius = 0;
                backgroundImageVisibility = 0;
                cardColor = 0;
                cdnVisibility = 0;
                buttonColor = 0;
                loggerVisibility = 0;
                logoPath = null;
                localIpVisibility = 0;
                textColor = 0;
            }
            // The support button string feeds the web view setup. Its mask, 0x3f010, also includes
            // each setter bit, so the setup reruns whenever any view model is replaced.
            if ((flags & 0x3f010L) != 0L) {
                ConfigValue supportButtonValue;
                if (config != null) {
                    supportButtonValue = config.get("APP_SUPPORT_BUTTON");
                } else {
                    supportButtonValue = null;
                }
                if (supportButtonValue != null) {
                    supportButton = (String) supportButtonValue.value;
                } else {
                    supportButton = null;
                }
            } else {
                supportButton = null;
            }
            // Whether the connection mode is shown comes from APP_SHOW_CONNECTION_MODE, but the
            // text also depends on the selection, so slot 0 and the category model are part of
            // this mask.
            long modeFlags = flags & 0x31011L;
            if (modeFlags != 0L) {
                ConfigValue showModeValue;
                if (config != null) {
                    showModeValue = config.getOrDefault("APP_SHOW_CONNECTION_MODE", false);
                } else {
                    showModeValue = null;
                }
                showConnectionMode = BaseBinding.safeUnbox(showModeValue != null ? (Boolean) showModeValue.value : null);
                if (modeFlags != 0L) {
                    // 0x800000000000 tells the later block to read getConnectionMode; without it
                    // the text is blanked instead.
                    flags = showConnectionMode ? flags | 0x800000000000L : flags | 0x400000000000L;
                }
            } else {
                showConnectionMode = false;
            }
        } else {
            // As with the other fallbacks, these values are computed but not written, since every
            // style write needs a config-group bit.
            menuVisibility = 0;
            pageVisibility = 0;
            buttonRadius = 0;
            backgroundImagePath = null;
            loggerVisibility = 0;
            inputColor = 0;
            supportButton = null;
            cardStatusColor = 0;
            borderColor = 0;
            cardRadius = 0;
            pingVisibility = 0;
            showConnectionMode = false;
            buttonColor = 0;
            textColor = 0;
            backgroundImageVisibility = 0;
            cardColor = 0;
            localIpVisibility = 0;
            cdnVisibility = 0;
            iconColor = 0;
            inputRadius = 0;
            updateVisibility = 0;
            cardStatusRadius = 0;
            backgroundColor = 0;
            logoPath = null;
        }
        boolean usesPassword;
        boolean usesUsername;
        String connectionMode;
        // Second read of the selected config, needed when a branch bit asks for the username
        // requirement, the connection mode or the password requirement. The LiveData is fetched
        // again from the category model because the first block skips it when, for example, only
        // the app-config setter is dirty.
        if ((flags & 0x40800010000000L) != 0L) {
            if (connectionInfo != null) {
                selectedConfigData = connectionInfo.liveDataE;
            }
            // Registering slot 0 again keeps it observed in passes where the first block did not
            // run.
            updateLiveDataRegistration(0, selectedConfigData);
            if (selectedConfigData != null) {
                selectedConfig = (ServerConfig) selectedConfigData.getValue();
            }
            // The username requirement is asked for only when a config is selected; the
            // no-selection case is settled later by forcing the box visible.
            if ((flags & 0x40000000000000L) != 0L && selectedConfig != null) {
                usesUsername = selectedConfig.isUsernameRequired();
            } else {
                usesUsername = false;
            }
            // The connection mode is read only when the config switch to show it is on.
            if ((flags & 0x800000000000L) != 0L && selectedConfig != null) {
                connectionMode = selectedConfig.getConnectionMode();
            } else {
                connectionMode = null;
            }
            // The password requirement is read under the same condition as the username one.
            if ((flags & 0x10000000L) != 0L && selectedConfig != null) {
                usesPassword = selectedConfig.isPasswordRequired();
            } else {
                usesPassword = false;
            }
        } else {
            usesUsername = false;
            usesPassword = false;
            connectionMode = null;
        }
        // Red or yellow is chosen only for a state that is not connected; a connected state leaves
        // statusColor at 0 here and gets green further down.
        long disconnectedFlags = flags & 0x4000000000L;
        int statusColor;
        if (disconnectedFlags != 0L) {
            boolean disconnected;
            if (vpnState != null) {
                disconnected = vpnState.equals("DISCONNECTED");
            } else {
                disconnected = false;
            }
            if (disconnectedFlags != 0L) {
                flags |= disconnected ? 35184372088832L : 17592186044416L;
            }
            // red when disconnected, yellow for any other non-connected state
            if (disconnected) {
                statusColor = -65536;
            } else {
                statusColor = -256;
            }
        } else {
            statusColor = 0;
        }
        String stateLabelKey;
        // Builds a key from the LBL_STATE_ prefix and the raw state string, so each non-connected
        // state can have its own localized text.
        if ((flags & 0x10000000000000L) != 0L) {
            stateLabelKey = LabelKeyBuilder.concat("LBL_STATE_", vpnState);
        } else {
            stateLabelKey = null;
        }
        CharSequence chooseConfigLabel;
        CharSequence startLabel;
        CharSequence buttonLabel;
        // Strings are fetched again because the first strings block has other masks. A change to
        // slot 1 alone, or to slot 0 alone, skips that block yet may still need the start/stop
        // label or the choose-config prompt.
        if ((flags & 0x10003000000L) != 0L) {
            if (authData != null) {
                stringsData = authData.textLiveData;
            }
            updateLiveDataRegistration(6, stringsData);
            if (stringsData != null) {
                strings = (LocalizedStrings) stringsData.getValue();
            }
            // Built only when the selected config has no name.
            if ((flags & 0x10000000000L) != 0L) {
                LocalizedText chooseConfigText;
                if (strings != null) {
                    chooseConfigText = strings.get("LBL_CHOOSE_CONFIG", configNameText.getResources().getString(R.string.choose_config));
                } else {
                    chooseConfigText = null;
                }
                if (chooseConfigText != null) {
                    chooseConfigLabel = chooseConfigText.getText();
                } else {
                    chooseConfigLabel = null;
                }
            } else {
                chooseConfigLabel = null;
            }
            // The start label is built only when the VPN is not running.
            if ((flags & 0x2000000L) != 0L) {
                LocalizedText startText;
                if (strings != null) {
                    startText = strings.get("LBL_BTN_START", startButton.getResources().getString(R.string.btn_start_vpn));
                } else {
                    startText = null;
                }
                if (startText != null) {
                    startLabel = startText.getText();
                } else {
                    startLabel = null;
                }
            } else {
                startLabel = null;
            }
            // The stop label is built only while running; it is stored straight into buttonLabel.
            if ((flags & 0x1000000L) != 0L) {
                LocalizedText stopText;
                if (strings != null) {
                    stopText = strings.get("LBL_BTN_STOP", startButton.getResources().getString(R.string.btn_stop_vpn));
                } else {
                    stopText = null;
                }
                if (stopText != null) {
                    buttonLabel = stopText.getText();
                } else {
                    buttonLabel = null;
                }
            } else {
                buttonLabel = null;
            }
        } else {
            buttonLabel = null;
            chooseConfigLabel = null;
            startLabel = null;
        }
        // buttonLabel already holds the stop label when running; when not running it is replaced
        // with the start label, so exactly one of the two reaches startButton.
        if ((flags & 0x2a042L) != 0L) {
            if (notActive) {
                buttonLabel = startLabel;
            }
        } else {
            buttonLabel = null;
        }
        // Same mask as the UUID box above. With a selection the username and password boxes follow
        // isUsernameRequired and isPasswordRequired, so a config that needs only a password shows
        // that box (0) and hides the username box (8).
        long authVisibilityFlags = flags & 0x21001L;
        int passwordLayoutVisibility;
        int usernameLayoutVisibility;
        if (authVisibilityFlags != 0L) {
            // with no selected config every credential field is shown
            if (noSelection != 0) {
                usesPassword = true;
            }
            if (noSelection != 0) {
                usesUsername = true;
            }
            if (authVisibilityFlags != 0L) {
                flags |= usesPassword ? 2097152L : 1048576L;
            }
            if ((flags & 0x21001L) != 0L) {
                flags |= usesUsername ? 134217728L : 67108864L;
            }
            if (usesPassword) {
                passwordLayoutVisibility = 0;
            } else {
                passwordLayoutVisibility = 8;
            }
            if (!usesUsername) {
                usernameLayoutVisibility = 8;
            } else {
                usernameLayoutVisibility = 0;
            }
        } else {
            passwordLayoutVisibility = 0;
            usernameLayoutVisibility = 0;
        }
        // When connected, green is assigned here. When not connected, the red or yellow value from
        // the earlier check is kept, because that check ran only in that case.
        long statusColorFlags = flags & 0x22800L;
        if (statusColorFlags != 0L) {
            if (connected) {
                statusColor = -16711936;
            }
        } else {
            statusColor = 0;
        }
        // A config with no name shows the localized choose-config prompt in configNameText.
        long configNameFlags = flags & 0x29041L;
        if (configNameFlags != 0L) {
            if (hasName == 0) {
                configName = chooseConfigLabel;
            }
        } else {
            configName = null;
        }
        // When the switch is off the text is set to the empty string, which clears the view but
        // leaves its visibility unchanged.
        long connectionModeFlags = flags & 0x31011L;
        if (connectionModeFlags != 0L) {
            if (!showConnectionMode) {
                connectionMode = "";
            }
        } else {
            connectionMode = null;
        }
        long statusTextFlags = flags & 0x2a840L;
        CharSequence statusMessage;
        if (statusTextFlags != 0L) {
            // Connected uses the fixed LBL_VPN_ESTABLISHED key and any other state uses the
            // LBL_STATE_ key built above. An entry missing from the table gives UNKNOWN, and a
            // null table leaves the status text null.
            String stateKey = connected ? "LBL_VPN_ESTABLISHED" : stateLabelKey;
            LocalizedText stateText;
            if (strings != null) {
                stateText = strings.get(stateKey, "UNKNOWN");
            } else {
                stateText = null;
            }
            if (stateText != null) {
                statusMessage = stateText.getText();
            } else {
                statusMessage = null;
            }
        } else {
            statusMessage = null;
        }
        // setupWebView receives all five view models, so it runs again when any setter fires or
        // the config changes, not only when the support button string changes.
        if ((flags & 0x3f010L) != 0L) {
            WebViewAdapters.setupWebView(this.webView, supportButton, settingsViewModel, connectionInfo, appConfig, authData, logData);
        }
        // Every style write shares the config mask, so a change to any single setting reapplies
        // colours, radii, visibility and images across all views.
        if ((flags & 0x30010L) != 0L) {
            this.backgroundImage.setVisibility(backgroundImageVisibility);
            ViewAdapters.loadImage(this.backgroundImage, backgroundImagePath);
            ViewAdapters.setTint(loggerIcon, textColor);
            this.loggerButton.setVisibility(loggerVisibility);
            ViewAdapters.setBackgroundColor(this.loggerButton, buttonColor);
            // The button radius is converted to float once and shared by the five buttons.
            float buttonCornerRadius = buttonRadius;
            ViewAdapters.setCornerRadius(this.loggerButton, buttonCornerRadius);
            ViewAdapters.setTint(this.menuIcon, textColor);
            menuButton.setVisibility(menuVisibility);
            ViewAdapters.setBackgroundColor(menuButton, buttonColor);
            ViewAdapters.setCornerRadius(menuButton, buttonCornerRadius);
            ViewAdapters.setTint(pageIcon, textColor);
            pageButton.setVisibility(pageVisibility);
            ViewAdapters.setBackgroundColor(pageButton, buttonColor);
            ViewAdapters.setCornerRadius(pageButton, buttonCornerRadius);
            updateButton.setVisibility(updateVisibility);
            ViewAdapters.setBackgroundColor(updateButton, buttonColor);
            ViewAdapters.setCornerRadius(updateButton, buttonCornerRadius);
            ViewAdapters.setTint(updateIcon, textColor);
            startButton.setTextColor(textColor);
            ViewAdapters.setBackgroundColor(startButton, buttonColor);
            ViewAdapters.setCornerRadius(startButton, buttonCornerRadius);
            mainCard.setCardBackgroundColor(cardColor);
            ViewAdapters.setCornerRadius(mainCard, cardRadius);
            statusCard.setCardBackgroundColor(cardStatusColor);
            ViewAdapters.setCornerRadius(statusCard, cardStatusRadius);
            cdnText.setTextColor(textColor);
            cdnText.setVisibility(cdnVisibility);
            ViewAdapters.setBackgroundColor(inputLayout, inputColor);
            ViewAdapters.setBorderColor(inputLayout, borderColor);
            // The input radius is shared by the config selector box and the three credential
            // boxes.
            float inputCornerRadius = inputRadius;
            ViewAdapters.setCornerRadius(inputLayout, inputCornerRadius);
            ViewAdapters.setTint(inputIcon, iconColor);
            ViewAdapters.setTint(inputEndIcon, iconColor);
            connectionModeText.setTextColor(textColor);
            configNameText.setTextColor(textColor);
            passwordEdit.setTextColor(textColor);
            passwordEdit.setHintTextColor(textColor);
            uuidEdit.setTextColor(textColor);
            uuidEdit.setHintTextColor(textColor);
            usernameEdit.setTextColor(textColor);
            usernameEdit.setHintTextColor(textColor);
            localIpText.setTextColor(textColor);
            localIpText.setVisibility(localIpVisibility);
            ViewAdapters.loadImage(logoImage, logoPath);
            ViewAdapters.setBackgroundColor(backgroundLayout, backgroundColor);
            ViewAdapters.setBackgroundColor(passwordBox, inputColor);
            ViewAdapters.setBorderColor(passwordBox, borderColor);
            ViewAdapters.setCornerRadius(passwordBox, inputCornerRadius);
            ViewAdapters.setTint(passwordIcon, iconColor);
            ViewAdapters.setTint(passwordEndIcon, iconColor);
            pingText.setTextColor(textColor);
            pingText.setVisibility(pingVisibility);
            ViewAdapters.setBackgroundColor(usernameBox, inputColor);
            ViewAdapters.setBorderColor(usernameBox, borderColor);
            ViewAdapters.setCornerRadius(usernameBox, inputCornerRadius);
            ViewAdapters.setTint(usernameIcon, iconColor);
            ViewAdapters.setBackgroundColor(uuidBox, inputColor);
            ViewAdapters.setBorderColor(uuidBox, borderColor);
            ViewAdapters.setCornerRadius(uuidBox, inputCornerRadius);
            ViewAdapters.setTint(uuidIcon, iconColor);
            ViewAdapters.setTint(uuidEndIcon, iconColor);
        }
        // Runs only when the dirty flags included 0x20000, which only the constructor sets, so
        // listeners, press effects and marquee are attached once.
        if ((flags & 0x20000L) != 0L) {
            ViewAdapters.setClickListener(this.loggerButton, loggerClickListener);
            ViewAdapters.addPressEffect(this.loggerButton);
            ViewAdapters.setClickListener(menuButton, menuClickListener);
            ViewAdapters.addPressEffect(menuButton);
            ViewAdapters.setClickListener(pageButton, pageClickListener);
            ViewAdapters.addPressEffect(pageButton);
            ViewAdapters.setClickListener(updateButton, networkIconListener);
            ViewAdapters.addPressEffect(updateButton);
            ViewAdapters.setClickListener(startButton, startClickListener);
            ViewAdapters.addPressEffect(startButton);
            ViewAdapters.enableMarquee(cdnText);
            // Unlike the buttons, inputLayout gets its click listener through setOnClickListener
            // directly rather than through ViewAdapters.
            inputLayout.setOnClickListener(configSelectorListener);
            ViewAdapters.addPressEffect(inputLayout);
            // Text watchers report edits by id: passwordEdit id 3, uuidEdit id 4 and usernameEdit
            // id 2.
            ViewAdapters.setTextWatcher(passwordEdit, logoutListener);
            ViewAdapters.addPressEffect(passwordEdit);
            ViewAdapters.setTextWatcher(uuidEdit, uuidChangedListener);
            ViewAdapters.addPressEffect(uuidEdit);
            ViewAdapters.setTextWatcher(usernameEdit, networkInfoListener);
            ViewAdapters.addPressEffect(usernameEdit);
            ViewAdapters.enableMarquee(localIpText);
            ViewAdapters.enableMarquee(pingText);
            ViewAdapters.enableMarquee(stateText);
        }
        // startButton text is rewritten when the running state, the settings or text model, the
        // strings or the first bind is dirty.
        if ((flags & 0x2a042L) != 0L) {
            f5_2.setText(startButton, buttonLabel);
        }
        if ((flags & 0x290c0L) != 0L) {
            f5_2.setText(cdnText, cdnMessage);
        }
        // Uses the mask computed above for the connection mode, so the text is written in the same
        // passes that recomputed it.
        if (connectionModeFlags != 0L) {
            f5_2.setText(connectionModeText, connectionMode);
        }
        if (configNameFlags != 0L) {
            f5_2.setText(configNameText, configName);
        }
        // All three edits share one enabled flag taken from the running state.
        if ((flags & 0x22002L) != 0L) {
            passwordEdit.setEnabled(inputsEnabled);
            uuidEdit.setEnabled(inputsEnabled);
            usernameEdit.setEnabled(inputsEnabled);
        }
        // Hints are refreshed when the strings, the text model or the first bind is dirty.
        if ((flags & 0x28040L) != 0L) {
            passwordEdit.setHint(passwordHint);
            uuidEdit.setHint(uuidHint);
            usernameEdit.setHint(usernameHint);
        }
        // Each credential text is written back from the log model only when its own slot, the log
        // model setter or the first bind is dirty.
        if ((flags & 0x24100L) != 0L) {
            f5_2.setText(passwordEdit, password);
        }
        if ((flags & 0x24020L) != 0L) {
            f5_2.setText(uuidEdit, uuid);
        }
        if ((flags & 0x24008L) != 0L) {
            f5_2.setText(usernameEdit, username);
        }
        if ((flags & 0x2a444L) != 0L) {
            f5_2.setText(localIpText, localIpMessage);
        }
        // The three credential boxes are shown or hidden together because their visibility shares
        // one mask.
        if ((flags & 0x21001L) != 0L) {
            passwordBox.setVisibility(passwordLayoutVisibility);
            usernameBox.setVisibility(usernameLayoutVisibility);
            uuidBox.setVisibility(uuidLayoutVisibility);
        }
        if ((flags & 0x2a240L) != 0L) {
            f5_2.setText(pingText, pingMessage);
        }
        // Status text uses the state mask, which includes the strings, so a new language refreshes
        // it even when the state has not changed.
        if (statusTextFlags != 0L) {
            f5_2.setText(stateText, statusMessage);
        }
        // The colour is written only on the mask that computed it, so a strings-only change leaves
        // the current colour in place.
        if (statusColorFlags != 0L) {
            stateText.setTextColor(statusColor);
        }
    }
}
