/*
 * Binds a LinearLayout holding a plain View and a TextView to the fields of CalendarLegendBinding,
 * with no data variables. mapBindings fills a three-slot array (0 the root, 1 the View, 2 the
 * TextView), which the private constructor casts and passes up. The dirty-flag methods then only
 * track whether a scheduled rebind has yet cleared mDirtyFlags.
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

public class CalendarLegendBinding2 extends CalendarLegendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 and 2 index the three-element array requested by the public constructor; slot 0
        // is always the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.prenotazioni_calendario_legend_item_circle, 1);
        sViewsWithIds.put(R.id.prenotazioni_calendario_legend_item_fullname, 2);
    }

    // views
    @NonNull
    private final LinearLayout mRoot;

    public CalendarLegendBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CalendarLegendBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero because no observable field is tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0, ((View) bindings[1]), ((TextView) bindings[2]));
        // initialize view
        this.mRoot = ((LinearLayout) bindings[0]);
        this.mRoot.setTag(null);
        // set root
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 and schedules a rebind; executeBindings later just sets it
        // back to 0.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * True from construction until the scheduled executeBindings pass has reset the flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
