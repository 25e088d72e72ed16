/*
 * Declares the binding type for the search_struttura_ordinamento_risultati_row layout: a
 * container, a label and a radio button, plus an OrderRowHolder.Layout variable set through the
 * abstract setSortOption. inflate loads the layout through ViewDataBinding.inflateInternal.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ordering.OrderRowHolder;
import it.melvaro.moonshotprod.R;

public abstract class SearchStrutturaOrdinamentoRisultatiRowBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final AppCompatRadioButton radioButton;
    public final TextView label;
    /**
     * Storage for the subclass's setSortOption; nothing in this class reads it.
     */
    protected OrderRowHolder.Layout mSortOption;

    public abstract void setSortOption(OrderRowHolder.Layout layout);

    /**
     * Views arrive as container, label and radio button, and each is stored.
     */
    protected SearchStrutturaOrdinamentoRisultatiRowBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, TextView label, AppCompatRadioButton radioButton) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.label = label;
        this.radioButton = radioButton;
    }

    public static SearchStrutturaOrdinamentoRisultatiRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchStrutturaOrdinamentoRisultatiRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The cast holds because this layout resource yields this binding type; attachToParent is
        // forwarded unchanged.
        return (SearchStrutturaOrdinamentoRisultatiRowBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.search_struttura_ordinamento_risultati_row, viewGroup, attachToParent, bindingComponent);
    }
}
