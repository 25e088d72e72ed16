/*
 * Declares a binding type that keeps the autocomplete search input and a divider view; the
 * subclass also passes a title text.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.widgets.PrestazioniStrutturaEditTextAutoComplete;

public abstract class PrestazioniStrutturaSearchBinding extends ViewDataBinding {
    public final View divider;
    public final PrestazioniStrutturaEditTextAutoComplete searchInput;

    /**
     * Argument order is search input, then divider, then title.
     */
    protected PrestazioniStrutturaSearchBinding(Object bindingComponent, View root, int localFieldCount, PrestazioniStrutturaEditTextAutoComplete searchInput, View divider, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.searchInput = searchInput;
        this.divider = divider;
    }
}
