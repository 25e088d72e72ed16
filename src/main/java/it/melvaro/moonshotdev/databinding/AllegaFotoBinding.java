/*
 * Binds the photo-attachment layout to the view fields of ListScreenBinding and has no data
 * variables. The constructor has ViewDataBinding.mapBindings collect six views into an array. It
 * passes slots 1 to 5 to the superclass and keeps slot 0, the root FrameLayout, for itself.
 * mDirtyFlags only records whether a pass is pending: invalidateAll sets it, requestRebind
 * schedules executeBindings, and executeBindings clears it because nothing is bound from data.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.melvaro.moonshotprod.R;

public class AllegaFotoBinding extends ListScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the array that mapBindings fills, so
        // bindings[2] is the view with id mainPreview. These numbers must stay in step with the
        // casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.allegaFotoContainer, 1);
        sViewsWithIds.put(R.id.mainPreview, 2);
        sViewsWithIds.put(R.id.allegaFotoPreviewThumbnails, 3);
        sViewsWithIds.put(R.id.linearLayout7, 4);
        sViewsWithIds.put(R.id.allegaFotoPreviewDelete, 5);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public AllegaFotoBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the array size: slot 0 for the root plus the five ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AllegaFotoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed by position, so their order must match the parameter order of the
        // ListScreenBinding constructor, not the slot order.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[5]
            , (RecyclerView) bindings[3]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, so hasPendingBindings stays true
        // until executeBindings runs.
        invalidateAll();
    }
    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll
     * narrows the flags to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so the pass only resets the flags, after which
            // hasPendingBindings returns false.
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
