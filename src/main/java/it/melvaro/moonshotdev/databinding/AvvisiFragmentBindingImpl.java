/*
 * Builds the view bindings for the layout behind AvvisiBinding, which has no variables or
 * observable fields. The public constructor scans the inflated tree once with mapBindings and
 * passes the resulting array to the private constructor, which casts three slots into the base
 * class fields and tags the root. The three dirty-flag methods share mDirtyFlags under the
 * object's lock, and because nothing is bound, executeBindings only clears that flag.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import it.melvaro.moonshotprod.R;

public class AvvisiFragmentBindingImpl extends AvvisiBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true from construction until
     * the first executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    // view ids mapped to their index in the bindings array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each id maps to the array slot the private constructor casts. Slot 0 is not keyed here;
        // the constructor reads it as the root LinearLayout.
        sparseIntArray.put(R.id.avvisi_fragment_numero_avvisi_tv, 1);
        sViewsWithIds.put(R.id.swiperefresh, 2);
        sViewsWithIds.put(R.id.avvisi_fragment_avvisi_rv, 3);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public AvvisiFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 4 sizes the bindings array: the root in slot 0 plus the three ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AvvisiFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: slot 3 is the list, 1 the count text and 2 the
        // refresh layout.
        super(bindingComponent, root, 0, (RecyclerView) bindings[3], (TextView) bindings[1], (SwipeRefreshLayout) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Leaves the binding dirty and schedules a rebind, so executeBindings runs once before the
        // flag reads 0.
        this.invalidateAll();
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
