/*
 * Declares a binding type for a search form with two buttons, an error text and an autocomplete
 * input. Three extra fields give second names to three of those views.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.widgets.LocalitaEditTextAutoComplete;

public abstract class LocalitaSearchBinding extends ViewDataBinding {
    public final Button cancelButton;
    public final Button confirmButton;
    public final TextView errorText;
    public final LocalitaEditTextAutoComplete localitaInput;

    /** The view cancelButton under the name its screen reads. */
    @NonNull
    public final Button homePrenotazioneLocalitaContinueBtn;
    /** The view localitaInput under the name its screen reads. */
    @NonNull
    public final LocalitaEditTextAutoComplete homePrenotazioneLocalitaEtac;
    /** The view errorText under the name its screen reads. */
    @NonNull
    public final TextView homePrenotazioneLocalitaHeaderTv;

    /**
     * Each alias gets the very instance of its source, so both names reach one view.
     * homePrenotazioneLocalitaContinueBtn is cancelButton, not confirmButton, and changing one
     * assignment without the other splits the pair.
     */
    protected LocalitaSearchBinding(Object bindingComponent, View root, int localFieldCount, Button confirmButton, Button cancelButton, LocalitaEditTextAutoComplete localitaInput, TextView errorText) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.localitaInput = localitaInput;
        this.errorText = errorText;
        this.homePrenotazioneLocalitaContinueBtn = cancelButton;
        this.homePrenotazioneLocalitaEtac = localitaInput;
        this.homePrenotazioneLocalitaHeaderTv = errorText;
    }
}
