/*
 * Shows the text of an AvvisoTesto item in a single TextView that is also the layout root. setItem
 * stores the item, sets dirty bit 0x1, notifies property 5 and requests a rebind, while
 * invalidateAll sets bit 0x2 instead. executeBindings takes and clears the flags under the lock;
 * if either bit is set, it reads getTesto and writes the result to the view. setVariable accepts
 * only id 5 and forwards it to setItem, so both routes share one path.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.avvisi.dettaglio.adapter.AvvisoViewHolder.AvvisoTesto;

public class AvvisoDettaglioBinding extends DettaglioAvvisoItemHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final TextView mboundView0;

    public AvvisoDettaglioBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot is enough, because the root TextView is the only mapped view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AvvisoDettaglioBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setItem(@Nullable AvvisoTesto Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORing the bit keeps any bit that invalidateAll already set, so both causes of a
            // rebind survive until the next pass.
            mDirtyFlags |= 0x1L;
        }
        // notify that the bound item changed
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the same lock that setItem uses. An item set
            // during the pass therefore raises a fresh bit and a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTesto = null;
        it.melvaro.moonshotdev.ui.avvisi.dettaglio.adapter.AvvisoViewHolder.AvvisoTesto item = mItem;

        // The mask 0x3 covers both the item bit 0x1 and the invalidate bit 0x2. For example, right
        // after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the text is written even
        // though no item has been set.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, itemTesto stays null and the view is given null text.
                if (item != null) {
                    // read item.testo
                    itemTesto = item.getTesto();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemTesto);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (5 == variableId) {
            // The cast throws ClassCastException if variable is not an AvvisoTesto; null passes
            // through and clears the item.
            setItem((AvvisoTesto) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields are bound
        return false;
    }
}
