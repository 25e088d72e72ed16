package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Prefix item binding whose root view is itself the prefix TextView.
 */
public class TextOnlyBinding2 extends PrefissoTelefonicoItemBinding  {

    @Nullable
    private static final ViewDataBinding.d_2 sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    /**
     * Count 1 covers the root alone, since no ids are mapped.
     */
    public TextOnlyBinding2(@NonNull androidx.databinding.d_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.y(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TextOnlyBinding2(androidx.databinding.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        // The tag is cleared on prefix because it is the root at slot 0.
        this.prefix.setTag(null);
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
            // Bit 0x1 is the only flag this layout uses.
            mDirtyFlags = 0x1L;
        }
        B();
    }
}
