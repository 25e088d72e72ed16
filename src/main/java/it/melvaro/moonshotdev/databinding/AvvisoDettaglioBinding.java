package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.avvisi.dettaglio.adapter.AvvisoViewHolder.AvvisoTesto;

/**
 * Notice detail binding that writes the item's text into the root TextView.
 */
public class AvvisoDettaglioBinding extends NoticeDetailHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.d_2 sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view ids are mapped, so the only view is the root at slot 0.
        sViewsWithIds = null;
    }
    @NonNull
    private final TextView mboundView0;

    public AvvisoDettaglioBinding(@NonNull androidx.databinding.d_2 bindingComponent, @NonNull View root) {
        // A count of 1 covers the root alone.
        this(bindingComponent, root, ViewDataBinding.y(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AvvisoDettaglioBinding(androidx.databinding.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        F(root);
        v();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setItem(@Nullable AvvisoTesto Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notify that the bound item changed
        a(5);
        super.B();
    }
    @Override
    protected void j() {
        // Flags are copied and cleared under the lock, so a change arriving during the rest of
        // this method leaves a fresh bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTesto = null;
        it.melvaro.moonshotdev.ui.avvisi.dettaglio.adapter.AvvisoViewHolder.AvvisoTesto item = mItem;

        // Mask 0x3 covers both the item bit 0x1 and the full-refresh bit 0x2 set by v().
        if ((dirtyFlags & 0x3L) != 0) {



                // When the item is null, itemTesto stays null and the view receives null text.
                if (item != null) {
                    // read item.testo
                    itemTesto = item.getTesto();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.g.c_2.b(this.mboundView0, itemTesto);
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
            // 0x2 forces a complete rebind through the 0x3 mask in j().
            mDirtyFlags = 0x2L;
        }
        B();
    }
}
