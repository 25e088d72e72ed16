/*
 * Abstract data-binding base for one entry of the phone prefix dropdown, inflated from its
 * dropdown item layout through the static methods. It declares no fields or bound variables of its
 * own.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PrefissoTelefonicoDropdownItemBinding extends ViewDataBinding {
    protected PrefissoTelefonicoDropdownItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView prefissoTextView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public static PrefissoTelefonicoDropdownItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PrefissoTelefonicoDropdownItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Delegates to ViewDataBinding.inflateInternal with this item's layout id and returns the
        // binding it creates, cast to this type.
        return (PrefissoTelefonicoDropdownItemBinding)inflateInternal(inflater, it.melvaro.moonshotprod.R.layout.impostazioni_modifica_dati_titolare_prefisso_telefonico_dropdown_item, root, attachToRoot, bindingComponent);
    }
    }
