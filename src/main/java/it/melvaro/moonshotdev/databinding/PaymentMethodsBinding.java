/*
 * Holds the views of a payment-methods screen: an empty-state LinearLayout, a RecyclerView and an
 * add-card LinearLayout, all found by id and passed to the parent. No variable is bound and no
 * value is written. invalidateAll sets the flag to 2 and requests a rebind, and executeBindings
 * only resets it to 0.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class PaymentMethodsBinding extends ImpostazioniMetodiPagamentoBinding2 {
 @Nullable
 private static final ViewDataBinding.IncludedLayouts sIncludes = null;
 @Nullable
 private static final SparseIntArray sViewsWithIds = new SparseIntArray();
 static {
   // Id-mapped views take slots 1 to 3; slot 0 is the tagged root LinearLayout.
   sViewsWithIds.put(R.id.impostazioni_metodi_di_pagamento_nessuna_carta_ll, 1);
   sViewsWithIds.put(R.id.impostazioni_metodi_di_pagamento_carte_rv, 2);
   sViewsWithIds.put(R.id.impostazioni_metodi_di_pagamento_aggiungi_carta_ll, 3);
 }
 // views
 @NonNull
 private final android.widget.LinearLayout mboundView0;

 public PaymentMethodsBinding(@NonNull DataBindingComponent bindingCompo, @NonNull View root) {
     // Four slots: the root plus three views found by id.
     this(bindingCompo, root, ViewDataBinding.mapBindings(bindingCompo, root, 4, sIncludes, sViewsWithIds));
 }
 private PaymentMethodsBinding(DataBindingComponent bindingCompo, View root, Object[] bindings) {
     // The parent takes them in reverse slot order: add-card layout (3), RecyclerView (2), then
     // empty-state layout (1).
     super(bindingCompo, root, 0
         , (android.widget.LinearLayout) bindings[3]
         , (androidx.recyclerview.widget.RecyclerView) bindings[2]
         , (android.widget.LinearLayout) bindings[1]
         );
     this.mboundView0 = (android.widget.LinearLayout) bindings[0];
     // Clears the tag mapBindings used to find the root.
     this.mboundView0.setTag(null);
     setRootTag(root);
     invalidateAll();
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
         // Any nonzero value makes hasPendingBindings true until executeBindings runs.
         mDirtyFlags = 2;
     }
     requestRebind();
 }

 // dirty flag
 private  long mDirtyFlags = -1;

 /**
  * Core executePendingBindings() function for ImpostazioniMetodiPagamentoBinding2
  */
 @Override
 protected void executeBindings() {
     synchronized(this) {
         // Resetting the flag is the whole pass, since no view gets a value here.
         mDirtyFlags = 0L;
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
