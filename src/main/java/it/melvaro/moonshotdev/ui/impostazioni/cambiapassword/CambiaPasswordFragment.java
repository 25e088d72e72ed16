/*
 * Shows the change-password card and forwards a tap on its button to the hosting activity; the
 * fragment does not perform the change itself. The listener is the current activity cast to
 * CambiaPasswordListener, and a tap does nothing when the activity does not implement that
 * interface or is detached. Binding inflation is delegated to the BindingHost default, setBinding
 * must run before getBinding, and the view cache is cleared when the view is destroyed. Instances
 * come from FACTORY.
 */
package it.melvaro.moonshotdev.ui.impostazioni.cambiapassword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.binding.BindingHost;
import it.melvaro.moonshotdev.components.ui.base.ViewModelFragment;
import it.melvaro.moonshotdev.databinding.ChangePasswordBaseBinding;

import java.util.HashMap;

public final class CambiaPasswordFragment extends ViewModelFragment implements BindingHost<ChangePasswordBaseBinding> {

    public static final CambiaPasswordFragment.Factory FACTORY = new CambiaPasswordFragment.Factory((DefaultConstructorMarker)null);

    /**
     * Null until setBinding runs; getBinding throws instead of returning null.
     */
    public ChangePasswordBaseBinding binding;
    private HashMap viewCache18;


    private final CambiaPasswordFragment.CambiaPasswordListener getListener() {
        androidx.fragment.app.FragmentActivity activity = this.getActivity();
        // Evaluated on each tap, so an activity recreated after a configuration change is picked
        // up. getActivity returns null when the fragment is detached, and the instanceof test then
        // yields null.
        return activity instanceof CambiaPasswordFragment.CambiaPasswordListener ? (CambiaPasswordFragment.CambiaPasswordListener)activity : null;
    }

    @Override
    public void initViews(Bundle state) {
        this.getBinding().changePasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                CambiaPasswordFragment.CambiaPasswordListener listener = CambiaPasswordFragment.listenerOf(CambiaPasswordFragment.this);
                // Without a listening activity the tap is ignored silently.
                if (listener != null) {
                    listener.onChangePasswordClicked();
                }

            }
        });
    }

    @Override
    public ChangePasswordBaseBinding getBinding() {
        ChangePasswordBaseBinding binding = this.binding;
        if (binding != null) {
            return binding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public ChangePasswordBaseBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // A null container throws here, so this override cannot inflate without a parent view
        // group.
        Intrinsics.checkNotNullParameter(container, "container");
        return (ChangePasswordBaseBinding)BindingHost.DefaultImpls.inflateBinding((BindingHost)this, inflater, container);
    }

    @Override
    public void setBinding(ChangePasswordBaseBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any cached view lookups along with the destroyed hierarchy.
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap viewCache = this.viewCache18;
        if (viewCache != null) {
            viewCache.clear();
        }

    }

    @Override
    public int getLayoutId() {
        return it.melvaro.moonshotprod.R.layout.impostazioni_cambia_password_card_fragment;
    }

    public static final CambiaPasswordFragment.CambiaPasswordListener listenerOf(CambiaPasswordFragment fragment) {
        return fragment.getListener();
    }

    public interface CambiaPasswordListener {
        void onChangePasswordClicked();
    }

    /**
     * The private constructor and the marker overload leave FACTORY as the way to obtain one;
     * create returns a new fragment with no arguments bundle set.
     */
    public static final class Factory {
        private Factory() {
        }

        public final CambiaPasswordFragment create() {
            return new CambiaPasswordFragment();
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

    }
}
