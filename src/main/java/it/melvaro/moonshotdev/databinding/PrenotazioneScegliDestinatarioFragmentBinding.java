/*
 * Abstract binding for the prenotazione_scelta_destinatario_fragment layout, keeping a title, a
 * results RecyclerView, a destination spinner, an empty view and a search field. Three further
 * fields hold views already stored, so each of those views answers to two names. Instances come
 * from the static inflate methods through ViewDataBinding.inflateInternal.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.melvaro.moonshotprod.R;

import melvaro.it.uilibrary.spinners.SpinnerWithIcon;

public abstract class PrenotazioneScegliDestinatarioFragmentBinding extends ViewDataBinding {

    public final TextView titleTv;
    public final RecyclerView resultsRecyclerView;
    public final SpinnerWithIcon destinationSpinner;
    public final View emptyView;
    public final EditText searchEditText;

    /** The view searchEditText under the name its screen reads. */
    @NonNull
    public final EditText prenotazioneNoteEditText;
    /** The view titleTv under the name its screen reads. */
    @NonNull
    public final TextView prenotazioneSceltaDestinatarioLabelAllega;
    /** The view unPremere under the name its screen reads. */
    @NonNull
    public final View prenotazioneSceltaDestinatarioAllegatoDivider;

    /**
     * mapIv and boxLayout are dropped. The view passed as unPremere is exposed as emptyView, and
     * as the attachment divider.
     */
    protected PrenotazioneScegliDestinatarioFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView mapIv
        , EditText searchEditText
        , TextView arrowTv
        , LinearLayout boxLayout
        , RecyclerView resultsRecyclerView
        , View unPremere
        , TextView titleTv
        , SpinnerWithIcon destinationSpinner
        ) {
        // arrowTv is also received without being stored in any field.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTv = titleTv;
        this.resultsRecyclerView = resultsRecyclerView;
        this.destinationSpinner = destinationSpinner;
        // emptyView and the divider field share this object, so hiding or showing the empty view
        // through one name does the same to the divider.
        this.emptyView = unPremere;
        this.searchEditText = searchEditText;
        // Text set through prenotazioneNoteEditText replaces the search text, since both fields
        // hold one EditText.
        this.prenotazioneNoteEditText = searchEditText;
        // The attachment label and titleTv are one view; setting a label here overwrites the title
        // text.
        this.prenotazioneSceltaDestinatarioLabelAllega = titleTv;
        this.prenotazioneSceltaDestinatarioAllegatoDivider = unPremere;
    }



    public static PrenotazioneScegliDestinatarioFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PrenotazioneScegliDestinatarioFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates prenotazione_scelta_destinatario_fragment and returns it typed as this class.
        return ViewDataBinding.<PrenotazioneScegliDestinatarioFragmentBinding>inflateInternal(inflater, R.layout.prenotazione_scelta_destinatario_fragment, root, attachToRoot, component);
    }

}
