/*
 * Takes the dialog layout's ten views from the layout map and colours them from the AppConfig held
 * in the view model's LiveData. Setting the view model, or a change in the observed LiveData, sets
 * a dirty bit. The next executeBindings pass then takes and clears all bits, re-registers the
 * LiveData, and reapplies the background, text, icon and button colours plus the button corner
 * radius. The static string helper reads a string config value and is shared by the other dialog
 * bindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.MutableLiveData;

import app.adapter.ViewAdapters;
import app.util.ColorParser;
import config.AppConfig;
import config.ConfigValue;
import databind.BaseBinding;
import viewmodel.AppConfigViewModel;

/**
 * The binding of the message dialog layout (res/layout/dialog.xml): header with close icon,
 * title, content or loading view, and the footer with its buttons, coloured from the app config.
 * Variable: AppConfigViewModel (BR 1). Dirty bits: 1 app config, 2 view model set, 4 first pass.
 */
public final class DialogBinding extends BaseBinding {
    public static final int BINDING_ID = 0;

    public final LinearLayout dialogRoot;
    public final ImageView headerBtnClose;
    public final TextView titleText;
    public final TextView contentText;
    public final View loadingView;
    public final LinearLayout footer;
    public final LinearLayout buttonContainer;
    public final AppCompatButton btnSuccess;
    public final AppCompatButton btnCancel;
    public final AppCompatButton adButton;
    public AppConfigViewModel appConfigViewModel;
    /**
     * Starts with every bit set, and the constructor narrows it to the first-pass bit. Every read
     * and write of it happens under the instance lock.
     */
    public long dirtyFlags = -1L;

    public DialogBinding(View root) {
        // mapBindings is asked for ten slots, which the private constructor casts in order from 0
        // to 9. Moving a view in the layout means updating these indices together.
        this(root, mapBindings(root, 10, null));
    }

    private DialogBinding(View root, Object[] views) {
        super(root, 1);
        dialogRoot = (LinearLayout) views[0];
        headerBtnClose = (ImageView) views[1];
        titleText = (TextView) views[2];
        contentText = (TextView) views[3];
        loadingView = (View) views[4];
        footer = (LinearLayout) views[5];
        buttonContainer = (LinearLayout) views[6];
        btnSuccess = (AppCompatButton) views[7];
        btnCancel = (AppCompatButton) views[8];
        adButton = (AppCompatButton) views[9];
        // The tags have served the mapping, so they are cleared from the views, and setRootTag
        // then marks the root.
        for (Object view : views) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        synchronized (this) {
            // With only bit 4 set, the first pass still passes the mask of 7. The views are
            // therefore coloured with the defaults even before any view model is set.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    public void setAppConfigViewModel(AppConfigViewModel viewModel) {
        appConfigViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        // 1 is the BR id of AppConfigViewModel, so listeners of this binding learn that the
        // variable changed.
        notifyPropertyChanged(1);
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
        // Slot 0 is the only registered LiveData, and field id 0 stands for its whole value. Any
        // other pair returns false, meaning this binding did not handle it.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // 7 covers bits 1, 2 and 4, which are the only bits ever set, so this returns early only
        // when nothing is dirty.
        if ((flags & 7L) == 0L) {
            return;
        }
        AppConfigViewModel viewModel = appConfigViewModel;
        MutableLiveData<Object> configData = viewModel != null ? viewModel.appConfigLiveData : null;
        // Registering on every pass moves the observation to the current model's LiveData, or
        // drops it when the model or its LiveData is null.
        updateLiveDataRegistration(0, configData);
        AppConfig config = configData != null ? (AppConfig) configData.getValue() : null;
        // A null config, a missing key or a non-string value all make string return null, and
        // ColorParser then gets the given default.
        int background = ColorParser.parse(string(config, "APP_BACKGROUND_COLOR"), "#080e16c7");
        int textColor = ColorParser.parse(string(config, "APP_TEXT_COLOR"), "#FFFFFF");
        int iconColor = ColorParser.parse(string(config, "APP_ICON_COLOR"), "#FFFFFF");
        int buttonColor = ColorParser.parse(string(config, "APP_BUTTON_COLOR"), "#1d242e73");
        ConfigValue radiusValue = config != null ? config.get("APP_BUTTON_RADIUS") : null;
        // Only an Integer value counts. For example, a stored 12 gives 12f, while the string "12"
        // or a missing key gives 0.
        float buttonRadius = radiusValue != null && radiusValue.value instanceof Integer ? (Integer) radiusValue.value : 0;
        ViewAdapters.setBackgroundColor(dialogRoot, background);
        ViewAdapters.setTint(headerBtnClose, iconColor);
        titleText.setTextColor(textColor);
        contentText.setTextColor(textColor);
        // All three footer buttons get the same text colour, background colour and corner radius.
        for (AppCompatButton button : new AppCompatButton[] {btnSuccess, btnCancel, adButton}) {
            button.setTextColor(textColor);
            ViewAdapters.setBackgroundColor(button, buttonColor);
            ViewAdapters.setCornerRadius(button, buttonRadius);
        }
    }

    /**
     * Works with a null config and returns null unless the key holds a String.
     */
    static String string(AppConfig config, String key) {
        ConfigValue value = config != null ? config.get(key) : null;
        return value != null && value.value instanceof String ? (String) value.value : null;
    }
}
