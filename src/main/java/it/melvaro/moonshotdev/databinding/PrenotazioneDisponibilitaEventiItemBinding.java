package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

/**
 * The time-slot row binding; it has no view fields, only the EventTimeRange item.
 */
public abstract class PrenotazioneDisponibilitaEventiItemBinding extends ViewDataBinding {
    protected it.melvaro.moonshotdev.ui.prenotazione.disponibilita.adapters.TimeSlotViewHolder.EventTimeRange mItem;
    protected PrenotazioneDisponibilitaEventiItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(it.melvaro.moonshotdev.ui.prenotazione.disponibilita.adapters.TimeSlotViewHolder.EventTimeRange Item);
    public static PrenotazioneDisponibilitaEventiItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PrenotazioneDisponibilitaEventiItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast depends on this events item layout generating a subclass of this binding.
        return (PrenotazioneDisponibilitaEventiItemBinding)inflateInternal(inflater, it.melvaro.moonshotprod.R.layout.prenotazione_disponibilita_dialog_eventi_item, root, attachToRoot, bindingComponent);
    }
    }
