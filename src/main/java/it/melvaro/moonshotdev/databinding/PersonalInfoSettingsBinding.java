/*
 * Fills a personal-info screen from a PersonalInfoData: nine private TextViews get its strings and
 * the parent's check box gets its delegation flag. setViewModel, or setVariable with id 5, stores
 * the data and sets bit 0x1. executeBindings then reads every field once and writes every view in
 * one pass. The cards, titles and edit icons are found by id and passed to the parent but receive
 * no value here. mDirtyFlags is shared between the setter and the pass, and is only read or
 * changed under this object's lock.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class PersonalInfoSettingsBinding extends ImpostazioniDatiTitolareBinding {
 @Nullable
 private static final ViewDataBinding.IncludedLayouts sIncludes = null;
 @Nullable
 private static final SparseIntArray sViewsWithIds = new SparseIntArray();
 static {
   // Slots 11 to 16 are found by id. Slots 1 to 10 are tagged views (nine TextViews and the check
   // box), and slot 0 is the root.
   sViewsWithIds.put(R.id.impostazioni_dati_titolare_title, 11);
   sViewsWithIds.put(R.id.impostazioni_dati_titolare_modifica_iv, 12);
   sViewsWithIds.put(R.id.impostazioni_dati_aderente_card_delega, 13);
   sViewsWithIds.put(R.id.impostazioni_dati_aderente_delega_title, 14);
   sViewsWithIds.put(R.id.impostazioni_dati_aderente_delega_modifica_iv, 15);
   sViewsWithIds.put(R.id.registrazione_delega_aderente, 16);
 }
 // views
 @NonNull
 private final android.widget.LinearLayout mboundView0;
 @NonNull
 private final android.widget.TextView mboundView1;
 @NonNull
 private final android.widget.TextView mboundView2;
 @NonNull
 private final android.widget.TextView mboundView3;
 @NonNull
 private final android.widget.TextView mboundView4;
 @NonNull
 private final android.widget.TextView mboundView5;
 @NonNull
 private final android.widget.TextView mboundView6;
 @NonNull
 private final android.widget.TextView mboundView7;
 @NonNull
 private final android.widget.TextView mboundView8;
 @NonNull
 private final android.widget.TextView mboundView9;

 public PersonalInfoSettingsBinding(@NonNull DataBindingComponent bindingCompo, @NonNull View root) {
     // 17 slots, indices 0 through 16.
     this(bindingCompo, root, ViewDataBinding.mapBindings(bindingCompo, root, 17, sIncludes, sViewsWithIds));
 }
 private PersonalInfoSettingsBinding(DataBindingComponent bindingCompo, View root, Object[] bindings) {
     // Slot 10, the check box, is the only tagged view passed to the parent; the other tagged
     // TextViews stay private to this class.
     super(bindingCompo, root, 0
         , (android.widget.CheckBox) bindings[10]
         , (androidx.cardview.widget.CardView) bindings[13]
         , (android.widget.ImageView) bindings[15]
         , (android.widget.TextView) bindings[14]
         , (android.widget.ImageView) bindings[12]
         , (android.widget.TextView) bindings[11]
         , (android.widget.TextView) bindings[16]
         );
     // checkBox is the parent field filled by the super call, so its tag can only be cleared after
     // that call.
     this.checkBox.setTag(null);
     this.mboundView0 = (android.widget.LinearLayout) bindings[0];
     this.mboundView0.setTag(null);
     // Each tagged view's tag is cleared once it is cast, because mapBindings no longer needs it.
     this.mboundView1 = (android.widget.TextView) bindings[1];
     this.mboundView1.setTag(null);
     this.mboundView2 = (android.widget.TextView) bindings[2];
     this.mboundView2.setTag(null);
     this.mboundView3 = (android.widget.TextView) bindings[3];
     this.mboundView3.setTag(null);
     this.mboundView4 = (android.widget.TextView) bindings[4];
     this.mboundView4.setTag(null);
     this.mboundView5 = (android.widget.TextView) bindings[5];
     this.mboundView5.setTag(null);
     this.mboundView6 = (android.widget.TextView) bindings[6];
     this.mboundView6.setTag(null);
     this.mboundView7 = (android.widget.TextView) bindings[7];
     this.mboundView7.setTag(null);
     this.mboundView8 = (android.widget.TextView) bindings[8];
     this.mboundView8.setTag(null);
     this.mboundView9 = (android.widget.TextView) bindings[9];
     this.mboundView9.setTag(null);
     setRootTag(root);
     // Sets bit 0x2 so that the first executeBindings writes every view, even before setViewModel is
     // called.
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
         // Bit 0x2 is the full-rebind bit; executeBindings treats it like a new view model through
         // its 0x3 mask.
         mDirtyFlags = 2;
     }
     requestRebind();
 }

 // dirty flag
 private  long mDirtyFlags = -1;

   @Override
 public void setViewModel(@Nullable it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.riepilogo.PersonalInfoFragment.PersonalInfoData Data) {
 		// The field is written outside the lock, and only the dirty bit is guarded.
 		// executeBindings reads mViewModel after it has cleared the flags.
 		this.mViewModel = Data;
 			synchronized(this) {
 				mDirtyFlags |= 0x1L;
 			}
 			// Notifies property callbacks with id 5, the id that setVariable routes to this
 			// setter.
 			notifyPropertyChanged(5);
 			super.requestRebind();
   }

   /**
    * Core executePendingBindings() function for ImpostazioniDatiTitolareBinding
    */
   @Override
   protected void executeBindings() {
     long dirtyFlags = 0L;
     synchronized(this) {
       // Flags are copied and cleared under the lock, so a setViewModel that arrives during binding
       // sets a fresh bit and schedules another pass.
       dirtyFlags = mDirtyFlags;
       mDirtyFlags = 0L;
     }
    it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.riepilogo.PersonalInfoFragment.PersonalInfoData mvmStateData = mViewModel;
         boolean mvmStateDataHolderDelegation = false;
         String mvmStateDataPostalCode = null;
         String mvmStateDataCity = null;
         String mvmStateDataProvinceName = null;
         String mvmStateDataFullName = null;
         String mvmStateDataTelephone = null;
         String mvmStateDataEmail = null;
         String mvmStateDataBirthDate = null;
         String mvmStateDataReference = null;
         String mvmStateDataAddress = null;

    // With a null view model every string stays null and the flag stays false, so all nine
    // TextViews are cleared and the box is unchecked.
    if ((dirtyFlags & 0x3L) != 0) {
         if (mvmStateData != null) {
             // Read as a primitive, so no view model leaves the default false.
             mvmStateDataHolderDelegation = mvmStateData.isHolderDelegation();
             mvmStateDataPostalCode = mvmStateData.getPostalCode();
             mvmStateDataCity = mvmStateData.getCity();
             mvmStateDataProvinceName = mvmStateData.getProvinceName();
             mvmStateDataFullName = mvmStateData.getFullName();
             mvmStateDataTelephone = mvmStateData.getTelephone();
             mvmStateDataBirthDate = mvmStateData.getBirthDate();
             mvmStateDataReference = mvmStateData.getReference();
             mvmStateDataEmail = mvmStateData.getEmail();
             mvmStateDataAddress = mvmStateData.getAddress();
         }
    }

    if ((dirtyFlags & 0x3L) != 0) {
		// The view numbering does not follow the field order. For example, view 2 shows the
		// province, view 3 the full name and view 4 the telephone; the check box is the
		// delegation to the holder.
		androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, mvmStateDataHolderDelegation);
		// TextViewBindingAdapter.setText skips the write when the text already matches, so
		// repeated passes with the same data do not reset the views.
		androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mvmStateDataPostalCode);
		androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mvmStateDataProvinceName);
		androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mvmStateDataFullName);
		androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mvmStateDataTelephone);
		androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mvmStateDataBirthDate);
		androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mvmStateDataCity);
		androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, mvmStateDataReference);
		androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, mvmStateDataEmail);
		androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, mvmStateDataAddress);
    }
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 5 is accepted; any other id returns false.
        if (5 == variableId) {
            setViewModel((it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.riepilogo.PersonalInfoFragment.PersonalInfoData) variable);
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
