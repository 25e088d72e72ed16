/*
 * Binds a layout that holds one TextView and two LinearLayouts under a ScrollView root.
 * mapBindings collects four slots, three of them by id. The private constructor passes the three
 * views to the superclass and keeps the root. With no variables or observed fields, mDirtyFlags
 * alone is set by invalidateAll, cleared by executeBindings and reported by hasPendingBindings.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class PagamentiBinding extends SummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ScrollView scrollView;
    /**
     * All bits set means pending from the start. The constructor's invalidateAll narrows the value
     * to 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Ids fill slots 1 to 3 and the root takes slot 0, which gives the size of 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.link_faq, 1);
        sViewsWithIds.put(R.id.layout_bank, 2);
        sViewsWithIds.put(R.id.layout_pharma, 3);
    }

    public PagamentiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        // Reads and resets the flags under the shared lock so no bit set in between is lost. Since
        // no view is updated, the reset is the only effect.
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
            // Overwrites the flags instead of ORing them, so earlier bits are replaced by 0x1.
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    private PagamentiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the views in the superclass parameter order (2, 3, 1). The 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (LinearLayout) bindings[3], (TextView) bindings[1]);

        scrollView = (ScrollView) bindings[0];
        // Clears the root's lookup tag, registers this binding on the root view, and only then
        // schedules the first pass.
        scrollView.setTag(null);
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
