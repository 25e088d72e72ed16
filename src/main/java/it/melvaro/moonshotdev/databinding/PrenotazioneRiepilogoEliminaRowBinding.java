package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The delete-selection row: a checkbox with title, subtitle and price; selectableLayout is not
 * stored.
 */
public abstract class PrenotazioneRiepilogoEliminaRowBinding extends ViewDataBinding {

    /** The view titleView under the name its screen reads. */
    @NonNull
    public final TextView prenotazioneRiepilogoSceltaPrestazioneName;
    public final AppCompatCheckBox checkBox;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView priceView;
    protected PrenotazioneRiepilogoEliminaRowBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox checkBox, TextView titleView, TextView subtitleView, TextView priceView, LinearLayout selectableLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.prenotazioneRiepilogoSceltaPrestazioneName = titleView;
    }
    public static PrenotazioneRiepilogoEliminaRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PrenotazioneRiepilogoEliminaRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast depends on this row layout generating a subclass of this binding.
        return (PrenotazioneRiepilogoEliminaRowBinding)inflateInternal(inflater, it.melvaro.moonshotprod.R.layout.prenotazione_riepilogo_elimina_prestazione_row, root, attachToRoot, bindingComponent);
    }
}
