/*
 * Declares the views and view-model variables that both main screen variants expose, and leaves
 * the binding logic to the subclasses. A subclass looks up every view itself and passes them all
 * to the protected constructor, along with the root and its local field count for BaseBinding. The
 * view fields are final and fixed at construction. The five view-model fields are public and
 * mutable, and nothing in this class assigns them. The screen hands in its models through the five
 * abstract setters, and each subclass decides what setting one triggers.
 */
package app.ui.binding;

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

import databind.BaseBinding;
import viewmodel.AppConfigViewModel;
import viewmodel.CategoryViewModel;
import viewmodel.LogViewModel;
import viewmodel.SettingsViewModel;
import viewmodel.TextViewModel;

/**
 * The binding of the main screen layout (res/layout/activity_main.xml), shared by its two
 * variants: HomeBinding (default, portrait) and VpnStatusBinding (layout-land). A variant without
 * one of these views passes null for it. Variables and their BR ids: AppConfigViewModel 1,
 * CategoryViewModel 3, SettingsViewModel 6, TextViewModel 7, LogViewModel 8.
 */
public abstract class DataBindingBase extends BaseBinding {
    /**
     * The view fields are stored exactly as the constructor receives them. A view that exists in
     * only one variant must be null-checked before use by code that can run under either variant.
     */
    public final ProgressBar progressBar;
    public final TextView statusText;
    public final WebView webView;
    public final ImageView backgroundImage;
    public final FrameLayout adContainer;
    public final LinearLayout topLayout;
    public final ImageView loggerIcon;
    public final LinearLayout loggerButton;
    public final ImageView menuIcon;
    public final LinearLayout menuButton;
    public final ImageView pageIcon;
    public final LinearLayout pageButton;
    public final LinearLayout updateButton;
    public final ImageView updateIcon;
    public final AppCompatButton startButton;
    public final CardView adCard;
    public final CardView cdnCard;
    public final CardView mainCard;
    public final CardView localIpCard;
    public final CardView pingCard;
    public final CardView statusCard;
    public final TextView cdnText;
    public final LinearLayout inputLayout;
    public final ImageView inputIcon;
    public final ImageView inputEndIcon;
    public final TextView connectionModeText;
    public final TextView configNameText;
    /**
     * The three text inputs each have a box and a start icon; only the password and uuid inputs
     * also have an end icon field.
     */
    public final EditText passwordEdit;
    public final EditText uuidEdit;
    public final EditText usernameEdit;
    public final TextView localIpText;
    public final ImageView logoImage;
    public final LinearLayout passwordBox;
    public final ImageView passwordIcon;
    public final ImageView passwordEndIcon;
    public final TextView pingText;
    public final LinearLayout usernameBox;
    public final ImageView usernameIcon;
    public final LinearLayout uuidBox;
    public final ImageView uuidIcon;
    public final ImageView uuidEndIcon;
    public final TextView stateText;

    /**
     * These fields start null and stay null until code outside this class stores a model in them.
     */
    public AppConfigViewModel appConfigViewModel;
    public CategoryViewModel categoryViewModel;
    public SettingsViewModel settingsViewModel;
    public TextViewModel textViewModel;
    public LogViewModel logViewModel;

    /**
     * localFieldCount goes unchanged to BaseBinding. In the dialog bindings of this package it
     * equals the number of LiveData registration slots the binding uses: one in DialogBinding, two
     * in DialogConfigBinding and DialogMenuBinding.
     */
    protected DataBindingBase(View root, int localFieldCount,
            ProgressBar progressBar,
            TextView statusText,
            WebView webView,
            ImageView backgroundImage,
            FrameLayout adContainer,
            LinearLayout topLayout,
            ImageView loggerIcon,
            LinearLayout loggerButton,
            ImageView menuIcon,
            LinearLayout menuButton,
            ImageView pageIcon,
            LinearLayout pageButton,
            LinearLayout updateButton,
            ImageView updateIcon,
            AppCompatButton startButton,
            CardView adCard,
            CardView cdnCard,
            CardView mainCard,
            CardView localIpCard,
            CardView pingCard,
            CardView statusCard,
            TextView cdnText,
            LinearLayout inputLayout,
            ImageView inputIcon,
            ImageView inputEndIcon,
            TextView connectionModeText,
            TextView configNameText,
            EditText passwordEdit,
            EditText uuidEdit,
            EditText usernameEdit,
            TextView localIpText,
            ImageView logoImage,
            LinearLayout passwordBox,
            ImageView passwordIcon,
            ImageView passwordEndIcon,
            TextView pingText,
            LinearLayout usernameBox,
            ImageView usernameIcon,
            LinearLayout uuidBox,
            ImageView uuidIcon,
            ImageView uuidEndIcon,
            TextView stateText) {
        // The super call must come first. The stores that follow are independent of one another,
        // so their order carries no meaning.
        super(root, localFieldCount);
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.webView = webView;
        this.backgroundImage = backgroundImage;
        this.adContainer = adContainer;
        this.topLayout = topLayout;
        this.loggerIcon = loggerIcon;
        this.loggerButton = loggerButton;
        this.menuIcon = menuIcon;
        this.menuButton = menuButton;
        this.pageIcon = pageIcon;
        this.pageButton = pageButton;
        this.updateButton = updateButton;
        this.updateIcon = updateIcon;
        this.startButton = startButton;
        this.adCard = adCard;
        this.cdnCard = cdnCard;
        this.mainCard = mainCard;
        this.localIpCard = localIpCard;
        this.pingCard = pingCard;
        this.statusCard = statusCard;
        this.cdnText = cdnText;
        this.inputLayout = inputLayout;
        this.inputIcon = inputIcon;
        this.inputEndIcon = inputEndIcon;
        this.connectionModeText = connectionModeText;
        this.configNameText = configNameText;
        this.passwordEdit = passwordEdit;
        this.uuidEdit = uuidEdit;
        this.usernameEdit = usernameEdit;
        this.localIpText = localIpText;
        this.logoImage = logoImage;
        this.passwordBox = passwordBox;
        this.passwordIcon = passwordIcon;
        this.passwordEndIcon = passwordEndIcon;
        this.pingText = pingText;
        this.usernameBox = usernameBox;
        this.usernameIcon = usernameIcon;
        this.uuidBox = uuidBox;
        this.uuidIcon = uuidIcon;
        this.uuidEndIcon = uuidEndIcon;
        this.stateText = stateText;
    }

    /**
     * Each setter takes one of the five variables. The setter names do not follow the variable
     * types, so match them by parameter type: setClickHandler takes AppConfigViewModel,
     * setStateModel takes CategoryViewModel, and setLocaleModel takes TextViewModel.
     */
    public abstract void setClickHandler(AppConfigViewModel appConfigViewModel);

    public abstract void setStateModel(CategoryViewModel categoryViewModel);

    public abstract void setSettingsModel(SettingsViewModel settingsViewModel);

    public abstract void setLocaleModel(TextViewModel textViewModel);

    public abstract void setLoggerModel(LogViewModel logViewModel);
}
