/*
 * Holds the views of a registration-result screen whose RelativeLayout root contains a button bar,
 * a login button, and title and subtitle texts. Those four views are found by id and passed to the
 * parent. No variable is bound. invalidateAll sets bit 1 and requests a rebind, and
 * executeBindings only clears it.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class RegistrationResultBinding2 extends RegistrationResultBinding {
 @Nullable
 private static final ViewDataBinding.IncludedLayouts sIncludes = null;
 @Nullable
 private static final SparseIntArray sViewsWithIds = new SparseIntArray();
 static {
   // Id-mapped views take slots 1 to 4; slot 0 is the tagged root.
   sViewsWithIds.put(R.id.llButtonBottom, 1);
   sViewsWithIds.put(R.id.registrazione_esito_login_btn, 2);
   sViewsWithIds.put(R.id.registrazione_esito_title_tv, 3);
   sViewsWithIds.put(R.id.registrazione_esito_subtitle_tv, 4);
 }
 // views
 @NonNull
 private final android.widget.RelativeLayout mboundView0;

 public RegistrationResultBinding2(@NonNull DataBindingComponent bindingCompo, @NonNull View root) {
     // Five slots: the root plus four views found by id.
     this(bindingCompo, root, ViewDataBinding.mapBindings(bindingCompo, root, 5, sIncludes, sViewsWithIds));
 }
 private RegistrationResultBinding2(DataBindingComponent bindingCompo, View root, Object[] bindings) {
     // The subtitle (slot 4) is passed before the title (slot 3) to match the parent's parameter
     // order; the title is an AppCompatTextView.
     super(bindingCompo, root, 0
         , (android.widget.LinearLayout) bindings[1]
         , (android.widget.Button) bindings[2]
         , (android.widget.TextView) bindings[4]
         , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
         );
     this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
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
         // A single bit marks the pending pass, as nothing else is tracked.
         mDirtyFlags = 1;
     }
     requestRebind();
 }

 // dirty flag
 private  long mDirtyFlags = -1;

 /**
  * Core executePendingBindings() function for RegistrationResultBinding
  */
 @Override
 protected void executeBindings() {
     synchronized(this) {
         // The pass writes nothing; it only resets the flag that invalidateAll set.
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
