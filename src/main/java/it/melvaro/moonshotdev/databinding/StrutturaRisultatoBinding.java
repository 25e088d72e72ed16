/*
 * Binds a StrutturaAddressViewHolder.StrutturaAddressLayout item to a row of two TextViews under a
 * LinearLayout root: nomeStruttura goes into titleText and indirizzoStruttura into subtitleText.
 * The superclass receives no views, so this class keeps the root and both texts as private fields.
 * setItem, or setVariable with id 5, sets dirty bit 0x1 and invalidateAll sets 0x2, and
 * executeBindings rewrites both texts when either bit is set.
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

import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ordering.StrutturaAddressViewHolder;

public class StrutturaRisultatoBinding extends SearchStrutturaMapDetailPrestazioneHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final TextView titleText;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // No view is looked up by id, so mapBindings fills indices 1 and 2 only from the two
        // TextViews' binding tags, and the tags are cleared in the constructor.
        sViewsWithIds = null;
    }

    public StrutturaRisultatoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root 0, title 1, subtitle 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private StrutturaRisultatoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets a concurrent setItem set a new bit for the
            // next pass instead of being wiped out.
            mDirtyFlags = 0;
        }
        java.lang.String itemIndirizzoStruttura = null;
        java.lang.String itemNomeStruttura = null;
        StrutturaAddressViewHolder.StrutturaAddressLayout item = this.mItem;

        // With 0x3 as the mask, a full invalidation (0x2) re-reads the item just as setItem (0x1)
        // does. For example, flags of 0x2 right after construction with no item set leave both
        // strings null.
        if ((dirtyFlags & 0x3L) != 0) {



                // Both getters are called only for a non-null item; otherwise null goes to both
                // setText calls.
                if (item != null) {
                    // read item.indirizzoStruttura
                    itemIndirizzoStruttura = item.getIndirizzoStruttura();
                    // read item.nomeStruttura
                    itemNomeStruttura = item.getNomeStruttura();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, itemIndirizzoStruttura);
            TextViewBindingAdapter.setText(this.titleText, itemNomeStruttura);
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
            // The full-pass bit is 2L because bit 0x1 belongs to item changes.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setItem(@Nullable StrutturaAddressViewHolder.StrutturaAddressLayout Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps an outstanding 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 5 is the item variable's id; any other id returns false without storing anything.
        if (5 == variableId) {
            setItem((StrutturaAddressViewHolder.StrutturaAddressLayout) variable);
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
