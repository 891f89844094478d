// Stands in for androidx.fragment.app.Fragment (renamed); it is the real Fragment (through
// fragment.BaseFragment). The framework's lifecycle calls reach the shrunk overrides:
// y = onCreateView, H = onViewCreated, z = onDestroy, A = onDestroyView, D = onResume.
// Shrunk calls: m = getContext, M() = requireContext, L = requireActivity, p = getViewLifecycleOwner,
// P = startActivity; field M is the inlined
// "super called" flag (the real super call is made here). o() = getParentFragmentManager (its
// parent is this fragment's parent fragment).
package f1;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

public class u_2 extends fragment.BaseFragment {
    public boolean M;
    private k0_2 parentManager;

    public k0_2 o() {
        if (parentManager == null) {
            Fragment parent = getParentFragment();
            parentManager = new k0_2(parent instanceof u_2 ? (u_2) parent : null);
        }
        return parentManager;
    }

    public View y(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void H(View view) {
    }

    public void z() {
    }

    public void A() {
    }

    public void D() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return y(inflater, container);
    }

    @Override
    public final void onViewCreated(View view) {
        H(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        z();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        A();
    }

    @Override
    public void onResume() {
        super.onResume();
        D();
    }

    public final Context m() {
        return getContext();
    }

    public final Context M() {
        return requireContext();
    }

    public final FragmentActivity L() {
        return requireActivity();
    }

    public final LifecycleOwner p() {
        return getViewLifecycleOwner();
    }

    public final void P(Intent intent) {
        startActivity(intent);
    }
}
