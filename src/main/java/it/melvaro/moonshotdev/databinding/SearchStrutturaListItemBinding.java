/*
 * Binds one row of a facility search result to a StrutturaItemLayout item, writing its name,
 * distance and address into three views. The three expression-bound views take slots 1 to 3 of a
 * fifteen-slot array, and the static map places the other views at slots 4 to 14. setItem and
 * setVariable set a flag bit and request a rebind; executeBindings then snapshots and clears the
 * flags under the lock and writes the texts only when bit 0x1 (item) or 0x2 (full invalidation) is
 * set.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.melvaro.moonshotprod.R;

import melvaro.it.uilibrary.textViews.TextViewAddress;
import melvaro.it.uilibrary.textViews.TextViewDistance;

public class SearchStrutturaListItemBinding extends StrutturaResultsItemBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids only for views without binding expressions, so they start at slot 4: slots 1 to 3 are
     * the bound title, distance and address views, found by the library through their tags.
     */
    private static final SparseIntArray viewsWithIds;
    
    /**
     * Starts as all bits set, so the first executeBindings sees (-1 & 0x3) = 3 and binds whatever
     * item is present.
     */
    private long dirtyFlags = -1L;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.search_struttura_list_item_prezzo_riservato_tv, 4);
        viewsWithIds.put(R.id.search_struttura_list_item_prestazione_prezzo, 5);
        viewsWithIds.put(R.id.search_struttura_list_item_prestazione_prezzo_listino, 6);
        viewsWithIds.put(R.id.search_struttura_list_item_prestazione_prezzo_listino_label, 7);
        viewsWithIds.put(R.id.search_struttura_list_item_separator, 8);
        viewsWithIds.put(R.id.search_struttuar_lst_item_distanza_indirizzo_container, 9);
        viewsWithIds.put(R.id.frame_layout, 10);
        viewsWithIds.put(R.id.search_struttura_list_item_servizi_erogati_container, 11);
        viewsWithIds.put(R.id.view_gradient, 12);
        viewsWithIds.put(R.id.view_background, 13);
        viewsWithIds.put(R.id.imageView4, 14);
    }
    
    public SearchStrutturaListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots: root at 0, the three bound views at 1 to 3, and the eleven mapped ids at
        // 4 to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock so a setItem during binding sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        } 
        
        it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ordering.StrutturaItemViewHolder.StrutturaItemLayout item = mItem;
        Double distance = null;
        it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ordering.StrutturaItemViewHolder.StrutturaItemLayout itemRef = null;
        String title = null;
        String address = null;

        // bit 0x1 is the item, bit 0x2 a full invalidation
        if ((dirtyFlags & 0x3L) != 0L) {

                // With a null item, title, distance and address stay null and null is passed to
                // all three views below.
                if (item != null) {
                    // read item.distance
                        distance = item.getDistanza();
                    // read item.title
                        itemRef = item;
                        title = itemRef.getNomeStruttura();
                    // read item.address
                        address = itemRef.getIndirizzo();
                }
        }
        // Example: after setItem the copied flags are 0x1, and 0x1 & 0x3 = 1, so the views are
        // updated; with flags 0 nothing is written.
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleTv, title);
            this.distanceTv.setTextDistance(distance);
            TextViewBindingAdapter.setText(this.addressTv, address);
        }
    }
    
    @Override
    public void setItem(final it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ordering.StrutturaItemViewHolder.StrutturaItemLayout Item) {
        // The field is written before the flag, so the next executeBindings reads the new item.
        this.mItem = Item;
        
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Reports a change to property id 5, the same id setVariable accepts for the item.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) 
                return true;
            return false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x2; that bit alone is enough to make executeBindings
            // rewrite all three views.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    private SearchStrutturaListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 (CardView) is the root; slots 1 to 3 go to the title, distance and address views
        // that executeBindings writes.
        super(bindingComponent, root ,  0
            , (FrameLayout) bindings[10], (ImageView) bindings[14], (CardView) bindings[0], (LinearLayout) bindings[9], (TextView) bindings[1], (TextViewDistance) bindings[2], (TextViewAddress) bindings[3], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[4], (View) bindings[8], (LinearLayout) bindings[11], (View) bindings[13], (View) bindings[12]);
        
        // Clears the binding tags the layout placed on the root and the three bound views.
        this.cardView.setTag(null);
        this.titleTv.setTag(null);
        this.distanceTv.setTag(null);
        this.addressTv.setTag(null);
        
        setRootTag(root);
        // Marks everything dirty so the first pass writes the views even before an item is set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 5 is accepted; the cast throws ClassCastException if the value is not a
        // StrutturaItemLayout.
        if (5 == variableId) {
            setItem((it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ordering.StrutturaItemViewHolder.StrutturaItemLayout) variable);
            return true;
        }
        // Any other id is reported as unknown with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields are bound
        return false;
    }
}
