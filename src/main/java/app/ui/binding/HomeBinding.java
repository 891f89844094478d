/*
 * Binds the home screen's views to five view models: a selected-server model, a connection and
 * settings model, a credentials model, a localized-text model and an app-config model. Setter
 * calls and observed LiveData changes set bits in dirtyFlags. executeBindings takes and clears
 * those bits, recomputes only the values whose source masks were hit, registers the LiveData it
 * reads under fixed local ids, and writes the results to the views. Clicks and text edits come
 * back through onCallback and afterTextChanged, which route by listener id to the view models. The
 * constructor locates every view once and schedules a full first pass, and only that pass attaches
 * the listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.internal.measurement.f5_2;
import databind.BaseBinding;

import java.util.List;

import callback.StringCallback;
import callback.ViewCallback;
import callback.OptionListener;
import app.tagged.AfterTextChanged;
import app.adapter.ViewAdapters;
import util.WebViewAdapters;
import app.util.ColorParser;
import labels.LabelKeyBuilder;
import config.ConfigValue;
import config.AppConfig;
import config.LocalizedText;
import config.LocalizedStrings;
import config.ServerConfig;
import viewmodel.AppConfigViewModel;
import viewmodel.TextViewModel;
import viewmodel.CategoryViewModel;
import viewmodel.SettingsViewModel;
import viewmodel.LogViewModel;

public final class HomeBinding extends DataBindingBase implements ViewCallback, StringCallback
{
    /**
     * Gives two layout ids fixed slots 46 and 47 in the array built by mapBindings. These slots
     * lie outside positions 0 to 45, which the constructor casts by index, and the array is sized
     * 48 to hold them.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    /**
     * Pending-update bit set, changed under synchronized(this) after construction. Bit (1 << id)
     * for ids 0 to 14 follows the LiveData registered under that local id. Bits 0x8000 to 0x80000
     * follow the five setters, and 0x100000 marks the first full pass. Bits 21 and up are never
     * stored here; executeBindings only ORs them into its local copy. The -1 initializer is
     * replaced in the constructor before the first rebind is requested.
     */
    public long dirtyFlags = -1L;
    /**
     * The two root containers come from slots 0 and 1 and both take the configured background
     * color. The title and subtitle come from slots 42 and 44: the title gets the secondary text
     * color and the subtitle the primary one.
     */
    public final LinearLayout cardLayout0;
    public final FrameLayout cardLayout1;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * Each listener holds this binding and a numeric id. The OptionListener ids (1 and 5 to 10)
     * match the cases of onCallback, and the AfterTextChanged ids (2 to 4) match afterTextChanged.
     * executeBindings attaches them to views by those ids, so the field names do not tell which
     * view or event a listener serves.
     */
    public final OptionListener resetListener;
    public final OptionListener stopListener;
    public final OptionListener startListener;
    public final OptionListener toggleListener;
    public final AfterTextChanged menuListener;
    public final OptionListener loggerListener;
    public final OptionListener pageListener;
    public final OptionListener updateListener;
    public final AfterTextChanged pingListener;
    public final AfterTextChanged localIpListener;

    static
    {
        // The slot numbers here must stay inside the 48 passed to mapBindings in the public
        // constructor.
        idIndexMap.put(com.maxx2vpn.pro.R.id.cardArea, 46);
        idIndexMap.put(com.maxx2vpn.pro.R.id.container, 47);
    }

    /**
     * Locates the views under root into a 48-slot array, passing idIndexMap for the two id-mapped
     * views, then hands the array to the private constructor.
     */
    public HomeBinding(View root)
    {
        // The array must be built before the private constructor runs, because every final view
        // reference there is read out of it.
        this(root, BaseBinding.mapBindings(root, 48, idIndexMap));
    }

    /**
     * Casts each array slot to its view type and passes them to the base class in the fixed order
     * its constructor expects. A slot holding a view of another type fails the cast with
     * ClassCastException. The 15 is the number of observable local ids, 0 through 14, that
     * onFieldChange handles.
     */
    private HomeBinding(View root, Object[] bindings)
    {
        super(root, 15, (ProgressBar) bindings[40], (TextView) bindings[41], (WebView) bindings[3],
                (ImageView) bindings[2], (FrameLayout) bindings[45], (LinearLayout) bindings[43],
                (ImageView) bindings[32], (LinearLayout) bindings[31], (ImageView) bindings[36],
                (LinearLayout) bindings[35], (ImageView) bindings[34], (LinearLayout) bindings[33],
                (LinearLayout) bindings[29], (ImageView) bindings[30], (AppCompatButton) bindings[28],
                (CardView) bindings[39], (CardView) bindings[9], (CardView) bindings[11], (CardView) bindings[5],
                (CardView) bindings[7], (CardView) bindings[37], (TextView) bindings[10],
                (LinearLayout) bindings[12], (ImageView) bindings[13], (ImageView) bindings[16],
                (TextView) bindings[15], (TextView) bindings[14], (EditText) bindings[22],
                (EditText) bindings[26], (EditText) bindings[19], (TextView) bindings[6],
                (ImageView) bindings[4], (LinearLayout) bindings[20], (ImageView) bindings[21],
                (ImageView) bindings[23], (TextView) bindings[8], (LinearLayout) bindings[17],
                (ImageView) bindings[18], (LinearLayout) bindings[24], (ImageView) bindings[25],
                (ImageView) bindings[27], (TextView) bindings[38]);
        // Each located view has its tag reset to null once its reference is held. The list covers
        // the views held by the base class and the four held by this class.
        this.progressBar.setTag(null);
        this.statusText.setTag(null);
        this.webView.setTag(null);
        this.backgroundImage.setTag(null);
        this.adContainer.setTag(null);
        this.topLayout.setTag(null);
        this.loggerIcon.setTag(null);
        this.loggerButton.setTag(null);
        this.menuIcon.setTag(null);
        this.menuButton.setTag(null);
        this.pageIcon.setTag(null);
        this.pageButton.setTag(null);
        this.updateButton.setTag(null);
        this.updateIcon.setTag(null);
        this.startButton.setTag(null);
        this.adCard.setTag(null);
        this.cdnCard.setTag(null);
        this.mainCard.setTag(null);
        this.localIpCard.setTag(null);
        this.pingCard.setTag(null);
        this.statusCard.setTag(null);
        this.cdnText.setTag(null);
        this.inputLayout.setTag(null);
        this.inputIcon.setTag(null);
        this.inputEndIcon.setTag(null);
        this.connectionModeText.setTag(null);
        this.configNameText.setTag(null);
        this.passwordEdit.setTag(null);
        this.uuidEdit.setTag(null);
        this.usernameEdit.setTag(null);
        this.localIpText.setTag(null);
        this.logoImage.setTag(null);
        // Only these four views are kept in this class's own final fields, so this is their single
        // assignment. They are read from slots 0, 1, 42 and 44.
        this.cardLayout0 = (LinearLayout) bindings[0];
        this.cardLayout0.setTag(null);
        this.cardLayout1 = (FrameLayout) bindings[1];
        this.cardLayout1.setTag(null);
        this.titleText = (TextView) bindings[42];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[44];
        this.subtitleText.setTag(null);
        this.passwordBox.setTag(null);
        this.passwordIcon.setTag(null);
        this.passwordEndIcon.setTag(null);
        this.pingText.setTag(null);
        this.usernameBox.setTag(null);
        this.usernameIcon.setTag(null);
        this.uuidBox.setTag(null);
        this.uuidIcon.setTag(null);
        this.uuidEndIcon.setTag(null);
        this.stateText.setTag(null);
        setRootTag(root);
        // The ids fixed here decide routing. In onCallback, id 1 goes to the category model and
        // ids 5 to 10 go to settings events. In afterTextChanged, ids 2 to 4 go to the three
        // credential setters of the log model.
        this.resetListener = new OptionListener(this, 9);
        this.stopListener = new OptionListener(this, 8);
        this.startListener = new OptionListener(this, 7);
        this.toggleListener = new OptionListener(this, 10);
        this.menuListener = new AfterTextChanged(this, 2);
        this.loggerListener = new OptionListener(this, 1);
        this.pageListener = new OptionListener(this, 6);
        this.updateListener = new OptionListener(this, 5);
        this.pingListener = new AfterTextChanged(this, 4);
        this.localIpListener = new AfterTextChanged(this, 3);
        // Starts from only the first-pass bit 0x100000. Every mask that guards a view write in
        // executeBindings includes this bit, so the first pass computes and writes every value. It
        // is also the only pass that runs the listener-wiring block.
        synchronized (this)
        {
            this.dirtyFlags = 1048576L;
        }
        // Asks the base class for a rebind so that executeBindings picks up the flag just set.
        requestRebind();
    }

    /**
     * Reports pending work whenever any bit is set, whether it came from a setter or a LiveData
     * change, and false only after executeBindings has cleared them all.
     */
    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (this.dirtyFlags == 0L)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Handles a change in a LiveData registered through updateLiveDataRegistration(localFieldId,
     * ...). For fieldId 0 it ORs in bit (1 << localFieldId) and returns true. Any other fieldId,
     * or a local id above 14, returns false and leaves dirtyFlags untouched. Example: a change in
     * the VPN state LiveData, registered as id 13, sets 0x2000.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object)
    {
        // The local ids as executeBindings registers them: 0 selected config, 1 running, 2
        // progress max, 3 local IP, 4 progress, 5 username, 6 app config, 7 uuid, 8 localized
        // strings, 9 CDN list, 10 password, 11 ping, 12 network name, 13 VPN state, 14 status
        // message.
        switch (localFieldId)
        {
            case 0:
            {
                if (fieldId == 0)
                {
                    synchronized (this)
                    {
                        // Locked on the same monitor that executeBindings uses to take and clear
                        // the flags, so a change is never lost between that read and the reset.
                        this.dirtyFlags |= 1L;
                        return true;
                    }
                }
                break;
            }
            case 1:
            {
                if (fieldId == 0)
                {
                    synchronized (this)
                    {
                        this.dirtyFlags |= 2L;
                        return true;
                    }
                }
                break;
            }
            case 2:
            {
                if (fieldId == 0)
                {
                    synchronized (this)
                    {
                        this.dirtyFlags |= 4L;
                        return true;
                    }
                }
                break;
            }
            case 3:
            {
                if (fieldId == 0)
                {
                    synchronized (this)
                    {
                        this.dirtyFlags |= 8L;
                        return true;
                    }
                }
                break;
            }
            case 4:
            {
                if (fieldId == 0)
                {
                    synchronized (this)
                    {
                        this.dirtyFlags |= 0x10L;
                        return true;
                    }
                }
                break;
            }
            case 5:
            {
                if (fieldId == 0)
                {
                    synchronized (this)
                    {
                        this.dirtyFlags |= 0x20L;
                        return true;
                    }
                }
                break;
            }
            case 6:
            {
                if (fieldId == 0)
                {
                    synchronized (this)
                    {
                        this.dirtyFlags |= 0x40L;
                        return true;
                    }
                }
                break;
            }
            case 7:
            {
                if (fieldId == 0)
                {
                    synchronized (this)
                    {
                        this.dirtyFlags |= 0x80L;
                        return true;
                    }
                }
                break;
            }
            case 8:
            {
                if (fieldId == 0)
                {
                    synchronized (this)
                    {
                        this.dirtyFlags |= 0x100L;
                        return true;
                    }
                }
                break;
            }
            case 9:
            {
                if (fieldId == 0)
                {
                    synchronized (this)
                    {
                        this.dirtyFlags |= 0x200L;
                        return true;
                    }
                }
                break;
            }
            case 10:
            {
                if (fieldId == 0)
                {
                    synchronized (this)
                    {
                        this.dirtyFlags |= 0x400L;
                        return true;
                    }
                }
                break;
            }
            case 11:
            {
                if (fieldId == 0)
                {
                    synchronized (this)
                    {
                        this.dirtyFlags |= 0x800L;
                        return true;
                    }
                }
                break;
            }
            case 12:
            {
                if (fieldId == 0)
                {
                    synchronized (this)
                    {
                        this.dirtyFlags |= 0x1000L;
                        return true;
                    }
                }
                break;
            }
            case 13:
            {
                if (fieldId == 0)
                {
                    synchronized (this)
                    {
                        this.dirtyFlags |= 0x2000L;
                        return true;
                    }
                }
                break;
            }
            case 14:
            {
                if (fieldId == 0)
                {
                    synchronized (this)
                    {
                        this.dirtyFlags |= 0x4000L;
                        return true;
                    }
                }
                break;
            }
            // Unknown ids fall through to the false return.
            default:
                break;
        }
        return false;
    }

    /**
     * Stores the app-config model before marking bit 0x80000, so the rebind reads the new
     * instance. Bit 0x80000 is part of the style mask 0x180040 and the web-view mask 0x1f8040. The
     * method then notifies property 1 and requests a rebind.
     */
    @Override
    public final void setClickHandler(AppConfigViewModel appConfigViewModel)
    {
        this.appConfigViewModel = appConfigViewModel;
        synchronized (this)
        {
            this.dirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    /**
     * The category model's bit 0x8000 appears in the selected-config mask 0x148101, the
     * credential-box mask 0x108001 and the CDN mask 0x148300. onCallback also reads this field
     * directly for id 1.
     */
    @Override
    public final void setStateModel(CategoryViewModel categoryViewModel)
    {
        this.categoryViewModel = categoryViewModel;
        synchronized (this)
        {
            this.dirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    /**
     * Bit 0x10000 reaches the running, progress, status, network, ping and state masks. onCallback
     * reads this field at click time, so a null model makes those clicks do nothing.
     */
    @Override
    public final void setSettingsModel(SettingsViewModel settingsViewModel)
    {
        this.settingsViewModel = settingsViewModel;
        synchronized (this)
        {
            this.dirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    /**
     * Bit 0x40000 is in every mask that produces localized text: hints, labels, the start and stop
     * caption, and the state text.
     */
    @Override
    public final void setLocaleModel(TextViewModel textViewModel)
    {
        this.textViewModel = textViewModel;
        synchronized (this)
        {
            this.dirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    /**
     * Bit 0x20000 reaches the three credential text masks. afterTextChanged reads this field on
     * every edit.
     */
    @Override
    public final void setLoggerModel(LogViewModel logViewModel)
    {
        this.logViewModel = logViewModel;
        synchronized (this)
        {
            this.dirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    /**
     * Picks one event LiveData by listener id, then passes null and that LiveData to
     * LabelKeyBuilder.post. Id 1 uses the category model, and ids 5 to 10 use settings events. Any
     * other id, or a null model, returns before posting.
     */
    @Override
    public final void onCallback(int sourceId)
    {
        MutableLiveData<Object> event;
        if (sourceId != 1)
        {
            switch (sourceId)
            {
                case 5:
                {
                    SettingsViewModel settingsViewModel = this.settingsViewModel;
                    if (settingsViewModel != null)
                    {
                        // Id 5 is the only toggle. It reads the current running value and chooses
                        // stopEvent while running and startEvent otherwise. If the running
                        // LiveData itself is null, nothing is posted.
                        MutableLiveData<Object> running = settingsViewModel.running;
                        if (running != null)
                        {
                            event = ((Boolean) running.getValue()).booleanValue() ? settingsViewModel.stopEvent : settingsViewModel.startEvent;
                            break;
                        }
                    }
                    return;
                }
                case 6:
                {
                    SettingsViewModel settingsViewModel = this.settingsViewModel;
                    if (settingsViewModel != null)
                    {
                        // The ids map as 6 to updateEvent, 7 to loggerEvent, 8 to pageEvent, 9 to
                        // menuEvent and 10 to updateBannerEvent. The views they are attached to
                        // are set in executeBindings.
                        event = settingsViewModel.updateEvent;
                        break;
                    }
                    return;
                }
                case 7:
                {
                    SettingsViewModel settingsViewModel = this.settingsViewModel;
                    if (settingsViewModel != null)
                    {
                        event = settingsViewModel.loggerEvent;
                        break;
                    }
                    return;
                }
                case 8:
                {
                    SettingsViewModel settingsViewModel = this.settingsViewModel;
                    if (settingsViewModel != null)
                    {
                        event = settingsViewModel.pageEvent;
                        break;
                    }
                    return;
                }
                case 9:
                {
                    SettingsViewModel settingsViewModel = this.settingsViewModel;
                    if (settingsViewModel != null)
                    {
                        event = settingsViewModel.menuEvent;
                        break;
                    }
                    return;
                }
                case 10:
                {
                    SettingsViewModel settingsViewModel = this.settingsViewModel;
                    if (settingsViewModel != null)
                    {
                        event = settingsViewModel.updateBannerEvent;
                        break;
                    }
                    return;
                }
                default:
                    return;
            }
        }
        else
        {
            CategoryViewModel categoryViewModel = this.categoryViewModel;
            if (categoryViewModel == null)
            {
                return;
            }
            event = categoryViewModel.liveDataG;
        }
        // Reached only after a case has assigned event, either by a break from the switch or
        // through the id-1 branch.
        LabelKeyBuilder.post(null, event);
    }

    /**
     * Text-watcher ids map as 2 to onUsernameChanged, 3 to onPasswordChanged and 4 to
     * onUuidChanged, each receiving the new text. Any other id, or a null logViewModel, is
     * ignored.
     */
    @Override
    public final void afterTextChanged(int sourceId, String input)
    {
        if (sourceId != 2)
        {
            if (sourceId != 3)
            {
                if (sourceId == 4)
                {
                    LogViewModel logViewModel = this.logViewModel;
                    if (logViewModel != null)
                    {
                        logViewModel.onUuidChanged(input);
                        return;
                    }
                }
            }
            else
            {
                LogViewModel logViewModel = this.logViewModel;
                if (logViewModel != null)
                {
                    logViewModel.onPasswordChanged(input);
                    return;
                }
            }
        }
        else
        {
            LogViewModel logViewModel = this.logViewModel;
            if (logViewModel != null)
            {
                logViewModel.onUsernameChanged(input);
            }
        }
    }

    /**
     * Runs in one pass. It takes and clears dirtyFlags, copies the models into locals, and
     * computes each value only when its source mask hits. Along the way it re-registers each
     * LiveData it reads and adds derived bits (21 and up) to the local copy to narrow later
     * lookups. It then writes each view under the same mask that produced its value.
     */
    @Override
    public final void executeBindings()
    {
        long changes;
        synchronized (this)
        {
            // Taking and clearing the flags together under the lock means a change arriving during
            // this pass sets a fresh bit for the next pass instead of being cleared unseen.
            changes = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The model fields are read once, so every block of this pass works with the same
        // instances even if a setter replaces one meanwhile.
        CategoryViewModel categoryViewModel = this.categoryViewModel;
        SettingsViewModel settingsViewModel = this.settingsViewModel;
        LogViewModel logViewModel = this.logViewModel;
        TextViewModel textViewModel = this.textViewModel;
        AppConfigViewModel appConfigViewModel = this.appConfigViewModel;
        ServerConfig selectedConfig;
        boolean noConfig;
        boolean hasConfigName;
        int cdnCount;
        int uuidBoxVisibility;
        MutableLiveData<Object> selectedConfigData;
        CharSequence configName;
        // Outer gate for the selected-config and CDN values. It covers the first-pass bit, the
        // five model bits and local ids 0, 6, 8 and 9.
        if ((changes & 0x1f8341L) != 0L)
        {
            // The selected-config mask 0x148101 holds the first-pass bit, the category model, the
            // text model, local id 0 and the localized strings. The text bits are included because
            // the shown config name can fall back to a localized label.
            if ((changes & 0x148101L) != 0L)
            {
                selectedConfigData = (categoryViewModel != null) ? categoryViewModel.liveDataE : null;
                // Registering under id 0 routes later changes of this LiveData to onFieldChange
                // case 0, which sets bit 0x1.
                updateLiveDataRegistration(0, selectedConfigData);
                selectedConfig = (selectedConfigData != null) ? (ServerConfig) selectedConfigData.getValue() : null;
                long configChanges = changes & 0x108001L;
                if (configChanges != 0L)
                {
                    // A missing config chooses a different derived bit pair from a present one.
                    // Only the config-present pair carries the bits that let the block guarded by
                    // 0x810000080000000 read the username and password requirements.
                    noConfig = (selectedConfig == null);
                    if (configChanges != 0L)
                    {
                        changes |= noConfig ? 1152921508901814272L : 576460754450907136L;
                    }
                    // Without a config, uuidRequired is false, so the uuid box becomes GONE.
                    // Example: a config whose isUuidRequired is true gives VISIBLE.
                    boolean uuidRequired = (selectedConfig != null) ? selectedConfig.isUuidRequired() : false;
                    if ((changes & 0x108001L) != 0L)
                    {
                        changes |= uuidRequired ? 281474976710656L : 140737488355328L;
                    }
                    uuidBoxVisibility = uuidRequired ? View.VISIBLE : View.GONE;
                }
                else
                {
                    uuidBoxVisibility = 0;
                    noConfig = false;
                }
                // The name is the server's name or null. hasConfigName picks derived bit
                // 0x400000000000 or 0x200000000000, and only the latter lets the LBL_CHOOSE_CONFIG
                // label be looked up further down.
                configName = (selectedConfig != null) ? selectedConfig.getName() : null;
                hasConfigName = (configName != null);
                if ((changes & 0x148101L) != 0L)
                {
                    if (hasConfigName)
                    {
                        changes |= 0x400000000000L;
                    }
                    else
                    {
                        changes |= 0x200000000000L;
                    }
                }
            }
            else
            {
                // These placeholders are never written to a view. Every later use sits under a
                // mask that makes the computing branch run.
                uuidBoxVisibility = 0;
                noConfig = false;
                hasConfigName = false;
                selectedConfigData = null;
                selectedConfig = null;
                configName = null;
            }
            if ((changes & 0x148300L) != 0L)
            {
                // Registered as id 9. A missing model, LiveData or list counts as 0 CDNs, so the
                // CDN label still gets a count.
                MutableLiveData<Object> cdnData = (categoryViewModel != null) ? categoryViewModel.liveDataF : null;
                updateLiveDataRegistration(9, cdnData);
                List cdnList = (cdnData != null) ? (List) cdnData.getValue() : null;
                cdnCount = (cdnList != null) ? cdnList.size() : 0;
            }
            else
            {
                cdnCount = 0;
            }
        }
        else
        {
            // The same rule holds for this branch: each placeholder is written to a view only
            // under a mask already covered by 0x1f8341, so these values never reach the screen.
            cdnCount = 0;
            uuidBoxVisibility = 0;
            noConfig = false;
            hasConfigName = false;
            selectedConfigData = null;
            selectedConfig = null;
            configName = null;
        }
        boolean notRunning;
        boolean connected;
        String networkName;
        String localIp;
        String ping;
        String statusMessage;
        int progress;
        int progressMax;
        String vpnState;
        boolean inputsEnabled;
        // Settings gate. It covers the first-pass bit, the model bits and the settings LiveData
        // ids 1 to 4 and 11 to 14, plus ids 6 and 8.
        if ((changes & 0x1ff95eL) != 0L)
        {
            // The running mask 0x150102 includes the text bits because running also selects the
            // start or stop caption. Stopped sets derived bit 0x10000000 and running sets
            // 0x8000000, and these gate the LBL_BTN_START and LBL_BTN_STOP lookups respectively.
            long runningChanges = changes & 0x150102L;
            if (runningChanges != 0L)
            {
                MutableLiveData<Object> runningData = (settingsViewModel != null) ? settingsViewModel.running : null;
                updateLiveDataRegistration(1, runningData);
                boolean running = BaseBinding.safeUnbox(runningData != null ? (Boolean) runningData.getValue() : null);
                notRunning = !running;
                if (runningChanges != 0L)
                {
                    if (!running)
                    {
                        changes |= 0x10000000L;
                    }
                    else
                    {
                        changes |= 0x8000000L;
                    }
                }
                // Inputs are editable only while stopped. Example: running true gives notRunning
                // false, so inputsEnabled is false and the three edit fields are disabled.
                if ((changes & 0x110002L) != 0L)
                {
                    inputsEnabled = notRunning;
                }
                else
                {
                    inputsEnabled = false;
                }
            }
            else
            {
                inputsEnabled = false;
                notRunning = false;
            }
            // Registered as id 2. progressMax is applied before progress in the write phase.
            if ((changes & 0x110004L) != 0L)
            {
                MutableLiveData<Object> progressMaxData = (settingsViewModel != null) ? settingsViewModel.progressMax : null;
                updateLiveDataRegistration(2, progressMaxData);
                progressMax = BaseBinding.safeUnbox(progressMaxData != null ? (Integer) progressMaxData.getValue() : null);
            }
            else
            {
                progressMax = 0;
            }
            if ((changes & 0x151108L) != 0L)
            {
                MutableLiveData<Object> localIpData;
                MutableLiveData<Object> networkNameData;
                if (settingsViewModel != null)
                {
                    localIpData = settingsViewModel.localIp;
                    networkNameData = settingsViewModel.networkName;
                }
                else
                {
                    networkNameData = null;
                    localIpData = null;
                }
                // Local IP and network name are registered together as ids 3 and 12 because one
                // label combines both. A change to either sets a bit inside 0x151108.
                updateLiveDataRegistration(3, localIpData);
                updateLiveDataRegistration(12, networkNameData);
                localIp = (localIpData != null) ? (String) localIpData.getValue() : null;
                networkName = (networkNameData != null) ? (String) networkNameData.getValue() : null;
            }
            else
            {
                localIp = null;
                networkName = null;
            }
            // Registered as id 4. The value is read only when its own bit, a settings model change
            // or the first pass hits 0x110010.
            if ((changes & 0x110010L) != 0L)
            {
                MutableLiveData<Object> progressData = (settingsViewModel != null) ? settingsViewModel.progress : null;
                updateLiveDataRegistration(4, progressData);
                progress = BaseBinding.safeUnbox(progressData != null ? (Integer) progressData.getValue() : null);
            }
            else
            {
                progress = 0;
            }
            // Registered as id 11. The ping label mask also includes the text bits because the
            // template comes from the localized strings.
            if ((changes & 0x150900L) != 0L)
            {
                MutableLiveData<Object> pingData = (settingsViewModel != null) ? settingsViewModel.ping : null;
                updateLiveDataRegistration(11, pingData);
                ping = (pingData != null) ? (String) pingData.getValue() : null;
            }
            else
            {
                ping = null;
            }
            if ((changes & 0x152100L) != 0L)
            {
                MutableLiveData<Object> vpnStateData = (settingsViewModel != null) ? settingsViewModel.vpnState : null;
                updateLiveDataRegistration(13, vpnStateData);
                vpnState = (vpnStateData != null) ? (String) vpnStateData.getValue() : null;
                // Only the exact string CONNECTED counts as connected. A null or differently
                // spelled state counts as not connected.
                connected = (vpnState != null) ? vpnState.equals("CONNECTED") : false;
                if ((changes & 0x112000L) != 0L)
                {
                    // Not connected sets 0x80000000000, which lets the DISCONNECTED check below
                    // choose the red or yellow color. It also sets 0x200000000000000, which lets
                    // the LBL_STATE_ key be built. A connected state skips both steps.
                    changes |= connected ? 0x100000000000L : 0x80000000000L;
                }
                if ((changes & 0x152100L) != 0L)
                {
                    changes |= connected ? 0x400000000000000L : 0x200000000000000L;
                }
            }
            else
            {
                vpnState = null;
                connected = false;
            }
            // Registered as id 14. Only this model's status message drives the status text.
            if ((changes & 0x114000L) != 0L)
            {
                MutableLiveData<Object> statusMessageData = (settingsViewModel != null) ? settingsViewModel.statusMessage : null;
                updateLiveDataRegistration(14, statusMessageData);
                statusMessage = (statusMessageData != null) ? (String) statusMessageData.getValue() : null;
            }
            else
            {
                statusMessage = null;
            }
        }
        else
        {
            ping = null;
            vpnState = null;
            statusMessage = null;
            progress = 0;
            progressMax = 0;
            localIp = null;
            networkName = null;
            inputsEnabled = false;
            connected = false;
            notRunning = false;
        }
        String username;
        String uuid;
        String password;
        // Each credential has its own mask, so an edit that changes one LiveData rewrites only
        // that field.
        if ((changes & 0x1f84e0L) != 0L)
        {
            // Registered as ids 5, 7 and 10 for username, uuid and password.
            if ((changes & 0x120020L) != 0L)
            {
                MutableLiveData<Object> usernameData = (logViewModel != null) ? logViewModel.username : null;
                updateLiveDataRegistration(5, usernameData);
                username = (usernameData != null) ? (String) usernameData.getValue() : null;
            }
            else
            {
                username = null;
            }
            if ((changes & 0x120080L) != 0L)
            {
                MutableLiveData<Object> uuidData = (logViewModel != null) ? logViewModel.uuid : null;
                updateLiveDataRegistration(7, uuidData);
                uuid = (uuidData != null) ? (String) uuidData.getValue() : null;
            }
            else
            {
                uuid = null;
            }
            if ((changes & 0x120400L) != 0L)
            {
                MutableLiveData<Object> passwordData = (logViewModel != null) ? logViewModel.password : null;
                updateLiveDataRegistration(10, passwordData);
                password = (passwordData != null) ? (String) passwordData.getValue() : null;
            }
            else
            {
                password = null;
            }
        }
        else
        {
            password = null;
            username = null;
            uuid = null;
        }
        CharSequence pingLabel;
        CharSequence localIpLabel;
        CharSequence cdnLabel;
        MutableLiveData<Object> stringsData;
        LocalizedStrings strings;
        CharSequence usernameHint;
        CharSequence uuidHint;
        CharSequence passwordHint;
        // Strings are read only when some label in this block needs them. Otherwise strings stays
        // null, and it is re-read further down when the start, stop or choose-config caption needs
        // it.
        if ((changes & 0x1fbb48L) != 0L && (changes & 0x15bb08L) != 0L)
        {
            stringsData = (textViewModel != null) ? textViewModel.textLiveData : null;
            updateLiveDataRegistration(8, stringsData);
            strings = (stringsData != null) ? (LocalizedStrings) stringsData.getValue() : null;
            if ((changes & 0x140100L) != 0L)
            {
                LocalizedText usernameText;
                LocalizedText passwordText;
                LocalizedText uuidText;
                if (strings != null)
                {
                    // Each hint key is given the matching Android string resource, read through
                    // that field's own Resources, as its default. A null strings object leaves all
                    // three hints null.
                    uuidText = strings.get("LBL_UUID", this.uuidEdit.getResources().getString(com.maxx2vpn.pro.R.string.auth_uuid));
                    usernameText = strings.get("LBL_USERNAME", this.usernameEdit.getResources().getString(com.maxx2vpn.pro.R.string.auth_username));
                    passwordText = strings.get("LBL_PASSWORD", this.passwordEdit.getResources().getString(com.maxx2vpn.pro.R.string.auth_password));
                }
                else
                {
                    uuidText = null;
                    passwordText = null;
                    usernameText = null;
                }
                uuidHint = (uuidText != null) ? uuidText.getText() : null;
                usernameHint = (usernameText != null) ? usernameText.getText() : null;
                passwordHint = (passwordText != null) ? passwordText.getText() : null;
            }
            else
            {
                uuidHint = null;
                passwordHint = null;
                usernameHint = null;
            }
            if ((changes & 0x151108L) != 0L)
            {
                // Template is LBL_LOCAL_NETWORK_IP, with "{NETWORK}: {IP}" as its default.
                // {NETWORK} is replaced with the network name first and {IP} with the local
                // address second. A null strings object leaves the label null.
                LocalizedText localIpTemplate = (strings != null) ? strings.get("LBL_LOCAL_NETWORK_IP", "{NETWORK}: {IP}") : null;
                LocalizedText withNetwork = (localIpTemplate != null) ? localIpTemplate.replace("{NETWORK}", networkName) : null;
                LocalizedText withIp = (withNetwork != null) ? withNetwork.replace("{IP}", localIp) : null;
                localIpLabel = (withIp != null) ? withIp.getText() : null;
            }
            else
            {
                localIpLabel = null;
            }
            if ((changes & 0x148300L) != 0L)
            {
                // The CDN count from the earlier block is passed to format on LBL_CDN_MESSAGE,
                // whose default is "CDNs: %02d".
                LocalizedText cdnTemplate = (strings != null) ? strings.get("LBL_CDN_MESSAGE", "CDNs: %02d") : null;
                LocalizedText cdnMessage = (cdnTemplate != null) ? cdnTemplate.format(cdnCount) : null;
                cdnLabel = (cdnMessage != null) ? cdnMessage.getText() : null;
            }
            else
            {
                cdnLabel = null;
            }
            if ((changes & 0x150900L) != 0L)
            {
                LocalizedText pingTemplate = (strings != null) ? strings.get("LBL_PING_MESSAGE", "PING: %s") : null;
                // The ping text is put in with replace on the literal %s rather than format, so
                // the template's %s is swapped as plain text.
                LocalizedText pingMessage = (pingTemplate != null) ? pingTemplate.replace("%s", ping) : null;
                pingLabel = (pingMessage != null) ? pingMessage.getText() : null;
            }
            else
            {
                pingLabel = null;
            }
        }
        else
        {
            pingLabel = null;
            usernameHint = null;
            strings = null;
            stringsData = null;
            passwordHint = null;
            localIpLabel = null;
            cdnLabel = null;
            uuidHint = null;
        }
        int adsVisibility;
        int backgroundImageVisibility;
        String backgroundImageUrl;
        int loggerVisibility;
        int localIpVisibility;
        int inputRadius;
        int buttonRadius;
        String logoUrl;
        int menuVisibility;
        int secondaryTextColor;
        int updateVisibility;
        int textColor;
        String supportButton;
        int pageVisibility;
        boolean showConnectionMode;
        int buttonColor;
        int pingVisibility;
        int statusCardColor;
        int cardRadius;
        int cardColor;
        int cdnCountVisibility;
        int statusCardRadius;
        int inputColor;
        int borderColor;
        int iconColor;
        int backgroundColor;
        // Appearance gate. It includes local id 0 because the connection-mode part of this block
        // also reacts to selected-config changes.
        if ((changes & 0x1f8041L) != 0L)
        {
            MutableLiveData<Object> configData = (appConfigViewModel != null) ? appConfigViewModel.appConfigLiveData : null;
            updateLiveDataRegistration(6, configData);
            AppConfig appConfig = (configData != null) ? (AppConfig) configData.getValue() : null;
            // Style mask 0x180040 covers the first-pass bit, the app-config model and local id 6.
            // Every color, radius, image and visibility flag below comes from one AppConfig
            // snapshot.
            long styleChanges = changes & 0x180040L;
            if (styleChanges != 0L)
            {
                ConfigValue textColorConfig;
                ConfigValue backgroundColorConfig;
                ConfigValue inputColorConfig;
                ConfigValue adsEnabledConfig;
                ConfigValue cdnCountConfig;
                ConfigValue pageEnabledConfig;
                ConfigValue pingEnabledConfig;
                ConfigValue logoConfig;
                ConfigValue localIpEnabledConfig;
                ConfigValue statusColorConfig;
                ConfigValue cardRadiusConfig;
                ConfigValue updateEnabledConfig;
                ConfigValue buttonRadiusConfig;
                ConfigValue borderColorConfig;
                ConfigValue loggerEnabledConfig;
                ConfigValue inputRadiusConfig;
                ConfigValue iconColorConfig;
                ConfigValue menuEnabledConfig;
                ConfigValue backgroundImageConfig;
                ConfigValue buttonColorConfig;
                ConfigValue cardColorConfig;
                ConfigValue backgroundTypeConfig;
                ConfigValue statusRadiusConfig;
                if (appConfig != null)
                {
                    // getOrDefault supplies a default for each feature flag: update, logger and
                    // menu default to true, and ads, CDN count, page, ping and local IP default to
                    // false. Colors, radii, images and the background type use plain get.
                    adsEnabledConfig = appConfig.getOrDefault("APP_ADS_ENABLED", false);
                    updateEnabledConfig = appConfig.getOrDefault("APP_BTN_UPDATE_ENABLED", true);
                    cdnCountConfig = appConfig.getOrDefault("APP_CDN_COUNT_ENABLED", false);
                    pageEnabledConfig = appConfig.getOrDefault("APP_BTN_PAGE_ENABLED", false);
                    statusColorConfig = appConfig.get("APP_CARD_STATUS_COLOR");
                    borderColorConfig = appConfig.get("APP_BORDER_COLOR");
                    pingEnabledConfig = appConfig.getOrDefault("APP_PING_SERVICE_ENABLED", false);
                    textColorConfig = appConfig.get("APP_TEXT_COLOR");
                    logoConfig = appConfig.get("APP_LOGO");
                    iconColorConfig = appConfig.get("APP_ICON_COLOR");
                    buttonRadiusConfig = appConfig.get("APP_BUTTON_RADIUS");
                    localIpEnabledConfig = appConfig.getOrDefault("APP_LOCAL_IP_ENABLED", false);
                    loggerEnabledConfig = appConfig.getOrDefault("APP_BTN_LOGGER_ENABLED", true);
                    cardRadiusConfig = appConfig.get("APP_CARD_RADIUS");
                    menuEnabledConfig = appConfig.getOrDefault("APP_BTN_MENU_ENABLED", true);
                    buttonColorConfig = appConfig.get("APP_BUTTON_COLOR");
                    backgroundColorConfig = appConfig.get("APP_BACKGROUND_COLOR");
                    inputColorConfig = appConfig.get("APP_INPUT_COLOR");
                    backgroundImageConfig = appConfig.get("APP_BACKGROUND_IMAGE");
                    inputRadiusConfig = appConfig.get("APP_INPUT_RADIUS");
                    cardColorConfig = appConfig.get("APP_CARD_COLOR");
                    backgroundTypeConfig = appConfig.get("APP_BACKGROUND_TYPE");
                    statusRadiusConfig = appConfig.get("APP_CARD_STATUS_RADIUS");
                }
                else
                {
                    // With no AppConfig every entry is null, so each value falls to its unboxed or
                    // parser fallback below.
                    pingEnabledConfig = null;
                    textColorConfig = null;
                    localIpEnabledConfig = null;
                    cardRadiusConfig = null;
                    menuEnabledConfig = null;
                    updateEnabledConfig = null;
                    adsEnabledConfig = null;
                    cdnCountConfig = null;
                    statusColorConfig = null;
                    pageEnabledConfig = null;
                    loggerEnabledConfig = null;
                    borderColorConfig = null;
                    logoConfig = null;
                    buttonRadiusConfig = null;
                    iconColorConfig = null;
                    inputRadiusConfig = null;
                    backgroundImageConfig = null;
                    inputColorConfig = null;
                    backgroundColorConfig = null;
                    cardColorConfig = null;
                    backgroundTypeConfig = null;
                    statusRadiusConfig = null;
                    buttonColorConfig = null;
                }
                Boolean adsFlag = (adsEnabledConfig != null) ? (Boolean) adsEnabledConfig.value : null;
                Boolean updateFlag = (updateEnabledConfig != null) ? (Boolean) updateEnabledConfig.value : null;
                Boolean cdnCountFlag = (cdnCountConfig != null) ? (Boolean) cdnCountConfig.value : null;
                Boolean pageFlag = (pageEnabledConfig != null) ? (Boolean) pageEnabledConfig.value : null;
                String statusColorHex = (statusColorConfig != null) ? (String) statusColorConfig.value : null;
                String borderColorHex = (borderColorConfig != null) ? (String) borderColorConfig.value : null;
                Boolean pingFlag = (pingEnabledConfig != null) ? (Boolean) pingEnabledConfig.value : null;
                String textColorHex;
                if (textColorConfig != null)
                {
                    textColorHex = (String) textColorConfig.value;
                }
                else
                {
                    textColorHex = null;
                }
                logoUrl = (logoConfig != null) ? (String) logoConfig.value : null;
                String iconColorHex = (iconColorConfig != null) ? (String) iconColorConfig.value : null;
                Integer buttonRadiusValue = (buttonRadiusConfig != null) ? (Integer) buttonRadiusConfig.value : null;
                Boolean localIpFlag = (localIpEnabledConfig != null) ? (Boolean) localIpEnabledConfig.value : null;
                Boolean loggerFlag = (loggerEnabledConfig != null) ? (Boolean) loggerEnabledConfig.value : null;
                Integer cardRadiusValue = (cardRadiusConfig != null) ? (Integer) cardRadiusConfig.value : null;
                Boolean menuFlag = (menuEnabledConfig != null) ? (Boolean) menuEnabledConfig.value : null;
                String buttonColorHex = (buttonColorConfig != null) ? (String) buttonColorConfig.value : null;
                String backgroundColorHex = (backgroundColorConfig != null) ? (String) backgroundColorConfig.value : null;
                String inputColorHex = (inputColorConfig != null) ? (String) inputColorConfig.value : null;
                backgroundImageUrl = (backgroundImageConfig != null) ? (String) backgroundImageConfig.value : null;
                Integer inputRadiusValue = (inputRadiusConfig != null) ? (Integer) inputRadiusConfig.value : null;
                String cardColorHex = (cardColorConfig != null) ? (String) cardColorConfig.value : null;
                String backgroundType;
                if (backgroundTypeConfig != null)
                {
                    backgroundType = (String) backgroundTypeConfig.value;
                }
                else
                {
                    backgroundType = null;
                }
                Integer statusRadiusValue = (statusRadiusConfig != null) ? (Integer) statusRadiusConfig.value : null;
                boolean adsEnabled = BaseBinding.safeUnbox(adsFlag);
                boolean updateEnabled = BaseBinding.safeUnbox(updateFlag);
                boolean cdnCountEnabled = BaseBinding.safeUnbox(cdnCountFlag);
                boolean pageEnabled = BaseBinding.safeUnbox(pageFlag);
                // Each color is parsed from its configured string, with the second argument as the
                // fallback. The card, button, input and status card colors share one fallback
                // string.
                statusCardColor = ColorParser.parse(statusColorHex, "#1d242e73");
                borderColor = ColorParser.parse(borderColorHex, "#00000000");
                boolean pingEnabled = BaseBinding.safeUnbox(pingFlag);
                textColor = ColorParser.parse(textColorHex, "#FFFFFF");
                // Same configured text color as textColor. The two differ only in their fallback
                // string, so any set APP_TEXT_COLOR makes them equal.
                secondaryTextColor = ColorParser.parse(textColorHex, "#BFFFFFFF");
                iconColor = ColorParser.parse(iconColorHex, "#FFFFFF");
                buttonRadius = BaseBinding.safeUnbox(buttonRadiusValue);
                boolean localIpEnabled = BaseBinding.safeUnbox(localIpFlag);
                boolean loggerEnabled = BaseBinding.safeUnbox(loggerFlag);
                cardRadius = BaseBinding.safeUnbox(cardRadiusValue);
                boolean menuEnabled = BaseBinding.safeUnbox(menuFlag);
                buttonColor = ColorParser.parse(buttonColorHex, "#1d242e73");
                backgroundColor = ColorParser.parse(backgroundColorHex, "#080e16c7");
                inputColor = ColorParser.parse(inputColorHex, "#1d242e73");
                inputRadius = BaseBinding.safeUnbox(inputRadiusValue);
                cardColor = ColorParser.parse(cardColorHex, "#1d242e73");
                statusCardRadius = BaseBinding.safeUnbox(statusRadiusValue);
                if (styleChanges != 0L)
                {
                    changes |= adsEnabled ? 274877906944L : 137438953472L;
                }
                if ((changes & 0x180040L) != 0L)
                {
                    changes |= updateEnabled ? 72057594037927936L : 36028797018963968L;
                }
                if ((changes & 0x180040L) != 0L)
                {
                    changes |= cdnCountEnabled ? 1099511627776L : 549755813888L;
                }
                if ((changes & 0x180040L) != 0L)
                {
                    changes |= pageEnabled ? 4398046511104L : 2199023255552L;
                }
                if ((changes & 0x180040L) != 0L)
                {
                    changes |= pingEnabled ? 67108864L : 33554432L;
                }
                if ((changes & 0x180040L) != 0L)
                {
                    changes |= localIpEnabled ? 4194304L : 2097152L;
                }
                if ((changes & 0x180040L) != 0L)
                {
                    changes |= loggerEnabled ? 17179869184L : 8589934592L;
                }
                if ((changes & 0x180040L) != 0L)
                {
                    changes |= menuEnabled ? 68719476736L : 34359738368L;
                }
                // The background image shows only when the background type equals IMAGE exactly. A
                // missing or other type hides it.
                boolean backgroundIsImage = (backgroundType != null) ? backgroundType.equals("IMAGE") : false;
                if ((changes & 0x180040L) != 0L)
                {
                    changes |= backgroundIsImage ? 18014398509481984L : 9007199254740992L;
                }
                // Each flag maps true to VISIBLE and false to GONE, so a disabled feature takes no
                // layout space.
                adsVisibility = adsEnabled ? View.VISIBLE : View.GONE;
                updateVisibility = updateEnabled ? View.VISIBLE : View.GONE;
                cdnCountVisibility = cdnCountEnabled ? View.VISIBLE : View.GONE;
                pageVisibility = pageEnabled ? View.VISIBLE : View.GONE;
                pingVisibility = pingEnabled ? View.VISIBLE : View.GONE;
                localIpVisibility = localIpEnabled ? View.VISIBLE : View.GONE;
                loggerVisibility = loggerEnabled ? View.VISIBLE : View.GONE;
                menuVisibility = menuEnabled ? View.VISIBLE : View.GONE;
                backgroundImageVisibility = backgroundIsImage ? View.VISIBLE : View.GONE;
            }
            else
            {
                // Placeholders only, because every style value is written under 0x180040, which is
                // exactly the condition of the branch above.
                statusCardRadius = 0;
                cdnCountVisibility = 0;
                inputColor = 0;
                backgroundColor = 0;
                backgroundImageUrl = null;
                adsVisibility = 0;
                iconColor = 0;
                backgroundImageVisibility = 0;
                borderColor = 0;
                pageVisibility = 0;
                inputRadius = 0;
                pingVisibility = 0;
                loggerVisibility = 0;
                buttonRadius = 0;
                localIpVisibility = 0;
                logoUrl = null;
                cardColor = 0;
                buttonColor = 0;
                menuVisibility = 0;
                cardRadius = 0;
                statusCardColor = 0;
                secondaryTextColor = 0;
                updateVisibility = 0;
                textColor = 0;
            }
            // The support-button value is read under 0x1f8040 because it goes, together with all
            // five models, into the web-view setup, which reruns on any model change.
            if ((changes & 0x1f8040L) != 0L)
            {
                ConfigValue supportButtonConfig = (appConfig != null) ? appConfig.get("APP_SUPPORT_BUTTON") : null;
                supportButton = (supportButtonConfig != null) ? (String) supportButtonConfig.value : null;
            }
            else
            {
                supportButton = null;
            }
            // Connection-mode mask 0x188041 combines the app-config sources for the show flag with
            // the category model and local id 0 for the mode itself. A true flag sets derived bit
            // 0x10000000000000, which the next block requires before calling getConnectionMode.
            long showModeChanges = changes & 0x188041L;
            if (showModeChanges != 0L)
            {
                // The show flag defaults to false, so the mode text is blanked unless the config
                // turns it on.
                ConfigValue showModeConfig = (appConfig != null) ? appConfig.getOrDefault("APP_SHOW_CONNECTION_MODE", false) : null;
                showConnectionMode = BaseBinding.safeUnbox(showModeConfig != null ? (Boolean) showModeConfig.value : null);
                if (showModeChanges != 0L)
                {
                    changes = showConnectionMode ? changes | 0x10000000000000L : changes | 0x8000000000000L;
                }
            }
            else
            {
                showConnectionMode = false;
            }
        }
        else
        {
            // Placeholders again: nothing below writes these without hitting the appearance masks.
            buttonColor = 0;
            menuVisibility = 0;
            textColor = 0;
            updateVisibility = 0;
            backgroundImageUrl = null;
            adsVisibility = 0;
            buttonRadius = 0;
            backgroundImageVisibility = 0;
            statusCardRadius = 0;
            cardColor = 0;
            pageVisibility = 0;
            statusCardColor = 0;
            cdnCountVisibility = 0;
            cardRadius = 0;
            loggerVisibility = 0;
            supportButton = null;
            showConnectionMode = false;
            borderColor = 0;
            inputColor = 0;
            pingVisibility = 0;
            localIpVisibility = 0;
            secondaryTextColor = 0;
            iconColor = 0;
            backgroundColor = 0;
            inputRadius = 0;
            logoUrl = null;
        }
        boolean passwordRequired;
        boolean usernameRequired;
        String connectionMode;
        // Reads selectedConfig again because the earlier read ran only under 0x148101. Example: a
        // change only to the app-config LiveData (0x40) skips that read but can set the show-mode
        // bit, so the config is fetched here. Registering id 0 again keeps the observer in place.
        if ((changes & 0x810000080000000L) != 0L)
        {
            if (categoryViewModel != null)
            {
                selectedConfigData = categoryViewModel.liveDataE;
            }
            updateLiveDataRegistration(0, selectedConfigData);
            if (selectedConfigData != null)
            {
                selectedConfig = (ServerConfig) selectedConfigData.getValue();
            }
            // The username and password requirements are read only on the config-present bits.
            // With no config both stay false here and are forced true further down.
            if ((changes & 0x800000000000000L) != 0L && selectedConfig != null)
            {
                usernameRequired = selectedConfig.isUsernameRequired();
            }
            else
            {
                usernameRequired = false;
            }
            if ((changes & 0x10000000000000L) != 0L && selectedConfig != null)
            {
                connectionMode = selectedConfig.getConnectionMode();
            }
            else
            {
                connectionMode = null;
            }
            if ((changes & 0x80000000L) != 0L && selectedConfig != null)
            {
                passwordRequired = selectedConfig.isPasswordRequired();
            }
            else
            {
                passwordRequired = false;
            }
        }
        else
        {
            usernameRequired = false;
            passwordRequired = false;
            connectionMode = null;
        }
        // Red or yellow is chosen only for states that are not connected. The connected color is
        // applied later.
        long disconnectedChanges = changes & 0x80000000000L;
        int stateColor;
        if (disconnectedChanges != 0L)
        {
            boolean disconnected = (vpnState != null) ? vpnState.equals("DISCONNECTED") : false;
            if (disconnectedChanges != 0L)
            {
                changes |= disconnected ? 1125899906842624L : 562949953421312L;
            }
            // red when disconnected, yellow for any other state
            if (disconnected)
            {
                stateColor = -65536;
            }
            else
            {
                stateColor = -256;
            }
        }
        else
        {
            // Placeholder; stateColor is written only under connectedChanges, which covers the
            // mask that produced the not-connected bit.
            stateColor = 0;
        }
        String stateLabelKey;
        // The LBL_STATE_ key is built from the state string only when not connected.
        // LabelKeyBuilder.concat receives the prefix and the raw vpnState.
        if ((changes & 0x200000000000000L) != 0L)
        {
            stateLabelKey = LabelKeyBuilder.concat("LBL_STATE_", vpnState);
        }
        else
        {
            stateLabelKey = null;
        }
        CharSequence chooseConfigText;
        CharSequence startText;
        CharSequence stopText;
        // Mask 0x200018000000 joins the no-name bit with the stopped and running bits. Strings is
        // fetched again here because the earlier strings block may have been skipped this pass.
        if ((changes & 0x200018000000L) != 0L)
        {
            if (textViewModel != null)
            {
                stringsData = textViewModel.textLiveData;
            }
            updateLiveDataRegistration(8, stringsData);
            if (stringsData != null)
            {
                strings = (LocalizedStrings) stringsData.getValue();
            }
            // The choose-config default is the Android string resource read through
            // configNameText's Resources.
            if ((changes & 0x200000000000L) != 0L)
            {
                LocalizedText chooseConfigLabel = (strings != null)
                        ? strings.get("LBL_CHOOSE_CONFIG", this.configNameText.getResources().getString(com.maxx2vpn.pro.R.string.choose_config))
                        : null;
                chooseConfigText = (chooseConfigLabel != null) ? chooseConfigLabel.getText() : null;
            }
            else
            {
                chooseConfigText = null;
            }
            // Only one of the two captions is looked up in a pass, matching the running bit
            // derived earlier. Both defaults come from startButton's Resources.
            if ((changes & 0x10000000L) != 0L)
            {
                LocalizedText startLabel = (strings != null)
                        ? strings.get("LBL_BTN_START", this.startButton.getResources().getString(com.maxx2vpn.pro.R.string.btn_start_vpn))
                        : null;
                startText = (startLabel != null) ? startLabel.getText() : null;
            }
            else
            {
                startText = null;
            }
            if ((changes & 0x8000000L) != 0L)
            {
                LocalizedText stopLabel = (strings != null)
                        ? strings.get("LBL_BTN_STOP", this.startButton.getResources().getString(com.maxx2vpn.pro.R.string.btn_stop_vpn))
                        : null;
                stopText = (stopLabel != null) ? stopLabel.getText() : null;
            }
            else
            {
                stopText = null;
            }
        }
        else
        {
            stopText = null;
            chooseConfigText = null;
            startText = null;
        }
        // Example: running false gives notRunning true, so the caption is startText, the one that
        // was looked up.
        CharSequence startStopText = (changes & 0x150102L) != 0L ? (notRunning ? startText : stopText) : null;
        long boxChanges = changes & 0x108001L;
        int passwordBoxVisibility;
        int usernameBoxVisibility;
        if (boxChanges != 0L)
        {
            // without a selected config all credential fields are shown
            if (noConfig)
            {
                // Both credential flags are forced true when no config is selected. The uuid box
                // keeps the visibility taken earlier from uuidRequired.
                passwordRequired = true;
            }
            if (noConfig)
            {
                usernameRequired = true;
            }
            if (boxChanges != 0L)
            {
                changes |= passwordRequired ? 16777216L : 8388608L;
            }
            if ((changes & 0x108001L) != 0L)
            {
                changes |= usernameRequired ? 1073741824L : 536870912L;
            }
            // Required gives VISIBLE; not required gives GONE, removing the box from layout.
            passwordBoxVisibility = passwordRequired ? View.VISIBLE : View.GONE;
            usernameBoxVisibility = !usernameRequired ? View.GONE : View.VISIBLE;
        }
        else
        {
            passwordBoxVisibility = 0;
            usernameBoxVisibility = 0;
        }
        long connectedChanges = changes & 0x112000L;
        if (connectedChanges != 0L)
        {
            // Connected overrides with green. Otherwise the red (DISCONNECTED) or yellow (any
            // other state) chosen above stays. Example: CONNECTING gives yellow.
            if (connected)
            {
                // green
                stateColor = -16711936;
            }
        }
        else
        {
            stateColor = 0;
        }
        // The config name is written only under 0x148101, the same mask that computed it.
        long configNameChanges = changes & 0x148101L;
        if (configNameChanges != 0L)
        {
            // Without a server name, the choose-config caption is shown instead. It is null if no
            // localized strings are loaded.
            if (!hasConfigName)
            {
                configName = chooseConfigText;
            }
        }
        else
        {
            configName = null;
        }
        long connectionModeChanges = changes & 0x188041L;
        if (connectionModeChanges != 0L)
        {
            // With the show flag off, the text is set to an empty string rather than null. With
            // the flag on, the config's mode is shown.
            if (!showConnectionMode)
            {
                connectionMode = "";
            }
        }
        else
        {
            connectionMode = null;
        }
        long stateTextChanges = changes & 0x152100L;
        CharSequence stateLabel;
        if (stateTextChanges != 0L)
        {
            // Connected uses LBL_VPN_ESTABLISHED and any other state uses the LBL_STATE_ key.
            // "UNKNOWN" is passed as the default, and a null strings object leaves the label null.
            String labelKey = connected ? "LBL_VPN_ESTABLISHED" : stateLabelKey;
            LocalizedText stateLabelText = (strings != null) ? strings.get(labelKey, "UNKNOWN") : null;
            stateLabel = (stateLabelText != null) ? stateLabelText.getText() : null;
        }
        else
        {
            stateLabel = null;
        }
        // Max is applied before progress because ProgressBar clamps progress to its current max.
        // In the other order, a new progress above the old max would be cut down.
        if ((changes & 0x110004L) != 0L)
        {
            this.progressBar.setMax(progressMax);
        }
        if ((changes & 0x110010L) != 0L)
        {
            this.progressBar.setProgress(progress);
        }
        // The status text is written only when the status-message LiveData, the settings model or
        // the first pass changed.
        if ((changes & 0x114000L) != 0L)
        {
            f5_2.setText(this.statusText, statusMessage);
        }
        // All appearance values are written together under the style mask. The button and status
        // radii are converted to float once and shared across views.
        if ((changes & 0x180040L) != 0L)
        {
            this.statusText.setTextColor(textColor);
            this.backgroundImage.setVisibility(backgroundImageVisibility);
            ViewAdapters.loadImage(this.backgroundImage, backgroundImageUrl);
            this.adContainer.setVisibility(adsVisibility);
            this.topLayout.setVisibility(updateVisibility);
            ViewAdapters.setBackgroundColor(this.topLayout, buttonColor);
            float buttonCornerRadius = buttonRadius;
            ViewAdapters.setCornerRadius(this.topLayout, buttonCornerRadius);
            ViewAdapters.setTint(this.loggerIcon, textColor);
            this.loggerButton.setVisibility(loggerVisibility);
            ViewAdapters.setBackgroundColor(this.loggerButton, buttonColor);
            ViewAdapters.setCornerRadius(this.loggerButton, buttonCornerRadius);
            ViewAdapters.setTint(this.menuIcon, textColor);
            this.menuButton.setVisibility(menuVisibility);
            ViewAdapters.setBackgroundColor(this.menuButton, buttonColor);
            ViewAdapters.setCornerRadius(this.menuButton, buttonCornerRadius);
            ViewAdapters.setTint(this.pageIcon, textColor);
            this.pageButton.setVisibility(pageVisibility);
            ViewAdapters.setBackgroundColor(this.pageButton, buttonColor);
            ViewAdapters.setCornerRadius(this.pageButton, buttonCornerRadius);
            this.updateButton.setVisibility(updateVisibility);
            ViewAdapters.setBackgroundColor(this.updateButton, buttonColor);
            ViewAdapters.setCornerRadius(this.updateButton, buttonCornerRadius);
            ViewAdapters.setTint(this.updateIcon, textColor);
            this.startButton.setTextColor(textColor);
            ViewAdapters.setBackgroundColor(this.startButton, buttonColor);
            ViewAdapters.setCornerRadius(this.startButton, buttonCornerRadius);
            this.adCard.setVisibility(adsVisibility);
            this.adCard.setCardBackgroundColor(statusCardColor);
            float statusCornerRadius = statusCardRadius;
            ViewAdapters.setCornerRadius(this.adCard, statusCornerRadius);
            this.cdnCard.setVisibility(cdnCountVisibility);
            this.cdnCard.setCardBackgroundColor(statusCardColor);
            ViewAdapters.setCornerRadius(this.cdnCard, statusCornerRadius);
            this.mainCard.setCardBackgroundColor(cardColor);
            // The main card uses its own color and radius, while the ad, CDN, local IP, ping and
            // status cards share the status color and radius.
            ViewAdapters.setCornerRadius(this.mainCard, cardRadius);
            this.localIpCard.setVisibility(localIpVisibility);
            this.localIpCard.setCardBackgroundColor(statusCardColor);
            ViewAdapters.setCornerRadius(this.localIpCard, statusCornerRadius);
            this.pingCard.setVisibility(pingVisibility);
            this.pingCard.setCardBackgroundColor(statusCardColor);
            ViewAdapters.setCornerRadius(this.pingCard, statusCornerRadius);
            this.statusCard.setCardBackgroundColor(statusCardColor);
            ViewAdapters.setCornerRadius(this.statusCard, statusCornerRadius);
            this.cdnText.setTextColor(textColor);
            ViewAdapters.setBackgroundColor(this.inputLayout, inputColor);
            ViewAdapters.setBorderColor(this.inputLayout, borderColor);
            float inputCornerRadius = inputRadius;
            ViewAdapters.setCornerRadius(this.inputLayout, inputCornerRadius);
            ViewAdapters.setTint(this.inputIcon, iconColor);
            ViewAdapters.setTint(this.inputEndIcon, iconColor);
            this.connectionModeText.setTextColor(textColor);
            this.configNameText.setTextColor(textColor);
            this.passwordEdit.setTextColor(textColor);
            this.passwordEdit.setHintTextColor(textColor);
            this.uuidEdit.setTextColor(textColor);
            this.uuidEdit.setHintTextColor(textColor);
            this.usernameEdit.setTextColor(textColor);
            this.usernameEdit.setHintTextColor(textColor);
            this.localIpText.setTextColor(textColor);
            ViewAdapters.loadImage(this.logoImage, logoUrl);
            ViewAdapters.setBackgroundColor(this.cardLayout0, backgroundColor);
            ViewAdapters.setBackgroundColor(this.cardLayout1, backgroundColor);
            // Only the title takes the secondary text color.
            this.titleText.setTextColor(secondaryTextColor);
            this.subtitleText.setTextColor(textColor);
            ViewAdapters.setBackgroundColor(this.passwordBox, inputColor);
            ViewAdapters.setBorderColor(this.passwordBox, borderColor);
            ViewAdapters.setCornerRadius(this.passwordBox, inputCornerRadius);
            ViewAdapters.setTint(this.passwordIcon, iconColor);
            ViewAdapters.setTint(this.passwordEndIcon, iconColor);
            this.pingText.setTextColor(textColor);
            ViewAdapters.setBackgroundColor(this.usernameBox, inputColor);
            ViewAdapters.setBorderColor(this.usernameBox, borderColor);
            ViewAdapters.setCornerRadius(this.usernameBox, inputCornerRadius);
            ViewAdapters.setTint(this.usernameIcon, iconColor);
            ViewAdapters.setBackgroundColor(this.uuidBox, inputColor);
            ViewAdapters.setBorderColor(this.uuidBox, borderColor);
            ViewAdapters.setCornerRadius(this.uuidBox, inputCornerRadius);
            ViewAdapters.setTint(this.uuidIcon, iconColor);
            ViewAdapters.setTint(this.uuidEndIcon, iconColor);
        }
        if ((changes & 0x1f8040L) != 0L)
        {
            // The web view is set up again on any model change or app-config LiveData change,
            // receiving the support-button value and all five models.
            WebViewAdapters.setupWebView(this.webView, supportButton, settingsViewModel, categoryViewModel, appConfigViewModel, textViewModel, logViewModel);
        }
        // Runs only when bit 0x100000 is set, and only the constructor sets it, so listeners,
        // watchers and marquee are attached once per binding.
        if ((changes & 0x100000L) != 0L)
        {
            // By id, the clicks map as follows: topLayout is 10 (updateBannerEvent), loggerButton
            // 7 (loggerEvent), menuButton 9 (menuEvent), pageButton 8 (pageEvent), updateButton 6
            // (updateEvent) and startButton 5 (start or stop).
            ViewAdapters.setClickListener(this.topLayout, this.toggleListener);
            ViewAdapters.setClickListener(this.loggerButton, this.startListener);
            ViewAdapters.setClickListener(this.menuButton, this.resetListener);
            ViewAdapters.setClickListener(this.pageButton, this.stopListener);
            ViewAdapters.setClickListener(this.updateButton, this.pageListener);
            ViewAdapters.setClickListener(this.startButton, this.updateListener);
            ViewAdapters.enableMarquee(this.cdnText);
            // The input area takes listener id 1, so a tap posts the category model's liveDataG.
            this.inputLayout.setOnClickListener(this.loggerListener);
            // By id, the watchers map as follows: passwordEdit is 3 (onPasswordChanged), uuidEdit
            // 4 (onUuidChanged) and usernameEdit 2 (onUsernameChanged).
            ViewAdapters.setTextWatcher(this.passwordEdit, this.localIpListener);
            ViewAdapters.setTextWatcher(this.uuidEdit, this.pingListener);
            ViewAdapters.setTextWatcher(this.usernameEdit, this.menuListener);
            ViewAdapters.enableMarquee(this.localIpText);
            ViewAdapters.enableMarquee(this.pingText);
            ViewAdapters.enableMarquee(this.stateText);
        }
        if ((changes & 0x150102L) != 0L)
        {
            // The caption is written under the running mask, so it flips between start and stop as
            // the running state changes.
            f5_2.setText(this.startButton, startStopText);
        }
        if ((changes & 0x148300L) != 0L)
        {
            f5_2.setText(this.cdnText, cdnLabel);
        }
        if (connectionModeChanges != 0L)
        {
            f5_2.setText(this.connectionModeText, connectionMode);
        }
        if (configNameChanges != 0L)
        {
            f5_2.setText(this.configNameText, configName);
        }
        // The three edit fields are enabled only while stopped, following the running mask.
        if ((changes & 0x110002L) != 0L)
        {
            this.passwordEdit.setEnabled(inputsEnabled);
            this.uuidEdit.setEnabled(inputsEnabled);
            this.usernameEdit.setEnabled(inputsEnabled);
        }
        // The hints refresh only under 0x140100, that is, when the localized strings change.
        if ((changes & 0x140100L) != 0L)
        {
            this.passwordEdit.setHint(passwordHint);
            this.uuidEdit.setHint(uuidHint);
            this.usernameEdit.setHint(usernameHint);
        }
        // Each stored credential is written back to its field under its own mask.
        if ((changes & 0x120400L) != 0L)
        {
            f5_2.setText(this.passwordEdit, password);
        }
        if ((changes & 0x120080L) != 0L)
        {
            f5_2.setText(this.uuidEdit, uuid);
        }
        if ((changes & 0x120020L) != 0L)
        {
            f5_2.setText(this.usernameEdit, username);
        }
        if ((changes & 0x151108L) != 0L)
        {
            f5_2.setText(this.localIpText, localIpLabel);
        }
        // The three box visibilities are applied together under the mask that computed them.
        if ((changes & 0x108001L) != 0L)
        {
            this.passwordBox.setVisibility(passwordBoxVisibility);
            this.usernameBox.setVisibility(usernameBoxVisibility);
            this.uuidBox.setVisibility(uuidBoxVisibility);
        }
        if ((changes & 0x150900L) != 0L)
        {
            f5_2.setText(this.pingText, pingLabel);
        }
        // The state text follows the VPN state and the localized strings through the state mask.
        if (stateTextChanges != 0L)
        {
            f5_2.setText(this.stateText, stateLabel);
        }
        // The color is applied under connectedChanges, the mask under which stateColor was chosen.
        if (connectedChanges != 0L)
        {
            this.stateText.setTextColor(stateColor);
        }
    }
}
