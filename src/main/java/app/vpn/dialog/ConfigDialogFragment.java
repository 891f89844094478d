/*
 * Binds four shared view models, each obtained lazily through ConfigLazyInjector, to the
 * dialog_config layout and shows that layout inside a FullWidthDialog. The scroll view's saved
 * position is restored by posting a ScrollRestoreTask, and a ViewListener is set as its
 * scroll-change listener. Three ConfigDialogToggle observers are registered last, after dialog is
 * set, so show and dismiss events act on the built dialog. If the binding or its root is null, no
 * dialog is kept and no observer is registered.
 */
package app.vpn.dialog;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.maxx2vpn.pro.R;

import app.ui.binding.DialogConfigBinding;
import databind.BindingInflater;
import app.ui.common.LiveDataObserver;
import app.ui.listener.ViewListener;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import viewmodel.AppConfigViewModel;
import viewmodel.CategoryViewModel;
import viewmodel.SettingsViewModel;
import viewmodel.TextViewModel;

/**
 * Full-width dialog hosting the config layout. Category events show and dismiss it, clearing app
 * data closes it, and its scroll position is read back from preferences each time onViewCreated
 * runs.
 */
public final class ConfigDialogFragment extends Fragment {
    public DialogConfigBinding binding;
    public FullWidthDialog dialog;
    public final Object vpnStateModel;
    public final Object settingsModel;
    public final Object configModel;
    public final Object dialogModel;
    public ConfigDialogFragment() {
        // All four lazies are NONE, so each view model is fetched on its first getValue without
        // locking; ConfigLazyInjector kinds 0 to 3 give the category, app config, text and
        // settings models.
        kotlin.LazyThreadSafetyMode mode = kotlin.LazyThreadSafetyMode.NONE;
        this.configModel = LazyKt.lazy(mode, new ConfigLazyInjector(this, 0));
        this.vpnStateModel = LazyKt.lazy(mode, new ConfigLazyInjector(this, 1));
        this.dialogModel = LazyKt.lazy(mode, new ConfigLazyInjector(this, 2));
        this.settingsModel = LazyKt.lazy(mode, new ConfigLazyInjector(this, 3));
    }
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // When binding is null, no view models are attached, and the null check below then skips
        // the dialog, the scroll restore and the observers as well.
        DialogConfigBinding configBinding = this.binding;
        if (configBinding != null) {
            configBinding.setCategoryViewModel((CategoryViewModel) ((Lazy) this.configModel).getValue());
            configBinding.setAppConfigViewModel((AppConfigViewModel) ((Lazy) this.vpnStateModel).getValue());
            configBinding.setSettingsViewModel((SettingsViewModel) ((Lazy) this.settingsModel).getValue());
            configBinding.setTextViewModel((TextViewModel) ((Lazy) this.dialogModel).getValue());
            configBinding.setLifecycleOwner(getViewLifecycleOwner());
        }
        // Created before the binding checks, so it is left unused when the binding or its root is
        // null.
        FullWidthDialog fullWidthDialog = new FullWidthDialog(requireContext());
        DialogConfigBinding configBinding2 = this.binding;
        if (configBinding2 != null) {
            View view2 = configBinding2.getRoot();
            if (view2 != null) {
                fullWidthDialog.setContentView(view2);
                // Stored only once the content view is set, which keeps dialog null when no layout
                // was available.
                this.dialog = fullWidthDialog;
                // Restores the last saved scroll position of the list
                SharedPreferences sharedPreferences = requireActivity().getSharedPreferences("scroll_position", 0);
                // Both keys default to 0, so when nothing was saved yet the view is scrolled to
                // (0, 0).
                int scrollX = sharedPreferences.getInt("scroll_position_x", 0);
                int scrollY = sharedPreferences.getInt("scroll_position_y", 0);
                DialogConfigBinding configBinding3 = this.binding;
                if (configBinding3 != null) {
                    View view3 = configBinding3.scrollView;
                    if (view3 != null) {
                        // Posted rather than called, so scrollTo runs from the view's message
                        // queue after onViewCreated returns; the task rereads binding when it
                        // runs.
                        view3.post(new ScrollRestoreTask(this, scrollX, scrollY));
                    }
                }
                DialogConfigBinding configBinding4 = this.binding;
                if (configBinding4 != null) {
                    NestedScrollView view4 = configBinding4.scrollView;
                    if (view4 != null) {
                        view4.setOnScrollChangeListener(new ViewListener(8, this));
                    }
                }
                ((CategoryViewModel) ((Lazy) this.configModel).getValue()).liveDataG.observe(getViewLifecycleOwner(), new LiveDataObserver(new ConfigDialogToggle(this, 0), 3));
                ((CategoryViewModel) ((Lazy) this.configModel).getValue()).liveDataI.observe(getViewLifecycleOwner(), new LiveDataObserver(new ConfigDialogToggle(this, 1), 3));
                ((AppConfigViewModel) ((Lazy) this.vpnStateModel).getValue()).liveDataD.observe(getViewLifecycleOwner(), new LiveDataObserver(new ConfigDialogToggle(this, 2), 3));
            }
        }
    }
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflated without a parent, since the view is placed into the FullWidthDialog in
        // onViewCreated.
        DialogConfigBinding configBinding = (DialogConfigBinding) BindingInflater.inflate(layoutInflater, R.layout.dialog_config, null);
        this.binding = configBinding;
        Intrinsics.checkNotNull(configBinding);
        View view = configBinding.getRoot();
        return view;
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only a showing dialog is cancelled; a hidden one is left as it is.
        Dialog dialog = this.dialog;
        if (dialog != null) {
            if (!dialog.isShowing()) {
                dialog = null;
            }
            if (dialog != null) {
                dialog.cancel();
            }
        }
    }
}
