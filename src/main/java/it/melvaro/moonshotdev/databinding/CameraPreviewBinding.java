/*
 * Binds a layout with a RelativeLayout root that holds a FrameLayout, a CameraView and a
 * ProgressBar, none of which receive data. The public constructor has mapBindings collect the
 * views into a four-slot array. The private constructor hands slots 1 to 3 to the parent's
 * constructor, keeps slot 0 as the root and starts a bind cycle. That cycle only resets the dirty
 * flag.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class CameraPreviewBinding extends CameraBinding2  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Pairs each layout id with its slot in the array mapBindings fills. Slot 0 is kept for the
     * root, so the count passed to mapBindings must stay one more than the highest slot, here 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.previewStack, 1);
        sViewsWithIds.put(R.id.camera_view, 2);
        sViewsWithIds.put(R.id.cam_progress_bar, 3);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    // state
    private long pendingFlags = -1;

    public CameraPreviewBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CameraPreviewBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                 View root,
                                 Object[] bindings) {
        super(bindingComponent, root, 0
        // views
            , (android.widget.ProgressBar) bindings[3]
            , (com.otaliastudios.cameraview.CameraView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag so setRootTag can then record this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true. requestRebind schedules
                // executeBindings, which has nothing to set and only resets the flag to 0.
                pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // this layout has no variables
        return false;
    }

    /**
     * Returns false for every id because no observable is registered, so only invalidateAll starts
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields are bound
        return false;
    }
}
