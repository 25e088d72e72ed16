/*
 * Binds a payment-methods settings layout that has no variables and exposes its content
 * FrameLayout through the inherited field. It keeps one dirty flag, set by invalidateAll and
 * cleared by executeBindings, which writes no views.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class ImpostazioniMetodiPagamentoBinding extends FrameBinding {

    final private static ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The content frame has an id but no expressions, so it is listed here and gets slot 1; the
     * root LinearLayout takes slot 0, hence the array size of 2.
     */
    final private static SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.impostazioni_metodi_di_pagamento_non_banca_content_fl, 1);
    }
    
    private final LinearLayout mRoot;
    
    /**
     * Every bit is set until the first pass, so hasPendingBindings returns true.
     */
    private long mDirtyFlags = -1;
    
    
    public ImpostazioniMetodiPagamentoBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    
    private ImpostazioniMetodiPagamentoBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
        );
        // The root is kept privately and its tag is cleared after mapping; setRootTag then ties
        // this binding to the view.
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
