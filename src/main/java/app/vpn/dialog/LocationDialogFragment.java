/*
 * Shows a MessageDialog built on the fragment's own DialogBinding, binds it to AppConfigViewModel,
 * and observes two live data streams with LocationCallbacks kinds 0 and 1. onCreateView inflates
 * and stores the binding. onViewCreated needs that binding and creates and shows the dialog.
 * requestLocation needs both the dialog and a set AppState.deviceId before it dismisses the dialog
 * and asks a LocationClient for a result. Dependencies come lazily from
 * LocationDialogDependencies, and onStop closes a dialog left showing.
 */
package app.vpn.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import com.maxx2vpn.pro.R;

import api.ApiSettings;
import api.NoApiOptions;
import app.proxy.LocationResultHandler;
import app.ui.binding.DialogBinding;
import callbacks.ResultCallback;
import databind.BindingInflater;
import androidx.fragment.app.FragmentActivity;
import app.ui.common.LiveDataObserver;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import location.LocationClient;
import result.ResultRef;
import state.AppState;
import viewmodel.AppConfigViewModel;
import viewmodel.TextViewModel;

public final class LocationDialogFragment extends Fragment {

    /**
     * Null until onViewCreated. requestLocation throws if called before then, and onStop checks
     * for null.
     */
    public MessageDialog dialog;
    /**
     * Set in onCreateView; onViewCreated throws an uninitialized-property exception if it is still
     * null.
     */
    public DialogBinding binding;
    public final Object appConfigViewModel;
    public final Object textViewModel;
    public final Object deviceService;
    public final Object store;
    /**
     * Registered in the constructor because registerForActivityResult must be called before the
     * fragment is created. Results go to ResultCallback kind 9 with this fragment.
     */
    public final ActivityResultLauncher<String> permissionLauncher;


    public LocationDialogFragment() {

        // appConfigViewModel is kind 2 (AppConfigViewModel) and textViewModel kind 3 (TextViewModel);
        // the casts in onViewCreated depend on this.
        this.appConfigViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LocationDialogDependencies(this, 2));

        this.textViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LocationDialogDependencies(this, 3));

        // deviceService holds kind 0 (DeviceService) and store kind 1 (MMKV).
        this.deviceService = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LocationDialogDependencies(this, 0));

        this.store = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LocationDialogDependencies(this, 1));

        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ResultCallback(9, this));
    }

 

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        DialogBinding dialogBinding = this.binding;

        if (dialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        AppConfigViewModel vm = ((AppConfigViewModel) ((Lazy) this.appConfigViewModel).getValue());
        dialogBinding.setAppConfigViewModel(vm);
        dialogBinding.setLifecycleOwner(getViewLifecycleOwner());

        Context context = requireContext();

        // MessageDialog sets the binding root as its content view. showContent then passes the
        // content text to k1_2.j with true and hides the loading view.
        this.dialog = new MessageDialog(context, this.binding);
        this.dialog.showContent();


        MutableLiveData<Object> textLiveData = ((TextViewModel) ((Lazy) this.textViewModel).getValue()).textLiveData;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();

        // Both observers are tied to the view lifecycle owner, so they stop getting updates once
        // the view is destroyed. LiveDataObserver kind 5 wraps LocationCallbacks kind 0 here and
        // kind 1 for liveDataH.
        LocationCallbacks observer = new LocationCallbacks(this, 0);
        LiveDataObserver textObserver = new LiveDataObserver(observer, 5);
        textLiveData.observe(lifecycleOwner, textObserver);


        MutableLiveData<Object> liveDataH = ((AppConfigViewModel) ((Lazy) this.appConfigViewModel).getValue()).liveDataH;
        LifecycleOwner lifecycleOwner2 = getViewLifecycleOwner();
        LocationCallbacks observer2 = new LocationCallbacks(this, 1);
        LiveDataObserver locationObserver = new LiveDataObserver(observer2, 5);
        liveDataH.observe(lifecycleOwner2, locationObserver);
    }

    public final void requestLocation() {
        // deviceId is read before the request so the success handler can receive it. A null value
        // throws before any client is built.
        String str = AppState.deviceId;

        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deviceId");
            throw null;
        }

        FragmentActivity activity = requireActivity();

        LocationClient client = new LocationClient(activity, activity, LocationClient.API, NoApiOptions.INSTANCE, ApiSettings.DEFAULT);
        Dialog dialog = this.dialog;

        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }

        // The dialog is dismissed before the request starts, so it is gone whether or not the
        // request succeeds.
        dialog.dismiss();

        try {
            // ResultRef(23) is the request argument, and only success is handled, through
            // LocationResultHandler kind 4 with the fragment and deviceId. A SecurityException
            // thrown while starting the request is logged, and the request is dropped.
            client.execute(new ResultRef(23)).addOnSuccess(new LocationResultHandler(this, 4, str));
        } catch (SecurityException e) {
            Log.e("LOCATION", "Location permission revoked", e);
        }
    }

    @Override 
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Inflated with a null parent; the container argument of onCreateView is not passed on.
        DialogBinding dialogBinding = (DialogBinding) BindingInflater.inflate(inflater,  R.layout.dialog,(ViewGroup) null);
        Intrinsics.checkNotNullExpressionValue(dialogBinding, "inflate(...)");

        this.binding = dialogBinding;

        View view = dialogBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");

        return view;
    }

    @Override 
    public void onStop() {
        super.onStop();
        Dialog dialog = this.dialog;
        // The null check covers a stop that comes before onViewCreated has created the dialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
