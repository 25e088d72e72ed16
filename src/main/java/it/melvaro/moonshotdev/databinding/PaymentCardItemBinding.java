/*
 * Binds a payment-card list item and shows an image resource taken from a
 * CartaCreditoViewHolder.CartaCreditoLayout. setItem, or setVariable with id 5, stores the item in
 * mItem, sets dirty bit 0x1 and schedules a rebind; invalidateAll sets bit 0x2 instead. When
 * either bit is set, executeBindings reads getImageResId and hands it to
 * ViewBindings.bindImageResource for the card icon in slot 1. The other three child views are held
 * by CreditCardItemBinding.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.cartaitem.CartaCreditoViewHolder;
import it.melvaro.moonshotdev.navigation.ViewBindings;
import it.melvaro.moonshotprod.R;

public class PaymentCardItemBinding extends CreditCardItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1, the card icon, has no id entry here; the constructor still reads it from
        // bindings[1], while slots 2 to 4 come from these ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.metodi_di_pagamento_carta_credito_item_tipo_e_numero_tv, 2);
        sViewsWithIds.put(R.id.metodi_di_pagamento_carta_credito_item_data_scadenza_tv, 3);
        sViewsWithIds.put(R.id.metodi_di_pagamento_carta_credito_item_delete_iv, 4);
    }

    // views
    @NonNull
    private final LinearLayout mRoot;
    /**
     * Kept in this class because executeBindings writes the image resource to it; the other views
     * are passed to the superclass.
     */
    @NonNull
    private final AppCompatImageView mCardIcon;

    public PaymentCardItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PaymentCardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((AppCompatTextView) bindings[3]), ((AppCompatImageView) bindings[4]), ((AppCompatTextView) bindings[2]));
        // initialize view
        this.mRoot = ((LinearLayout) bindings[0]);
        this.mRoot.setTag(null);
        this.mCardIcon = ((AppCompatImageView) bindings[1]);
        this.mCardIcon.setTag(null);
        // set root
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setItem arriving during the
            // pass sets a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Stays 0 when item is null, so bindImageResource then receives 0.
        int imageResId = 0;
        CartaCreditoViewHolder.CartaCreditoLayout item = this.mItem;

        // The mask 0x3 covers both sources. After setItem the flags hold 0x1 and 0x1 & 0x3 = 1;
        // after invalidateAll they hold 0x2 and 0x2 & 0x3 = 2. Either result is nonzero, so the
        // image is re-read and bound.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.imageResId

                imageResId = item.getImageResId();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindings.bindImageResource(this.mCardIcon, imageResId);
        }
    }
    @Override
    public void setItem(@Nullable CartaCreditoViewHolder.CartaCreditoLayout item) {
        // The item is stored before the dirty bit is set, so the pass scheduled below reads this
        // item.
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners that property 5 changed, the same id that setVariable
        // accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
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
        // Any other id is refused with false; a value of another type under id 5 throws
        // ClassCastException in the cast.
        if (5 == variableId) {
            setItem((CartaCreditoViewHolder.CartaCreditoLayout) variable);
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
