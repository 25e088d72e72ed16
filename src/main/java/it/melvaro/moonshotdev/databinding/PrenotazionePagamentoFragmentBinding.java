/*
 * Abstract binding for the prenotazione_pagamento_fragment layout, with two radio buttons, a card
 * spinner with icon, header and footer texts and three row layouts. The constructor stores twelve
 * of its sixteen view arguments and then exposes ten of those again under a second field name, so
 * each alias and its short-named field hold one object. Instances are created with the static
 * inflate methods through ViewDataBinding.inflateInternal.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.prenotazione.pagamento.spinner.CartaDiCreditoSpinnerWithIcon;
import it.melvaro.moonshotprod.R;

public abstract class PrenotazionePagamentoFragmentBinding extends ViewDataBinding {

    /**
     * Fields from here to secondRadioButton are the short names; each is also reachable through an
     * alias below, except cardIconIv and valueTv.
     */
    public final AppCompatImageView cardIconIv;
    public final TextView paymentTitleTv;
    public final AppCompatRadioButton cardRadioButton;
    public final TextView valueTv;
    public final CartaDiCreditoSpinnerWithIcon cardSpinner;
    public final LinearLayout secondRowLayout;
    public final TextView labelTv;
    public final TextView footerTv;
    public final LinearLayout rowLayout;
    public final TextView footerValueTv;
    public final LinearLayout firstRowLayout;
    public final AppCompatRadioButton secondRadioButton;

    /** The view paymentTitleTv under the name its screen reads. */
    @NonNull
    public final TextView orText;
    /** The view cardRadioButton under the name its screen reads. */
    @NonNull
    public final AppCompatRadioButton prenotazionePagamentoCartaDiCreditoRadio;
    /** The view cardSpinner under the name its screen reads. */
    @NonNull
    public final CartaDiCreditoSpinnerWithIcon prenotazionePagamentoCartaDiCreditoSpinner;
    /** The view secondRadioButton under the name its screen reads. */
    @NonNull
    public final AppCompatRadioButton prenotazionePagamentoContoRadio;
    /** The view labelTv under the name its screen reads. */
    @NonNull
    public final TextView prenotazionePagamentoFooter;
    /** The view rowLayout under the name its screen reads. */
    @NonNull
    public final LinearLayout prenotazionePagamentoHeaderLl;
    /** The view footerTv under the name its screen reads. */
    @NonNull
    public final TextView prenotazionePagamentoHeaderSubtitleTv;
    /** The view footerValueTv under the name its screen reads. */
    @NonNull
    public final TextView prenotazionePagamentoHeaderTitleTv;
    /** The view firstRowLayout under the name its screen reads. */
    @NonNull
    public final LinearLayout prenotazionePagamentoRegistraCartaLl;
    /** The view secondRowLayout under the name its screen reads. */
    @NonNull
    public final LinearLayout prenotazionePagamentoSelezionaCartaLl;

    /**
     * rocket, firstRowLayout2, linearLayout3 and bottomView are received but kept in no field. The
     * five TextViews and five LinearLayouts are told apart only by position, so swapping two of
     * them at a call site compiles and binds the wrong views.
     */
    protected PrenotazionePagamentoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View rocket
        , TextView paymentTitleTv
        , AppCompatRadioButton cardRadioButton
        , CartaDiCreditoSpinnerWithIcon cardSpinner
        , AppCompatImageView cardIconIv
        , AppCompatRadioButton secondRadioButton
        , TextView labelTv
        , TextView valueTv
        , LinearLayout rowLayout
        , TextView footerTv
        , TextView footerValueTv
        , LinearLayout firstRowLayout
        , LinearLayout firstRowLayout2
        , LinearLayout linearLayout3
        , LinearLayout secondRowLayout
        , View bottomView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardIconIv = cardIconIv;
        this.paymentTitleTv = paymentTitleTv;
        this.cardRadioButton = cardRadioButton;
        this.valueTv = valueTv;
        this.cardSpinner = cardSpinner;
        this.secondRowLayout = secondRowLayout;
        this.labelTv = labelTv;
        this.footerTv = footerTv;
        this.rowLayout = rowLayout;
        this.footerValueTv = footerValueTv;
        this.firstRowLayout = firstRowLayout;
        this.secondRadioButton = secondRadioButton;
        // Each alias from here on is set to a view already stored above; no new view is
        // introduced, so a change made through either name reaches the same widget.
        this.orText = paymentTitleTv;
        this.prenotazionePagamentoCartaDiCreditoRadio = cardRadioButton;
        this.prenotazionePagamentoCartaDiCreditoSpinner = cardSpinner;
        this.prenotazionePagamentoContoRadio = secondRadioButton;
        // The names do not line up between the two sets: the footer alias takes labelTv, while the
        // header title and subtitle aliases take footerValueTv and footerTv, so choose a field by
        // the view it holds.
        this.prenotazionePagamentoFooter = labelTv;
        this.prenotazionePagamentoHeaderLl = rowLayout;
        this.prenotazionePagamentoHeaderSubtitleTv = footerTv;
        this.prenotazionePagamentoHeaderTitleTv = footerValueTv;
        this.prenotazionePagamentoRegistraCartaLl = firstRowLayout;
        this.prenotazionePagamentoSelezionaCartaLl = secondRowLayout;
    }



    public static PrenotazionePagamentoFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent from DataBindingUtil and defers to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PrenotazionePagamentoFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates prenotazione_pagamento_fragment and returns it typed as this class; component
        // is the DataBindingComponent whose adapters the binding uses.
        return ViewDataBinding.<PrenotazionePagamentoFragmentBinding>inflateInternal(inflater, R.layout.prenotazione_pagamento_fragment, root, attachToRoot, component);
    }

}
