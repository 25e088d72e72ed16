/*
 * Binds a settings form layout: a root LinearLayout holding a StepperView and a FrameLayout
 * content area, both located by view id. The views go to the parent StepperBinding4 and the root
 * stays here. There are no variables, so invalidateAll sets the dirty word to 1 and the scheduled
 * pass only resets it to 0.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.StepperView;
import it.melvaro.moonshotprod.R;

public class ImpostazioniAderentiFormBinding extends StepperBinding4 {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        // These two ids put the StepperView in slot 1 and the content FrameLayout in slot 2 of the
        // mapBindings array.
        sViewsWithIds.put(R.id.impostazioni_aderenti_form_sv, 1);
        sViewsWithIds.put(R.id.impostazioni_aderenti_form_content_fl, 2);
    }

    public ImpostazioniAderentiFormBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: the root LinearLayout at 0 plus the two views found by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ImpostazioniAderentiFormBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The FrameLayout from slot 2 is passed before the StepperView from slot 1, matching the
        // parent's parameter order.
        super(bindingComponent, view, 0, (FrameLayout) bindings[2], (StepperView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root had a binding tag to clear; the id-mapped views carry none from this
        // layout.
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
        // A pass has nothing to write, so it just marks the binding clean.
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
