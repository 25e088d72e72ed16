/*
 * Declares the binding type for the dettaglio_prenotazioni_azione_notifica_frag layout. The
 * inflate pair loads that layout through ViewDataBinding.inflateInternal, which builds the
 * matching subclass, and that subclass's call into the constructor stores four of its views as
 * public fields.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public abstract class DettaglioPrenotazioniAzioneNotificaFragBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView descrizioneText;
    public final LinearLayout homeLayout;
    public final TextView esitoText;

    /**
     * Takes seven views in the order the subclass casts them from its bindings array. It stores
     * container, esitoText, descrizioneText and homeLayout, each as the instance passed.
     */
    protected DettaglioPrenotazioniAzioneNotificaFragBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, RelativeLayout calendarioLayout, TextView descrizioneBottomText, TextView esitoText, TextView descrizioneText, LinearLayout homeLayout, RelativeLayout homeRelativeLayout) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.esitoText = esitoText;
        this.descrizioneText = descrizioneText;
        this.homeLayout = homeLayout;
    }

    public static DettaglioPrenotazioniAzioneNotificaFragBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Delegates with DataBindingUtil's default component, the one an app installs with
        // setDefaultComponent.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DettaglioPrenotazioniAzioneNotificaFragBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The cast relies on this layout resource yielding this binding type; attachToParent goes
        // to the inflater unchanged.
        return (DettaglioPrenotazioniAzioneNotificaFragBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dettaglio_prenotazioni_azione_notifica_frag, viewGroup, attachToParent, bindingComponent);
    }
}
