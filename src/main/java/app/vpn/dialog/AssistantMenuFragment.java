/*
 * Shows a seven-row menu in a full-width dialog and connects it to three view models. The
 * constructor prepares three unsynchronized lazies. onCreateView inflates the menu layout and
 * keeps the binding. onViewCreated needs that binding: it pushes the app config and text view
 * models into it, builds the FullWidthDialog around the root view, observes the settings menu
 * events and gives each row a FragmentClickListener numbered 0 to 6. onDestroy cancels the dialog
 * if it is still showing. The lazies use LazyThreadSafetyMode.NONE, so they must be read from a
 * single thread.
 */
package app.vpn.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import app.dispatch.DispatchFunction;
import app.ui.binding.DialogMenuBinding;
import databind.BindingInflater;
import com.maxx2vpn.pro.R;
import app.ui.common.LiveDataObserver;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import viewmodel.AppConfigViewModel;
import viewmodel.SettingsViewModel;
import viewmodel.TextViewModel;

/**
 * Menu with seven option rows. The inflated layout is shown inside a FullWidthDialog, which is
 * built in onViewCreated and kept in the dialog field.
 */
public final class AssistantMenuFragment extends Fragment {
    /**
     * Set in onViewCreated only when the binding and its root view exist, and stays null
     * otherwise, so onDestroy then skips the cancel. onViewCreated builds this dialog but never
     * calls show() on it.
     */
    public FullWidthDialog dialog;
    /**
     * Set by onCreateView. onViewCreated re-reads it before each step and skips that step on null
     * instead of throwing.
     */
    public DialogMenuBinding binding;
    /**
     * Each of these three fields holds a kotlin Lazy typed as Object, so every read casts it back
     * to Lazy before getValue(). The first getValue() runs the matching AssistantMenuDependencies
     * case, and later reads return the cached value.
     */
    public final Object appConfigViewModel;
    public final Object textViewModel;
    public final Object settingsViewModel;

    /**
     * Index 0, 1 and 2 pick the AssistantMenuDependencies case behind each view model field. The values
     * are read through getValue() only in onViewCreated.
     */
    public AssistantMenuFragment() {
        kotlin.LazyThreadSafetyMode mode = kotlin.LazyThreadSafetyMode.NONE;
        this.appConfigViewModel = LazyKt.lazy(mode, new AssistantMenuDependencies(this, 0));
        this.textViewModel = LazyKt.lazy(mode, new AssistantMenuDependencies(this, 1));
        this.settingsViewModel = LazyKt.lazy(mode, new AssistantMenuDependencies(this, 2));
    }

    /**
     * Inflates dialog_menu through BindingInflater with a null parent and stores the binding
     * before checking it. If no binding came back, checkNotNull throws a NullPointerException, so
     * no view is returned.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        int bindingId = DialogMenuBinding.BINDING_ID;
        DialogMenuBinding menuBinding = (DialogMenuBinding) BindingInflater.inflate(layoutInflater, R.layout.dialog_menu, null);
        this.binding = menuBinding;
        Intrinsics.checkNotNull(menuBinding);
        View view = menuBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        return view;
    }

    /**
     * The steps run in a fixed order. The view models and lifecycle owner go into the binding
     * first. The dialog then takes the root view. The dialog field is assigned before the observer
     * and click listeners are registered, so it is already set when they are added.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        DialogMenuBinding menuBinding = this.binding;
        if (menuBinding != null) {
            AppConfigViewModel appConfigViewModel = (AppConfigViewModel) ((Lazy) this.appConfigViewModel).getValue();
            // Every variant runs the same steps: store the view model, set dirty bit 8 under the
            // binding's own lock, then call notifyPropertyChanged(1) and requestRebind().
            switch (menuBinding.variant) {
                case 0:
                    menuBinding.appConfigViewModel = appConfigViewModel;
                    synchronized (menuBinding) {
                        menuBinding.dirtyFlags |= 8L;
                    }
                    menuBinding.notifyPropertyChanged(1);
                    menuBinding.requestRebind();
                    break;
                default:
                    menuBinding.appConfigViewModel = appConfigViewModel;
                    synchronized (menuBinding) {
                        menuBinding.dirtyFlags |= 8L;
                    }
                    menuBinding.notifyPropertyChanged(1);
                    menuBinding.requestRebind();
                    break;
            }
            TextViewModel textViewModel = (TextViewModel) ((Lazy) this.textViewModel).getValue();
            // Same steps for the text view model, but with dirty bit 4 and
            // notifyPropertyChanged(7).
            switch (menuBinding.variant) {
                case 0:
                    menuBinding.textViewModel = textViewModel;
                    synchronized (menuBinding) {
                        menuBinding.dirtyFlags |= 4L;
                    }
                    menuBinding.notifyPropertyChanged(7);
                    menuBinding.requestRebind();
                    break;
                default:
                    menuBinding.textViewModel = textViewModel;
                    synchronized (menuBinding) {
                        menuBinding.dirtyFlags |= 4L;
                    }
                    menuBinding.notifyPropertyChanged(7);
                    menuBinding.requestRebind();
                    break;
            }
            // With the view lifecycle owner set, the binding follows LiveData in its view models
            // only while the view exists, not for the whole fragment lifetime.
            menuBinding.setLifecycleOwner(getViewLifecycleOwner());
        }
        // The dialog is created even when the binding is null. It only receives content and is
        // stored in the field when a root view exists.
        FullWidthDialog fullWidthDialog = new FullWidthDialog(requireContext());
        DialogMenuBinding rootBinding = this.binding;
        if (rootBinding != null) {
            View root = rootBinding.getRoot();
            if (root != null) {
                fullWidthDialog.setContentView(root);
                this.dialog = fullWidthDialog;
                // Menu events are handled by DispatchFunction case 8 with this fragment, using the
                // same view lifecycle owner that the binding uses.
                MutableLiveData<Object> menuEvents = ((SettingsViewModel) ((Lazy) this.settingsViewModel).getValue()).menuEvent;
                LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
                DispatchFunction dispatch = new DispatchFunction(8, this);
                // The observer is tied to the view lifecycle, so it is removed when the view is
                // destroyed. A new one is registered each time onViewCreated runs again.
                menuEvents.observe(lifecycleOwner, new LiveDataObserver(dispatch, 4));
                // Each row re-reads this.binding and checks both the binding and the row view for
                // null, so a missing row view just gets no listener. The listener index 0 to 6
                // follows row order, first to seventh.
                DialogMenuBinding firstBinding = this.binding;
                if (firstBinding != null) {
                    View firstOption = firstBinding.firstOption;
                    if (firstOption != null) {
                        firstOption.setOnClickListener(new FragmentClickListener(this, 0));
                    }
                }
                DialogMenuBinding secondBinding = this.binding;
                if (secondBinding != null) {
                    View secondOption = secondBinding.secondOption;
                    if (secondOption != null) {
                        secondOption.setOnClickListener(new FragmentClickListener(this, 1));
                    }
                }
                DialogMenuBinding thirdBinding = this.binding;
                if (thirdBinding != null) {
                    View thirdOption = thirdBinding.thirdOption;
                    if (thirdOption != null) {
                        thirdOption.setOnClickListener(new FragmentClickListener(this, 2));
                    }
                }
                DialogMenuBinding fourthBinding = this.binding;
                if (fourthBinding != null) {
                    View fourthOption = fourthBinding.fourthOption;
                    if (fourthOption != null) {
                        fourthOption.setOnClickListener(new FragmentClickListener(this, 3));
                    }
                }
                DialogMenuBinding fifthBinding = this.binding;
                if (fifthBinding != null) {
                    View fifthOption = fifthBinding.fifthOption;
                    if (fifthOption != null) {
                        fifthOption.setOnClickListener(new FragmentClickListener(this, 4));
                    }
                }
                DialogMenuBinding sixthBinding = this.binding;
                if (sixthBinding != null) {
                    View sixthOption = sixthBinding.sixthOption;
                    if (sixthOption != null) {
                        sixthOption.setOnClickListener(new FragmentClickListener(this, 5));
                    }
                }
                DialogMenuBinding seventhBinding = this.binding;
                if (seventhBinding != null) {
                    View seventhOption = seventhBinding.seventhOption;
                    if (seventhOption != null) {
                        seventhOption.setOnClickListener(new FragmentClickListener(this, 6));
                    }
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        // The super call comes first. The dialog is cancelled only if it exists and is showing.
        super.onDestroy();
        Dialog dialog = this.dialog;
        // isShowing() is false after hide() or dismiss(), so a dialog in either state is not
        // cancelled here.
        if (dialog != null && dialog.isShowing()) {
            Dialog shownDialog = this.dialog;
            if (shownDialog != null) {
                shownDialog.cancel();
            }
        }
    }
}
