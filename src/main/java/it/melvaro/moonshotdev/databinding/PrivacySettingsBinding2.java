/*
 * Holds the views of a privacy-consent screen whose LinearLayout root contains a ScrollView, a
 * title TextView, two JustifiedTextViews, four RadioGroups and a save button. Each RadioGroup is
 * followed in the id map by two RadioButtons. All seventeen views are found by id and passed to
 * the parent. executeBindings writes no view and only clears the flag, so the bindings hold view
 * references rather than bound values. invalidateAll sets the flag to 2 and requests a rebind.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class PrivacySettingsBinding2 extends ImpostazioniPrivacyBinding {
 @Nullable
 private static final ViewDataBinding.IncludedLayouts sIncludes = null;
 @Nullable
 private static final SparseIntArray sViewsWithIds = new SparseIntArray();
 static {
   // Every child view is id-mapped into slots 1 to 17; only slot 0, the root, is found by tag.
   sViewsWithIds.put(R.id.scrollView, 1);
   sViewsWithIds.put(R.id.textView, 2);
   sViewsWithIds.put(R.id.impostazioni_privacy_informativa_jtv, 3);
   // Each RadioGroup takes one slot and its two RadioButtons the next two: groups at 4, 7, 10 and
   // 14, with buttons after each.
   sViewsWithIds.put(R.id.impostazioni_privacy_informativa_rg, 4);
   sViewsWithIds.put(R.id.impostazioni_privacy_informativa_accepted_rb, 5);
   sViewsWithIds.put(R.id.impostazioni_privacy_informativa_rejected_rb, 6);
   sViewsWithIds.put(R.id.impostazioni_privacy_fini_commerciali_rg, 7);
   sViewsWithIds.put(R.id.impostazioni_privacy_fini_commerciali_accepted_rb, 8);
   sViewsWithIds.put(R.id.impostazioni_privacy_fini_commerciali_rejected_rb, 9);
   sViewsWithIds.put(R.id.impostazioni_privacy_fini_commerciali_a_terzi_rg, 10);
   sViewsWithIds.put(R.id.impostazioni_privacy_fini_commerciali_a_terzi_accepted_rb, 11);
   sViewsWithIds.put(R.id.impostazioni_privacy_fini_commerciali_a_terzi_rejected_rb, 12);
   sViewsWithIds.put(R.id.impostazioni_iniziative_commerciali_jtv, 13);
   sViewsWithIds.put(R.id.impostazioni_iniziative_commerciali_rg, 14);
   sViewsWithIds.put(R.id.impostazioni_iniziative_commerciali_accepted_rb, 15);
   sViewsWithIds.put(R.id.impostazioni_iniziative_commerciali_rejected_rb, 16);
   sViewsWithIds.put(R.id.impostazioni_privacy_salva_btn, 17);
 }
 // views
 @NonNull
 private final android.widget.LinearLayout mboundView0;

 public PrivacySettingsBinding2(@NonNull DataBindingComponent bindingCompo, @NonNull View root) {
     // 18 slots, indices 0 through 17.
     this(bindingCompo, root, ViewDataBinding.mapBindings(bindingCompo, root, 18, sIncludes, sViewsWithIds));
 }
 private PrivacySettingsBinding2(DataBindingComponent bindingCompo, View root, Object[] bindings) {
     // The parent's parameters start with the last group (slots 13 to 16) and end with the save
     // button, scroll view and title, so argument order does not follow slot order.
     super(bindingCompo, root, 0
         , (android.widget.RadioButton) bindings[15]
         , (com.uncopt.android.widget.text.justify.JustifiedTextView) bindings[13]
         , (android.widget.RadioButton) bindings[16]
         , (android.widget.RadioGroup) bindings[14]
         , (android.widget.RadioButton) bindings[11]
         , (android.widget.RadioButton) bindings[12]
         , (android.widget.RadioGroup) bindings[10]
         , (android.widget.RadioButton) bindings[8]
         , (android.widget.RadioButton) bindings[9]
         , (android.widget.RadioGroup) bindings[7]
         , (android.widget.RadioButton) bindings[5]
         , (com.uncopt.android.widget.text.justify.JustifiedTextView) bindings[3]
         , (android.widget.RadioButton) bindings[6]
         , (android.widget.RadioGroup) bindings[4]
         , (android.widget.Button) bindings[17]
         , (android.widget.ScrollView) bindings[1]
         , (android.widget.TextView) bindings[2]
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
         // Any nonzero value keeps hasPendingBindings true until the next pass.
         mDirtyFlags = 2;
     }
     requestRebind();
 }

 // dirty flag
 private  long mDirtyFlags = -1;

   @Override
   public void setViewModel(@Nullable it.melvaro.moonshotdev.ui.impostazioni.privacy.PrivacyViewModel.ConsentState ViewModel) {
 		this.mViewModel = ViewModel;
   }

   /**
    * Core executePendingBindings() function for ImpostazioniPrivacyBinding
    */
   @Override
   protected void executeBindings() {
     synchronized(this) {
       // Resetting the flag is the whole pass; no view receives a value here.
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
