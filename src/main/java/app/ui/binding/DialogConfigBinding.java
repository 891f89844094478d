/*
 * Binds the config chooser's four views: it colours the root and title from the app config and
 * sets the title from the localized strings. Each setter stores its view model, then goes through
 * changed to set its own dirty bit, report the BR id and request a rebind. executeBindings takes
 * all bits at once and runs two independent blocks, one per mask, so a strings change leaves the
 * colours alone and the reverse. configList is only mapped here, and nothing in this class adds
 * rows to it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;

import app.adapter.ViewAdapters;
import app.util.ColorParser;
import config.AppConfig;
import config.LocalizedStrings;
import config.LocalizedText;
import databind.BaseBinding;
import viewmodel.AppConfigViewModel;
import viewmodel.CategoryViewModel;
import viewmodel.SettingsViewModel;
import viewmodel.TextViewModel;

/**
 * The binding of the config chooser layout (res/layout/dialog_config.xml): a title over the
 * scrolled list of configs (configList), coloured from the app config. Variables: CategoryViewModel
 * 3, AppConfigViewModel 1, SettingsViewModel 6, TextViewModel 7. Observed: 0 app config (bit 1),
 * 1 strings (bit 2); view models set 4 to 32; 64 first pass.
 */
public final class DialogConfigBinding extends BaseBinding {
    public final LinearLayout configRoot;
    public final TextView configTitle;
    public final NestedScrollView scrollView;
    public final LinearLayout configList;
    public CategoryViewModel categoryViewModel;
    public AppConfigViewModel appConfigViewModel;
    public SettingsViewModel settingsViewModel;
    public TextViewModel textViewModel;
    public long dirtyFlags = -1L;

    public DialogConfigBinding(View root) {
        // Four slots are taken in order: 0 root, 1 title, 2 scroll view, 3 list.
        this(root, mapBindings(root, 4, null));
    }

    private DialogConfigBinding(View root, Object[] views) {
        super(root, 2);
        configRoot = (LinearLayout) views[0];
        configTitle = (TextView) views[1];
        scrollView = (NestedScrollView) views[2];
        configList = (LinearLayout) views[3];
        for (Object view : views) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        synchronized (this) {
            // Bit 64 is in both masks, 0x49 and 0x62, so the first pass runs both blocks.
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    public void setCategoryViewModel(CategoryViewModel viewModel) {
        categoryViewModel = viewModel;
        changed(4L, 3);
    }

    public void setAppConfigViewModel(AppConfigViewModel viewModel) {
        appConfigViewModel = viewModel;
        changed(8L, 1);
    }

    public void setSettingsViewModel(SettingsViewModel viewModel) {
        settingsViewModel = viewModel;
        changed(16L, 6);
    }

    public void setTextViewModel(TextViewModel viewModel) {
        textViewModel = viewModel;
        changed(32L, 7);
    }

    /**
     * The bit is set under the lock before the rebind request, so the pass that follows sees it.
     */
    private void changed(long bit, int fieldId) {
        synchronized (this) {
            dirtyFlags |= bit;
        }
        notifyPropertyChanged(fieldId);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Only field id 0 of slots 0 and 1 is handled. Slot 0, the app config LiveData, sets bit
        // 1, and slot 1, the strings LiveData, sets bit 2.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= localFieldId == 0 ? 1L : 2L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // 0x49 is 1 + 8 + 64: the config changed, AppConfigViewModel was set, or this is the first
        // pass.
        if ((flags & 0x49L) != 0L) {
            MutableLiveData<Object> configData = appConfigViewModel != null ? appConfigViewModel.appConfigLiveData : null;
            // Slot 0 must stay the app config LiveData, because onFieldChange maps slot 0 to bit
            // 1.
            updateLiveDataRegistration(0, configData);
            AppConfig config = configData != null ? (AppConfig) configData.getValue() : null;
            ViewAdapters.setBackgroundColor(configRoot, ColorParser.parse(DialogBinding.string(config, "APP_BACKGROUND_COLOR"), "#080e16c7"));
            configTitle.setTextColor(ColorParser.parse(DialogBinding.string(config, "APP_TEXT_COLOR"), "#FFFFFF"));
        }
        // 0x62 is 2 + 32 + 64: the strings changed, TextViewModel was set, or this is the first
        // pass.
        if ((flags & 0x62L) != 0L) {
            MutableLiveData<Object> stringsData = textViewModel != null ? textViewModel.textLiveData : null;
            updateLiveDataRegistration(1, stringsData);
            LocalizedStrings strings = stringsData != null ? (LocalizedStrings) stringsData.getValue() : null;
            // The string resource is the fallback passed to strings.get. Without a strings object,
            // title stays null and the text the layout set is kept.
            LocalizedText title = strings != null
                    ? strings.get("LBL_CHOOSE_CONFIG", configTitle.getResources().getString(com.maxx2vpn.pro.R.string.choose_config)) : null;
            if (title != null) {
                configTitle.setText(title.getText());
            }
        }
    }
}
