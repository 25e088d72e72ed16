/*
 * Binds one ServiceItem into a row of three text labels inside a LinearLayout. Setting the item,
 * directly or through setVariable with id 5, stores it, raises bit 0x1 in dirtyFlags and requests
 * a rebind; invalidateAll raises bit 0x2 instead. executeBindings later takes and clears the flags
 * under the lock, reads the item's three texts and writes them to the labels. Every read and write
 * of the flags is synchronized on the binding.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.melvaro.moonshotdev.ui.widgets.prenotazioneSummary.viewholder.ServiceViewHolder;

public class CartRowBindingImpl extends CartRowBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    static {
        viewIds = null;
    }
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1L;
    public CartRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Collects the 4 views of the layout into an array: index 0 is the root and indexes 1 to 3
        // are the labels passed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private CartRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // The 0 is the count of observable local fields; none are tracked, matching onFieldChange,
        // which always returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1], (TextView) bindings[3]
            , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameLabel.setTag(null);
        this.quantityLabel.setTag(null);
        this.priceLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // marks every binding as dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // true while some binding is still dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    // copies the item's texts into the labels
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are cleared before the labels are written, so a setItem arriving during the
            // update raises a new flag and needs another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        java.lang.String itemNomePrestazione = null;
        java.lang.String itemPrezzoDiListinoLabel = null;
        ServiceViewHolder.ServiceItem item = mCartItem;
        java.lang.String itemFormatPrezzo = null;

        // Either bit 0x1 (item set) or bit 0x2 (full invalidation) forces a refresh; with a null
        // item the three texts stay null and the labels are given null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.nomePrestazione
                    itemNomePrestazione = item.getNomePrestazione();
                    // read item.prezzoDiListinoLabel
                    itemPrezzoDiListinoLabel = item.getPrezzoDiListinoLabel();
                    // read item.formatPrezzo()
                    itemFormatPrezzo = item.formatPrezzo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nameLabel, itemNomePrestazione);
            TextViewBindingAdapter.setText(this.quantityLabel, itemPrezzoDiListinoLabel);
            TextViewBindingAdapter.setText(this.priceLabel, itemFormatPrezzo);
        }
    }
    @Override
    public void setItem(ServiceViewHolder.ServiceItem Item) {
        this.mCartItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 5 is the same id that setVariable accepts for the item.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A value of another type fails the cast with ClassCastException; unknown ids are reported
        // by returning false.
        if (5 == variableId) {
            setItem((ServiceViewHolder.ServiceItem) variable);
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
