/*
 * Shows a logger layout inside a FullWidthDialog and binds it to AppConfigViewModel,
 * SettingsViewModel and TextViewModel, supplied lazily through LogDialogDependencies. onCreateView
 * inflates and stores the binding. onViewCreated requires it: it sets the view models, puts the
 * root into a new dialog, wires the badge click to that dialog, and observes
 * SettingsViewModel.loggerEvent with DispatchFunction kind 7 for this fragment. onStop cancels the
 * dialog if it is still showing.
 */
package app.vpn.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import com.maxx2vpn.pro.R;

import app.ui.binding.LayoutLoggerBinding;
import databind.BaseBinding;
import databind.BindingInflater;
import app.dispatch.DispatchFunction;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import listeners.DialogActionListener;
import app.ui.common.LiveDataObserver;
import viewmodel.AppConfigViewModel;
import viewmodel.SettingsViewModel;
import viewmodel.TextViewModel;

public final class LogDialogFragment extends Fragment {
    /**
     * Assigned in onCreateView. Each read in onViewCreated throws an uninitialized-property
     * exception if it is null.
     */
    public LayoutLoggerBinding binding;
    public final Object appConfigViewModel;
    public final Object textViewModel;
    public final Object settingsViewModel;
    /**
     * Null until onViewCreated has wired the badge; onStop tolerates null.
     */
    public FullWidthDialog dialog;

    public LogDialogFragment() {

        // Kind 0 resolves the AppConfigViewModel that onViewCreated casts this lazy to. All three
        // lazies use LazyThreadSafetyMode.NONE, so their first read should happen on one thread,
        // as the lifecycle callbacks here do.
        this.appConfigViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LogDialogDependencies(this, 0));

        // textViewModel holds kind 1 (TextViewModel) and settingsViewModel kind 2
        // (SettingsViewModel); onViewCreated casts them that way.
        this.textViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LogDialogDependencies(this, 1));

        this.settingsViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LogDialogDependencies(this, 2));
    }

 

    @Override 
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Inflated with a null parent, because the root later becomes the dialog's content view.
        LayoutLoggerBinding loggerBinding = (LayoutLoggerBinding) BindingInflater.inflate(inflater,  R.layout.layout_logger,(ViewGroup) null);
        Intrinsics.checkNotNullExpressionValue(loggerBinding, "inflate(...)");

        this.binding = loggerBinding;

        View view = loggerBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");

        return view;
    }

  
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        LayoutLoggerBinding loggerBinding = this.binding;

        if (loggerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        AppConfigViewModel vm = ((AppConfigViewModel) ((Lazy) this.appConfigViewModel).getValue());
        loggerBinding.setAppConfigViewModel(vm);

        SettingsViewModel vm2 = ((SettingsViewModel) ((Lazy) this.settingsViewModel).getValue());
        loggerBinding.setSettingsViewModel(vm2);

        TextViewModel vm3 = ((TextViewModel) ((Lazy) this.textViewModel).getValue());
        loggerBinding.setTextViewModel(vm3);
        // Using the view lifecycle owner ties binding updates to the view's lifetime, not the
        // fragment's.
        loggerBinding.setLifecycleOwner(getViewLifecycleOwner());

        Context context = requireContext();
        FullWidthDialog dialog = new FullWidthDialog(context);
        BaseBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root = rootBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // The same root returned from onCreateView becomes the dialog's content.
        dialog.setContentView(root);

        LayoutLoggerBinding loggerBinding2 = this.binding;
        if (loggerBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The close button (badge) acts on this dialog through DialogActionListener kind 2; the field is stored
        // only after this wiring.
        loggerBinding2.badge.setOnClickListener(new DialogActionListener(dialog, 2));
        this.dialog = dialog;

        // This observer stops with the view lifecycle. LiveDataObserver kind 3 wraps
        // DispatchFunction kind 7, which holds this fragment.
        MutableLiveData<Object> loggerEvent = ((SettingsViewModel) ((Lazy) this.settingsViewModel).getValue()).loggerEvent;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();

        DispatchFunction dispatchFunc = new DispatchFunction(7, this);
        LiveDataObserver logObserver = new LiveDataObserver(dispatchFunc, 3);
        loggerEvent.observe(lifecycleOwner, logObserver);
    }

    @Override
    public void onStop() {
        super.onStop();
        Dialog dialog = this.dialog;

        // cancel is used instead of dismiss, so any cancel listener on the dialog also fires.
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }
}
