/*
 * Binds the menu dialog's title and seven option rows from a sixteen-slot view map. Slot 0 is the
 * root, slot 1 the title, and each row is followed by its label. executeBindings takes and clears
 * all dirty bits, then runs up to two blocks. The strings block sets the title text. The config
 * block sets the root background, the title colour, and each row's background and its label's text
 * colour.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import app.adapter.ViewAdapters;
import app.util.ColorParser;
import config.AppConfig;
import config.LocalizedStrings;
import config.LocalizedText;
import databind.BaseBinding;
import viewmodel.AppConfigViewModel;
import viewmodel.TextViewModel;

/**
 * The binding of the assistant menu layout (res/layout/dialog_menu.xml): a title and seven option
 * rows, coloured from the app config, the title from the strings. Variables: AppConfigViewModel
 * (BR 1, dirty bit 8) and TextViewModel (BR 7, dirty bit 4), set by the fragment through the
 * fields, dirtyFlags, notifyPropertyChanged and requestRebind. Observed: 0 strings (bit 1), 1 app
 * config (bit 2); 16 first pass.
 */
public final class DialogMenuBinding extends BaseBinding {
    public static final int BINDING_ID = 0;

    public final int variant = 0;
    public final LinearLayout menuRoot;
    public final TextView menuTitle;
    public final View firstOption;
    public final View secondOption;
    public final View thirdOption;
    public final View fourthOption;
    public final View fifthOption;
    public final View sixthOption;
    public final View seventhOption;
    /**
     * labels[i] is the label of row i + 1, read from the slot just after that row.
     */
    private final TextView[] labels = new TextView[7];
    public AppConfigViewModel appConfigViewModel;
    public TextViewModel textViewModel;
    public long dirtyFlags = -1L;

    public DialogMenuBinding(View root) {
        // 16 slots: 0 root, 1 title, then seven row and label pairs at 2 to 15.
        this(root, mapBindings(root, 16, null));
    }

    private DialogMenuBinding(View root, Object[] views) {
        super(root, 2);
        menuRoot = (LinearLayout) views[0];
        menuTitle = (TextView) views[1];
        firstOption = (View) views[2];
        secondOption = (View) views[4];
        thirdOption = (View) views[6];
        fourthOption = (View) views[8];
        fifthOption = (View) views[10];
        sixthOption = (View) views[12];
        seventhOption = (View) views[14];
        for (int i = 0; i < 7; i++) {
            // For i = 0 the label is slot 3, right after firstOption at 2. For i = 6 it is slot
            // 15, right after seventhOption at 14.
            labels[i] = (TextView) views[3 + 2 * i];
        }
        for (Object view : views) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        synchronized (this) {
            // 16 is in both masks, so the first pass sets the title and all colours.
            dirtyFlags = 16L;
        }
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
        // The slot order here is the reverse of DialogConfigBinding's. Keep the registrations in
        // executeBindings matching this mapping.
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
        // 0x15 is 1 + 4 + 16: the strings changed, TextViewModel was set, or this is the first
        // pass.
        if ((flags & 0x15L) != 0L) {
            MutableLiveData<Object> stringsData = textViewModel != null ? textViewModel.textLiveData : null;
            updateLiveDataRegistration(0, stringsData);
            LocalizedStrings strings = stringsData != null ? (LocalizedStrings) stringsData.getValue() : null;
            LocalizedText title = strings != null
                    ? strings.get("LBL_MENU", menuTitle.getResources().getString(com.maxx2vpn.pro.R.string.menu_title)) : null;
            // Without a strings object the title keeps its layout text. With one, the resource
            // text is the fallback passed to strings.get.
            if (title != null) {
                menuTitle.setText(title.getText());
            }
        }
        // 0x1a is 2 + 8 + 16: the config changed, AppConfigViewModel was set, or this is the first
        // pass.
        if ((flags & 0x1aL) != 0L) {
            MutableLiveData<Object> configData = appConfigViewModel != null ? appConfigViewModel.appConfigLiveData : null;
            updateLiveDataRegistration(1, configData);
            AppConfig config = configData != null ? (AppConfig) configData.getValue() : null;
            // Each colour falls back to its default when the config or key is missing, as in
            // DialogBinding.
            int textColor = ColorParser.parse(DialogBinding.string(config, "APP_TEXT_COLOR"), "#FFFFFF");
            int buttonColor = ColorParser.parse(DialogBinding.string(config, "APP_BUTTON_COLOR"), "#1d242e73");
            ViewAdapters.setBackgroundColor(menuRoot, ColorParser.parse(DialogBinding.string(config, "APP_BACKGROUND_COLOR"), "#080e16c7"));
            menuTitle.setTextColor(textColor);
            // rows and labels share the index, so row i and label i are coloured in the same step.
            View[] rows = {firstOption, secondOption, thirdOption, fourthOption, fifthOption, sixthOption, seventhOption};
            for (int i = 0; i < 7; i++) {
                ViewAdapters.setBackgroundColor(rows[i], buttonColor);
                labels[i].setTextColor(textColor);
            }
        }
    }
}
