/*
 * Concrete binding for a layout that is a single TextView, stored as the inherited prefix field.
 * No variables are bound. invalidateAll sets 0x1 and requests a rebind, executeBindings only
 * clears the flag, and setVariable rejects every id.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TextOnlyBinding2 extends PrefissoTelefonicoItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public TextOnlyBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot holds the root TextView, and no view ids need mapping.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TextOnlyBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root TextView goes to the superclass as prefix, so this class keeps no view field of
        // its own.
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        this.prefix.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1 and schedules a pass, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }
    /**
     * Every bit is set at first, so the binding reads as pending before invalidateAll narrows the
     * flags.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
