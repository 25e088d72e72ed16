/*
 * Concrete binding for a LinearLayout root that holds a StepperView and a FrameLayout content
 * area, found by R.id.sottoscrizione_dati_titolare_sv and
 * R.id.sottoscrizione_dati_titolare_content_fl. mapBindings fills a three-slot array (root 0,
 * stepper 1, frame 2), and the constructor passes the frame first and the stepper second to
 * StepperFrameBinding. Nothing is bound, so executeBindings only clears the flag that
 * invalidateAll sets.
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

public class SottoscrizioneDatiTitolareBinding extends StepperFrameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // The stepper goes to index 1 and the content frame to index 2; both must stay below the
        // length of 3 given to mapBindings.
        sViewsWithIds.put(R.id.sottoscrizione_dati_titolare_sv, 1);
        sViewsWithIds.put(R.id.sottoscrizione_dati_titolare_content_fl, 2);
    }

    public SottoscrizioneDatiTitolareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SottoscrizioneDatiTitolareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is reversed from the indices, with bindings[2] before bindings[1], to match
        // the superclass parameters. Swapping them would put a StepperView into a FrameLayout cast
        // and throw ClassCastException.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
                , (StepperView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks a pending pass until the first executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the pending flag is reset; no view is touched.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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
