/*
 * Binds a logger card with a LinearLayout root to three view models. Colors come from the app
 * config model, the title text from localized strings, and the log list plus app config model are
 * handed to the RecyclerView. Model setters and LiveData changes OR bits into dirtyFlags and
 * schedule a rebind. executeBindings applies only the groups whose masks those bits hit; on the
 * first pass it also makes the icon and title backgrounds transparent and wires the icon click,
 * which clears the log entries.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.f5_2;
import com.maxx2vpn.pro.R;

import java.util.List;

import app.adapter.ViewAdapters;
import callback.OptionListener;
import callback.ViewCallback;
import config.AppConfig;
import config.ConfigValue;
import config.LocalizedStrings;
import config.LocalizedText;
import databind.BaseBinding;
import recycler.RecyclerBindings;
import app.util.ColorParser;
import viewmodel.AppConfigViewModel;
import viewmodel.SettingsViewModel;
import viewmodel.TextViewModel;

public final class LinearItemBinding extends LayoutLoggerBinding implements ViewCallback {
    /**
     * Holds one entry: the header id goes to index 6 of the array mapBindings fills; indices 0 to
     * 5 are taken by position in the private constructor.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Bits: 1, 2 and 4 are the log list, app config and strings LiveData; 8, 16 and 32 the app
     * config, text and settings models being set; 64 the first bind.
     */
    public long dirtyFlags = -1L;
    /**
     * Created with this binding as ViewCallback and id 1; set on the icon during the first pass
     * only.
     */
    public final OptionListener callback;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.header, 6);
    }

    public LinearItemBinding(View view) {
        // Seven slots are needed because the header sits at index 6.
        this(view, BaseBinding.mapBindings(view, 7, viewIdMap));
    }

    // Receives the views mapped from the layout so they can be handed to the super constructor.
    private LinearItemBinding(View view, Object[] varArgs) {
        super(view, (ImageView) varArgs[2], (ImageView) varArgs[4], (RecyclerView) varArgs[5], (CardView) varArgs[1], (TextView) varArgs[3]);
        View view5 = (View) varArgs[6];
        icon.setTag(null);
        badge.setTag(null);
        recyclerView.setTag(null);
        card.setTag(null);
        ((LinearLayout) varArgs[0]).setTag(null);
        title.setTag(null);
        setRootTag(view);
        // Must exist before requestRebind, since the first executeBindings hands it to the icon.
        callback = new OptionListener(this, 1);
        synchronized (this) {
            // Replaces the -1 field value with only the first-bind bit. Because 64 is part of
            // every mask in executeBindings(), the first pass computes and applies everything.
            dirtyFlags = 64L;
        }
        // Queues the first pass; hasPendingBindings stays true until it runs.
        requestRebind();
    }

    /**
     * Any bit still set, including bit 64 before the first pass, reports pending work; the check
     * uses the lock the writers use.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The bit set here waits for the next executeBindings; a true result only says the change was
     * recorded.
     */
    @Override
    public final boolean onFieldChange(int id, int field, Object object) {
        // Ids 0, 1 and 2 are the log list, app config and localized strings, the same ids
        // executeBindings() registers. Only field 0 marks them dirty; any other field or id
        // returns false and leaves the flags unchanged.
        switch (id) {
            case 0:
                if (field == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                if (field == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            case 2:
                if (field == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * The model is stored before bit 8 is set, so a pass that picks up the bit also reads the new
     * model. Bit 8 hits masks 74 and 105 but not 84, so colors and list items are redone and the
     * title is not.
     */
    @Override
    public final void setAppConfigViewModel(AppConfigViewModel viewModel) {
        appConfigViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    /**
     * Bit 32 is among the apply masks only in 105: the list is rebound, colors and title are
     * untouched.
     */
    @Override
    public final void setSettingsViewModel(SettingsViewModel viewModel) {
        settingsViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 32;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    /**
     * Bit 16 lies only in mask 84, so only the title text is recomputed.
     */
    @Override
    public final void setTextViewModel(TextViewModel viewModel) {
        textViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    /**
     * The position is ignored; a null settings model turns the click into a no-op.
     */
    @Override
    public final void onCallback(int position) {
        SettingsViewModel viewModel = settingsViewModel;
        if (viewModel != null) {
            viewModel.logEntries.clear();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags in one locked step means changes that arrive mid-pass set
        // bits for a later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AppConfigViewModel model = appConfigViewModel;
        TextViewModel textModel = textViewModel;
        SettingsViewModel settingsModel = settingsViewModel;
        List settings = null;
        int iconColorInt;
        int cardBackground;
        int labelTitle;
        // Since 74 is a subset of 107, only the 74 test matters: first bind, app config model set,
        // or config LiveData changed. Any null along the chain hands ColorParser.parse a null
        // string with a fallback color string.
        if ((dirtyFlags & 107) != 0 && (dirtyFlags & 74) != 0) {
            MutableLiveData<Object> observable = model != null ? model.appConfigLiveData : null;
            updateLiveDataRegistration(1, observable);
            AppConfig appConfig = observable != null ? (AppConfig) observable.getValue() : null;
            ConfigValue iconValue = appConfig != null ? appConfig.get("APP_ICON_COLOR") : null;
            ConfigValue cardValue = appConfig != null ? appConfig.get("APP_DIALOG_LOGGER_COLOR") : null;
            ConfigValue textV1 = appConfig != null ? appConfig.get("APP_TEXT_COLOR") : null;
            String iconSetup = iconValue != null ? (String) iconValue.value : null;
            String txtSetup = cardValue != null ? (String) cardValue.value : null;
            String text1V1 = textV1 != null ? (String) textV1.value : null;
            iconColorInt = ColorParser.parse(iconSetup, "#FFFFFF");
            cardBackground = ColorParser.parse(txtSetup, "#080e16c7");
            labelTitle = ColorParser.parse(text1V1, "#FFFFFF");
        } else {
            // Safe to leave at zero: these are applied only under mask 74, the same condition that
            // computes them.
            labelTitle = 0;
            iconColorInt = 0;
            cardBackground = 0;
        }
        CharSequence titleValue = null;
        // Example: a strings change sets bit 4; 4 & 84 is nonzero, so the LBL_RECORD text is
        // looked up with the logger_title resource string passed alongside, and a null result
        // leaves the title null.
        if ((dirtyFlags & 84) != 0) {
            MutableLiveData<Object> observable = textModel != null ? textModel.textLiveData : null;
            updateLiveDataRegistration(2, observable);
            LocalizedStrings strings = observable != null ? (LocalizedStrings) observable.getValue() : null;
            LocalizedText titleV = strings != null ? strings.get("LBL_RECORD", title.getResources().getString(R.string.logger_title)) : null;
            if (titleV != null) {
                titleValue = titleV.getText();
            }
        }
        // Bit 8 is in mask 105 because bindItems also takes the app config model; the log list
        // LiveData is registered under id 0, which onFieldChange turns into bit 1.
        if ((dirtyFlags & 105) != 0) {
            MutableLiveData<Object> listLiveData = settingsModel != null ? settingsModel.logEntriesLiveData : null;
            updateLiveDataRegistration(0, listLiveData);
            if (listLiveData != null) {
                settings = (List) listLiveData.getValue();
            }
        }
        // Transparent backgrounds and the click listener depend on no model, so they are applied
        // once, on the first pass.
        if ((64 & dirtyFlags) != 0) {
            icon.setBackground(new ColorDrawable(0));
            ViewAdapters.setClickListener(icon, callback);
            title.setBackground(new ColorDrawable(0));
        }
        // Example: a config change sets bit 2; 2 & 74 applies the parsed colors here, while 2 &
        // 105 and 2 & 84 are zero, so the list and title stay as they are.
        if ((dirtyFlags & 74) != 0) {
            ViewAdapters.setTint(icon, iconColorInt);
            ViewAdapters.setTint(badge, iconColorInt);
            card.setCardBackgroundColor(cardBackground);
            title.setTextColor(labelTitle);
        }
        if ((dirtyFlags & 105) != 0) {
            RecyclerBindings.bindItems(recyclerView, model, settings);
        }
        if ((dirtyFlags & 84) != 0) {
            // Runs under the same mask that computed titleValue, so a null set here means no
            // strings or no text were available.
            f5_2.setText(title, titleValue);
        }
    }
}
