/*
 * Exposes the two TextViews of a row inside a LinearLayout root, found by id and passed to the
 * superclass. The layout declares no variables, so the texts are set by other code and each
 * binding pass only clears the dirty flag.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class PagamentoCartaCreditoBinding extends DueTestiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 and 2 hold the two text views; slot 0 is the root.
     */
    @NonNull
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.prenotazione_pagamento_carta_credito_spinner_nome_numero_tv, 1);
        sViewsWithIds.put(R.id.prenotazione_pagamento_carta_credito_spinner_data_scadenza_tv, 2);
    }
    @NonNull
    private final LinearLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public PagamentoCartaCreditoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 3 slots: the root plus the two text views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private PagamentoCartaCreditoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass takes slot 2 before slot 1, following its parameter order; swapping these
        // casts would swap the two fields.
        super(bindingComponent, view, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 keeps hasPendingBindings true until the next pass.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass only resets the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // this layout has no variables
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields are bound
        return false;
    }
}
