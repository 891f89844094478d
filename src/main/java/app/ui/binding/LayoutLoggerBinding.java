package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import databind.BaseBinding;
import viewmodel.AppConfigViewModel;
import viewmodel.SettingsViewModel;
import viewmodel.TextViewModel;

/**
 * The binding of the logger layout (res/layout/layout_logger.xml), shared by its two variants:
 * LinearItemBinding (default) and ConstraintItemBinding (layout-land). icon clears the log, badge
 * closes the dialog. Variables and BR ids: AppConfigViewModel 1, SettingsViewModel 6,
 * TextViewModel 7; observed LiveData: 0 log list, 1 app config, 2 strings.
 */
public abstract class LayoutLoggerBinding extends BaseBinding {
    public final ImageView icon;
    public final ImageView badge;
    public final RecyclerView recyclerView;
    public final CardView card;
    public final TextView title;

    public AppConfigViewModel appConfigViewModel;
    public SettingsViewModel settingsViewModel;
    public TextViewModel textViewModel;

    protected LayoutLoggerBinding(View root, ImageView icon, ImageView badge, RecyclerView recyclerView, CardView card, TextView title) {
        super(root, 3);
        this.icon = icon;
        this.badge = badge;
        this.recyclerView = recyclerView;
        this.card = card;
        this.title = title;
    }

    public abstract void setAppConfigViewModel(AppConfigViewModel viewModel);

    public abstract void setSettingsViewModel(SettingsViewModel viewModel);

    public abstract void setTextViewModel(TextViewModel viewModel);
}
