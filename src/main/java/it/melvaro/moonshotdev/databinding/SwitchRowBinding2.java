/*
 * Binds a row made of a Switch and a label TextView inside a RelativeLayout root, and reads the
 * LayoutState listener inherited from SwitchWithLabelBinding. invalidateAll sets bit 0x2 and
 * requests a rebind. executeBindings takes a snapshot of the bits and clears them; when 0x1 or 0x2
 * is set and no listener is present, it resets the switch to unchecked and the label to null text.
 * setVariable accepts no id, so mListener is set only by code that can reach the protected field.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.components.ui.drawer.LayoutState;

public class SwitchRowBinding2 extends SwitchWithLabelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final RelativeLayout rootLayout;

    public SwitchRowBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root 0, label 1, switch 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SwitchRowBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the switch first and then the label, which is the reverse of their
        // slot order.
        super(bindingComponent, root, 0
            , (Switch) bindings[2]
            , (TextView) bindings[1]
            );
        this.switchView.setTag(null);
        this.label.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so a new invalidateAll during the
            // pass sets a fresh bit and schedules another pass.
            mDirtyFlags = 0;
        }
        LayoutState listener = mListener;

        // The mask covers bits 0x1 and 0x2. After construction the flags are 0x2, and 0x2 & 0x3 =
        // 2, so the first pass takes this branch.
        if ((dirtyFlags & 0x3L) != 0) {



                if (listener != null) {
                    // binding with a listener set always ends in a NullPointerException
                    listener.isEnabled();
                    throw null;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchView, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, null);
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
            // After construction the flags become 0x2, which falls inside the 0x3 mask, so the
            // first pass resets both views.
            mDirtyFlags = 0x2L;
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
