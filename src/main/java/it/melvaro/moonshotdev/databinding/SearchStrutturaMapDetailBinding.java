/*
 * Concrete binding for a map detail row that shows a MapDetailLayout item. setItem or setVariable
 * stores the item, marks it dirty and schedules a rebind. executeBindings then copies the name
 * into nameView and the distance into distanceView. Dirty bits are read and cleared under the
 * object's lock, and the views are updated outside it.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ordering.MapDetailViewHolder.MapDetailLayout;

public class SearchStrutturaMapDetailBinding extends SearchStrutturaMapDetailPrestazioneBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids fill slots 3 to 6. Slots 1 and 2, the distance and name views, are not listed,
        // so mapBindings finds them by their binding tags instead.
        sViewsWithIds.put(R.id.search_struttura_map_detail_prestazione_prezzo_container, 3);
        sViewsWithIds.put(R.id.search_struttura_map_detail_prestazione_prezzo, 4);
        sViewsWithIds.put(R.id.search_struttura_map_detail_prestazione_prezzo_listino, 5);
        sViewsWithIds.put(R.id.imageView4, 6);
    }
    // views
    private final ConstraintLayout rootLayout;

    public SearchStrutturaMapDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 7 slots, 0 to 6: 0 for the ConstraintLayout root, 1 and 2 for bound views,
        // 3 to 6 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SearchStrutturaMapDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots follow the superclass parameter order, not index order: image from 6, distance
        // from 2, name from 1, price from 4, price container from 3, list price from 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (melvaro.it.uilibrary.textViews.TextViewDistance) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tags from the two bound views after mapping, so the tags are not read
        // as binding markers again.
        this.distanceView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // Sets dirty to 0x2, so the first executeBindings fills the views even if setItem is never
        // called; with a null item they get null.
        invalidateAll();
    }
    // 0x1: item changed, 0x2: full rebind requested
    private long dirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock, so a setItem during the
        // update marks a new rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MapDetailLayout item = mItem;
        java.lang.Double itemDistanza = null;
        java.lang.String itemNomePrestazione = null;

        // Both bits lead to a read. For example, after setItem flags are 0x1, and 0x1 & 0x3 = 1,
        // so the item is read; after invalidateAll they are 0x2, and 0x2 & 0x3 = 2, so it is read
        // too.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item both values stay null, and the views receive null.
                if (item != null) {
                    // read item.nomePrestazione
                    itemNomePrestazione = item.getNomePrestazione();
                    // read item.distanza
                    itemDistanza = item.getDistanza();
                }
        }
        // The same mask decides whether the views are written, so the views change only when a
        // value was read.
        if ((dirtyFlags & 0x3L) != 0) {
            this.distanceView.setTextDistance(itemDistanza);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemNomePrestazione);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, so a 0x1 still set is replaced; the 0x3 mask treats
                // both bits alike, so nothing is lost.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public void setItem(MapDetailLayout Item) {
        // The item is stored before the flag is set, so a rebind that sees 0x1 reads the new item.
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 5 is the same id that setVariable routes to setItem, so observers of that variable are
        // notified.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A variable of id 5 that is not a MapDetailLayout throws ClassCastException here; any
        // other id returns false unchanged.
        if (5 == variableId) {
            setItem((MapDetailLayout) variable);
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
