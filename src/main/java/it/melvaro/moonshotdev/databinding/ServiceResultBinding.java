/*
 * Binds a ServiziErogatiLayout item to a result row showing a facility's name, address and
 * distance. setItem stores the item and sets bit 0x1, invalidateAll sets bit 0x2, and
 * executeBindings reads three item values and writes them whenever either bit is set. The distance
 * widget and two unbound views belong to StrutturaMapDetailBinding, while the root and the two
 * text views are kept here. Flags are read and cleared under the object's lock.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;

import it.melvaro.moonshotprod.R;

public class ServiceResultBinding extends StrutturaMapDetailBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 4 and 5 to the container and the image; slots 1 to 3 are bound views and slot 0
     * is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.servizi_erogati_container, 4);
        sViewsWithIds.put(R.id.imageView4, 5);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.TextView titleTv;
    @androidx.annotation.NonNull
    private final android.widget.TextView subtitleTv;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public ServiceResultBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Uses six slots, indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ServiceResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The TextViewDistance in slot 3 goes to the superclass, together with the image from slot
        // 5 and the container from slot 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (melvaro.it.uilibrary.textViews.TextViewDistance) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.distanceText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTv = (android.widget.TextView) bindings[1];
        this.titleTv.setTag(null);
        this.subtitleTv = (android.widget.TextView) bindings[2];
        this.subtitleTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 mask, so it forces a full rebind even with no new
                // item.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setItem(@androidx.annotation.Nullable it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ordering.ServiziErogatiViewHolder.ServiziErogatiLayout Item) {
        // A null item is accepted. The three views then receive null.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property id 5, and then schedules the rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setItem arriving during the pass
        // schedules another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemIndirizzoStruttura = null;
        // Kept as a boxed Double, so a null item passes null on to the widget instead of 0.0.
        java.lang.Double itemDistanza = null;
        java.lang.String itemNomeStruttura = null;
        it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ordering.ServiziErogatiViewHolder.ServiziErogatiLayout item = mItem;

        // Either bit 0x1 or bit 0x2 causes all three values to be read again.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.indirizzoStruttura
                    itemIndirizzoStruttura = item.getIndirizzoStruttura();
                    // read item.distanza
                    itemDistanza = item.getDistanza();
                    // read item.nomeStruttura
                    itemNomeStruttura = item.getNomeStruttura();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The distance is set through the widget's own setTextDistance rather than the text
            // adapter. The title receives the facility name and the subtitle its address.
            this.distanceText.setTextDistance(itemDistanza);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, itemNomeStruttura);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleTv, itemIndirizzoStruttura);
        }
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
