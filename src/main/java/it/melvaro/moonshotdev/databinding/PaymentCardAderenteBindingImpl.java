/*
 * Concrete binding for the saved-card row. setItem stores a Layout in mItem and flags it, and the
 * next executeBindings pass writes the card's circuito into title and its numeroCarta into title2.
 * The delete-icon view is looked up by id and passed up as icon, while title and title2 are found
 * by binding tags. mDirtyFlags, guarded by the object's lock, carries pending work from setItem
 * and invalidateAll to the binding pass.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.aderente.CardViewHolder.Layout;
import it.melvaro.moonshotprod.R;

/**
 * Implementation binding a Layout: its title goes to title and its subtitle to the unexposed
 * title2 view.
 */
public class PaymentCardAderenteBindingImpl extends PaymentCardAderenteBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the trash-icon id is mapped, at slot 3; slots 1 and 2 are filled from the views'
    // binding tags.
    sViewsWithIds.put(R.id.impostazioni_metodi_di_pagamento_cestino_iv, 3);
  }
  // views
  @NonNull
  private final ConstraintLayout constraintRoot;

  @NonNull
  private final TextView title2;

  private long mDirtyFlags = -1L;

  public PaymentCardAderenteBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private PaymentCardAderenteBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 3 becomes the parent's icon and slot 1 its title; slot 2 stays in this class as title2.
    super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[1]);
    this.constraintRoot = (ConstraintLayout) bindings[0];
    this.constraintRoot.setTag(null);
    this.title2 = (TextView) bindings[2];
    this.title2.setTag(null);
    // The icon at slot 3, mapped by id, is the one view whose tag is not cleared here.
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Full-rebind bit. setItem ORs in the item bit 0x1, and executeBindings acts when either
        // bit is set.
        mDirtyFlags = 2;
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
  public void setItem(@Nullable Layout item) {
    this.mItem = item;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    String item_title = null;
    String item_subtitle = null;

    // Flags are copied and zeroed under the lock, so a setItem during the pass raises a new bit
    // instead of having it wiped.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    Layout item = this.mItem;
    if ((dirtyFlags & 0x3L) != 0) {


        // A null item leaves both strings null, and both TextViews are then given null.
        if (item != null) {
            // read item.numeroCarta
            item_subtitle = item.getNumeroCarta();
            // read item.circuito
            item_title = item.getCircuito();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title2, item_subtitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, item_title);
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
