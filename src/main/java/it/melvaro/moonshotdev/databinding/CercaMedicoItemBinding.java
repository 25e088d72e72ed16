/*
 * Abstract data binding for one cerca medico list cell, holding a MedicoItem view model that
 * subclasses set through the abstract setViewModel. Instances come from inflate, which loads the
 * cerca_medico_item layout through ViewDataBinding.inflateInternal. The three-argument overload
 * supplies DataBindingUtil's default component and delegates to the four-argument one.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base class for CercaMedico item cell.
 */
public abstract class CercaMedicoItemBinding extends androidx.databinding.ViewDataBinding {

    protected it.melvaro.moonshotdev.ui.struttura.cercamedico.CercaMedicoViewHolder.MedicoItem mViewModel;

    protected CercaMedicoItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setViewModel(@Nullable it.melvaro.moonshotdev.ui.struttura.cercamedico.CercaMedicoViewHolder.MedicoItem viewModel);
    @NonNull
    public static CercaMedicoItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CercaMedicoItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout, adds it to root only when attachToRoot is true, and
        // returns that layout's binding. The cast assumes the binding is a CercaMedicoItemBinding.
        return (CercaMedicoItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater,  it.melvaro.moonshotprod.R.layout.cerca_medico_item, root, attachToRoot, bindingComponent);
    }
}
