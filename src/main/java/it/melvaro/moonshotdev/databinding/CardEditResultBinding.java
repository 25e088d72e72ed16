/*
 * Holds the views of a card-edit result layout that binds no data. The constructor maps six slots,
 * passes slots 1 to 5 to the parent in that constructor's order and keeps the ScrollView root
 * itself. invalidateAll, hasPendingBindings and executeBindings only set, test and clear a single
 * dirty bit, since no view is ever written here.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class CardEditResultBinding extends TextAndIconBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ScrollView mboundView0;

  private long mDirtyFlags = -1L;

  public CardEditResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: slot 0 holds the root ScrollView and slots 1 to 5 hold the views mapped by id in
    // the static block.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private CardEditResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent constructor, not slot order: slot 5, the home icon, precedes
    // slot 4, and slot 3 precedes slot 2.
    super(bindingComponent, root, 0,
        (AppCompatTextView) bindings[1],
        (AppCompatImageView) bindings[5],
        (LinearLayout) bindings[4],
        (AppCompatImageView) bindings[3],
        (LinearLayout) bindings[2]);
    this.mboundView0 = (ScrollView)bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
  protected void executeBindings() {
    // Clearing the bit is the whole pass, so hasPendingBindings turns false after the first
    // execution and stays false until the next invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.esito_modifica_carta_descrizione_tv, 1);
    sViewsWithIds.put(R.id.esito_modifica_carta_metodi_pagamento_ll, 2);
    sViewsWithIds.put(R.id.esito_modifica_carta_metodi_pagamento_iv, 3);
    sViewsWithIds.put(R.id.esito_modifica_carta_metodi_home_ll, 4);
    sViewsWithIds.put(R.id.esito_modifica_carta_metodi_home_iv, 5);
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
