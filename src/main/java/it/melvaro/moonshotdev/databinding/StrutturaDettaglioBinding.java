/*
 * Binds a DistanceAddress item into a header whose LinearLayout root holds a title TextView, a
 * TextViewAddress and a container with id R.id.struttura_detail_distance_address_container.
 * setItem, or setVariable with id 5, stores the item, sets dirty bit 0x1 and schedules a rebind,
 * while invalidateAll sets bit 0x2. executeBindings then copies the item's address into the
 * TextViewAddress when either bit is set, and puts the right-hand arrow drawable on the title only
 * when bit 0x2 is set.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.melvaro.moonshotdev.navigation.ViewBindings;
import it.melvaro.moonshotdev.ui.struttura.dettaglio.appbar.DistanceAddress;
import it.melvaro.moonshotprod.R;

import melvaro.it.uilibrary.textViews.TextViewAddress;

public class StrutturaDettaglioBinding extends StrutturaDetailAppBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextViewAddress address;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Only index 3 is looked up by id. The title at 1 and the address at 2 are filled by
        // mapBindings from the views' binding tags, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.struttura_detail_distance_address_container, 3);
    }

    public StrutturaDettaglioBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, title 1, address 2, container 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private StrutturaDettaglioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (LinearLayout) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The address view is kept here, not in the superclass, because this class is the one that
        // writes its text.
        this.address = (TextViewAddress) bindings[2];
        this.address.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a setItem that arrives
            // during this pass sets a fresh bit and triggers its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemAddress = null;
        DistanceAddress item = this.mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves itemAddress null, and that null is still passed to setText.
                if (item != null) {
                    // read item.address
                    itemAddress = item.getAddress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.address, itemAddress);
        }
        // Only invalidateAll sets bit 0x2, so the drawable is applied on a full invalidation and
        // skipped on a plain setItem. After construction plus setItem the flags are 0x3 and both
        // steps run; a later setItem gives 0x1, and only the address text is rewritten.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewBindings.setCompoundDrawableRight(this.titleView, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.titleView.getContext(), R.drawable.icn_little_arrow_green_right));
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full pass; bit 0x1 is reserved for item changes.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setItem(@Nullable DistanceAddress Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 5 is the variable id that this binding maps to the item; any other id returns false and
        // is left unset.
        if (5 == variableId) {
            setItem((DistanceAddress) variable);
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
