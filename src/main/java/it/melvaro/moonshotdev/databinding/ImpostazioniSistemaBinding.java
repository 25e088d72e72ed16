/*
 * Binds a system-settings layout: a root LinearLayout with a RecyclerView and a version TextView,
 * both found by view id and passed to the parent RecyclerTextBinding. With no variables,
 * invalidateAll sets the dirty word to 1 and the scheduled pass resets it to 0 without writing to
 * any view.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.melvaro.moonshotprod.R;

public class ImpostazioniSistemaBinding extends RecyclerTextBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, all bits set, so the binding counts as pending until the first pass clears it.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        // The RecyclerView goes to slot 1 and the version TextView to slot 2.
        sViewsWithIds.put(R.id.impostazioni_fragment_sistema_rv, 1);
        sViewsWithIds.put(R.id.impostazioni_fragment_versione_tv, 2);
    }

    public ImpostazioniSistemaBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: the root at 0 and the two views mapped by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ImpostazioniSistemaBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passed in slot order 1 then 2, which is also the parent's parameter order.
        super(bindingComponent, view, 0, (RecyclerView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's binding tag is cleared, then setRootTag ties the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // The pass has no values to apply and only marks the binding clean.
        synchronized (this) {
            this.mDirtyFlags = 0;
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
