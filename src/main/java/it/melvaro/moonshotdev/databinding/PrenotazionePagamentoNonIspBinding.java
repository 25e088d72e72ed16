/*
 * Base binding for the prenotazione_pagamento_non_isp_fragment layout. The constructor receives
 * eight views, among them the title, the "or" text and a guide TextView, and keeps the info
 * TextView contoInfoIv, the credit card spinner and the container LinearLayout as final public
 * fields. inflate uses the library's default component and defers to inflateInternal, which
 * inflates the layout and casts the binding to this type.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.prenotazione.pagamento.spinner.CartaDiCreditoSpinnerWithIcon;
import it.melvaro.moonshotprod.R;

public abstract class PrenotazionePagamentoNonIspBinding extends ViewDataBinding {
    public final TextView contoInfoIv;
    public final CartaDiCreditoSpinnerWithIcon spinnerCards;
    public final LinearLayout llContainer;

    protected PrenotazionePagamentoNonIspBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView guidaServizio, TextView contoInfoIv, LinearLayout llButton
        , TextView oppureTv, TextView paymentMethodTitle, CartaDiCreditoSpinnerWithIcon spinnerCards
        , LinearLayout llContainer, LinearLayout llTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        // contoInfoIv is declared as a TextView, not an image view, so callers must treat it as
        // one.
        this.contoInfoIv = contoInfoIv;
        this.spinnerCards = spinnerCards;
        this.llContainer = llContainer;
    }

    public static PrenotazionePagamentoNonIspBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // A null default component, when none was installed, is forwarded unchanged.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

@Deprecated
    public static PrenotazionePagamentoNonIspBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // Throws ClassCastException if the binding created for this layout resource is not of this
        // type.
        return (PrenotazionePagamentoNonIspBinding)ViewDataBinding.inflateInternal(inflater, R.layout.prenotazione_pagamento_non_isp_fragment, root, attachToRoot, _bindingComponent);
    }
}
