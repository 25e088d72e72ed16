/*
 * Holds three views of a list layout, an empty-state LinearLayout, a RecyclerView and a content
 * LinearLayout, and has no view model. The three-argument inflate supplies the default binding
 * component and delegates to the four-argument form. That form inflates
 * R.layout.impostazioni_metodi_di_pagamento_non_banca_aderente_fragment.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.melvaro.moonshotprod.R;

public abstract class ImpostazioniMetodiPagamentoBinding2 extends ViewDataBinding {
    @NonNull
    public final LinearLayout emptyContainer;
    @NonNull
    public final RecyclerView methodsRecyclerView;
    @NonNull
    public final LinearLayout contentContainer;

    /**
     * Views arrive by position. Swapping the two LinearLayout arguments would still compile but
     * put the empty and content containers in each other's fields.
     */
    protected ImpostazioniMetodiPagamentoBinding2(Object bindingComponent, View root, int localFieldCount, LinearLayout emptyContainer, RecyclerView methodsRecyclerView, LinearLayout contentContainer) {
        super(bindingComponent, root, localFieldCount);
        this.emptyContainer = emptyContainer;
        this.methodsRecyclerView = methodsRecyclerView;
        this.contentContainer = contentContainer;
    }

    @NonNull
    public static ImpostazioniMetodiPagamentoBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null when none was set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImpostazioniMetodiPagamentoBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.impostazioni_metodi_di_pagamento_non_banca_aderente_fragment, root, attachToRoot, component);
    }
}
