/*
 * Holds the views of a ticket form whose root is a ScrollView and passes the topic spinner, the
 * text field and the send button, found by id, to the parent. No variable exists and no value is
 * bound. invalidateAll sets bit 1 and requests a rebind, and executeBindings only clears it, so
 * hasPendingBindings turns false after each pass.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class ContactTicketBinding extends SpinnerInputBinding {
 @Nullable
 private static final ViewDataBinding.IncludedLayouts sIncludes = null;
 @Nullable
 private static final SparseIntArray sViewsWithIds = new SparseIntArray();
 static {
   // Id-mapped views take slots 1 to 3; slot 0 is the tagged root ScrollView.
   sViewsWithIds.put(R.id.parla_con_noi_ticket_nuovo_argomenti_spinner, 1);
   sViewsWithIds.put(R.id.parla_con_noi_ticket_nuovo_testo, 2);
   sViewsWithIds.put(R.id.parla_con_noi_ticket_dettaglio_send_btn, 3);
 }
 // views
 @NonNull
 private final android.widget.ScrollView mboundView0;

 public ContactTicketBinding(@NonNull DataBindingComponent bindingCompo, @NonNull View root) {
     // Four slots: the root plus the three views found by id.
     this(bindingCompo, root, ViewDataBinding.mapBindings(bindingCompo, root, 4, sIncludes, sViewsWithIds));
 }
 private ContactTicketBinding(DataBindingComponent bindingCompo, View root, Object[] bindings) {
     // Arguments follow the parent's parameter order, so the button in slot 3 comes before the
     // spinner in slot 1.
     super(bindingCompo, root, 0
         , (android.widget.Button) bindings[3]
         , (melvaro.it.uilibrary.spinners.SpinnerWithIcon) bindings[1]
         , (android.widget.EditText) bindings[2]
         );
     this.mboundView0 = (android.widget.ScrollView) bindings[0];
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
         // One bit is enough because there is no variable bit to tell apart.
         mDirtyFlags = 1;
     }
     requestRebind();
 }

 // dirty flag
 private  long mDirtyFlags = -1;

 /**
  * Core executePendingBindings() function for SpinnerInputBinding
  */
 @Override
 protected void executeBindings() {
     synchronized(this) {
         // Nothing is written to any view; the pass only resets the flag that invalidateAll set.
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
