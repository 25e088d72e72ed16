/*
 * Binds a layout whose LinearLayout root holds a StepperView and a FrameLayout. mapBindings fills
 * three slots: the root and the two views found by id. The private constructor passes the two
 * views to the superclass and keeps the root. With no variables or observed fields, mDirtyFlags is
 * the only state: invalidateAll sets it, executeBindings clears it and hasPendingBindings checks
 * it.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.StepperView;
import it.melvaro.moonshotprod.R;

public class MetodiPagamentoNonBancaBinding extends StepperLayoutOneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with all bits set, so the binding is pending from the start. The constructor's
     * invalidateAll then narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots 1 and 2 come from these ids and slot 0 is the root, which gives the size of 3
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.impostazioni_metodi_di_pagamento_non_banca_sv, 1);
        sViewsWithIds.put(R.id.impostazioni_metodi_di_pagamento_non_banca_content_fl, 2);
    }

    public MetodiPagamentoNonBancaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        // Reads and resets the flags atomically so a concurrent invalidateAll cannot slip between
        // the two steps. With no bindings to apply, the reset is the whole effect.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x1 outright instead of ORing it, so earlier bits are replaced.
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    private MetodiPagamentoNonBancaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, the FrameLayout, is passed before slot 1, the StepperView, to follow the
        // superclass parameter order. The 0 means that no observable fields are tracked.
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (StepperView) bindings[1]);

        rootLayout = (LinearLayout) bindings[0];
        // Clears the root's lookup tag and links this binding to the root view, then schedules the
        // first pass once every field is set.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
