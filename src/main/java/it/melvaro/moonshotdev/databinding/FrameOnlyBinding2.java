package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Frame-only binding with no expressions; the root FrameLayout is the frameContainer of the
 * superclass.
 */
public class FrameOnlyBinding2 extends FrameContainerBinding4  {

    @Nullable
    private static final ViewDataBinding.d_2 sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public FrameOnlyBinding2(@NonNull androidx.databinding.d_2 bindingComponent, @NonNull View root) {
        // Count 1 covers the root alone, since no ids are mapped.
        this(bindingComponent, root, ViewDataBinding.y(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FrameOnlyBinding2(androidx.databinding.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            );
        // The root tag is cleared once it has been collected into the bindings array.
        this.frameContainer.setTag(null);
        F(root);
        v();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void j() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean t() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void v() {
        synchronized(this) {
            // 0x1 is the single flag this binding uses.
            mDirtyFlags = 0x1L;
        }
        B();
    }
}
