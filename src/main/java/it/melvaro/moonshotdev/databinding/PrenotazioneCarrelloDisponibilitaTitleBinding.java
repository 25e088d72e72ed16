/*
 * Base binding for the prenotazione_carrello_disponibilita_title layout, which exposes no views or
 * variables of its own. inflate uses the library's default component and defers to
 * inflateInternal, which inflates the layout resource and casts the binding to this type.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public abstract class PrenotazioneCarrelloDisponibilitaTitleBinding extends ViewDataBinding {

    protected PrenotazioneCarrelloDisponibilitaTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // No view fields to store; only root and field count go to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static PrenotazioneCarrelloDisponibilitaTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component may be null if none was installed, and it is forwarded as is.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

@Deprecated
    public static PrenotazioneCarrelloDisponibilitaTitleBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // Throws ClassCastException if the binding made for this layout is not this type.
        return (PrenotazioneCarrelloDisponibilitaTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.prenotazione_carrello_disponibilita_title, root, attachToRoot, _bindingComponent);
    }
}
