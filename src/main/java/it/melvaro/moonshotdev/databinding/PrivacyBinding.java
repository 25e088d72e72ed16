/*
 * Binds a layout whose LinearLayout root holds a StepperView and a FrameLayout. mapBindings fills
 * three slots: the root and the two views found by id. The private constructor passes the two
 * views to the superclass and keeps the root. With no variables or observed fields, mDirtyFlags is
 * the only state: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads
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

public class PrivacyBinding extends StepperLayoutTwoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts fully set, so the binding is pending from the start. The constructor's invalidateAll
     * leaves the value at 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Ids map to slots 1 and 2 and the root takes slot 0, which gives the size of 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.impostazioni_privacy_sv, 1);
        sViewsWithIds.put(R.id.impostazioni_privacy_content_fl, 2);
    }

    public PrivacyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        // Reads and resets the flags under one lock so no concurrent bit is lost. With nothing to
        // bind, the reset is the whole effect.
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
            // Assigns 0x1 directly, so earlier bits are replaced rather than kept.
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    private PrivacyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The FrameLayout in slot 2 precedes the StepperView in slot 1 to match the superclass
        // parameters. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (StepperView) bindings[1]);

        rootLayout = (LinearLayout) bindings[0];
        // Clears the root's lookup tag, registers this binding on the root view, then schedules
        // the first pass.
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
