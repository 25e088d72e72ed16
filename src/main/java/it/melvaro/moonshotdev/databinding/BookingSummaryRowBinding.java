/*
 * Fills a doctor row from a DoctorLayout. The name goes to the title, the role goes to the
 * subtitle, and the subtitle is hidden when the role is null. setPrescriptionItem marks bit 0x1
 * and requests a rebind, and executeBindings reads the item once per pass. The radio button and
 * the two price TextViews are found by id and handed to the parent, but no value is written to
 * them here. mDirtyFlags is shared between setter and pass under this object's lock, and bit 0x2
 * from invalidateAll forces the first full pass.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class BookingSummaryRowBinding extends PrescriptionSummaryDoctorRowBinding {
 @Nullable
 private static final ViewDataBinding.IncludedLayouts sIncludes = null;
 @Nullable
 private static final SparseIntArray sViewsWithIds = new SparseIntArray();
 static {
   // Id-mapped views take slots 3 to 5; slots 0 to 2 are the tagged root, title and subtitle.
   sViewsWithIds.put(R.id.prenotazione_riepilogo_scelta_medico_row_radio, 3);
   sViewsWithIds.put(R.id.prenotazione_riepilogo_scelta_medico_row_prezzo, 4);
   sViewsWithIds.put(R.id.prenotazione_riepilogo_scelta_medico_row_prezzo_listino, 5);
 }

 public BookingSummaryRowBinding(@NonNull DataBindingComponent bindingCompo, @NonNull View root) {
     // Six slots in total: three tagged views plus three found by id.
     this(bindingCompo, root, ViewDataBinding.mapBindings(bindingCompo, root, 6, sIncludes, sViewsWithIds));
 }
 private BookingSummaryRowBinding(DataBindingComponent bindingCompo, View root, Object[] bindings) {
     // The parent expects the price views before the radio button, so slots 4 and 5 are passed
     // ahead of slot 3.
     super(bindingCompo, root, 0
         , (android.widget.LinearLayout) bindings[0]
         , (android.widget.TextView) bindings[1]
         , (android.widget.TextView) bindings[2]
         , (android.widget.TextView) bindings[4]
         , (android.widget.TextView) bindings[5]
         , (android.widget.RadioButton) bindings[3]
         );
     // Only the three tagged views have tags to clear; the id-mapped ones were located by id.
     this.rootLayout.setTag(null);
     this.titleTextView.setTag(null);
     this.subtitleTextView.setTag(null);
     setRootTag(root);
     // Bit 0x2 makes the first pass hide or show the subtitle even with no item set.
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
         mDirtyFlags = 2;
     }
     requestRebind();
 }

 // dirty flag
 private  long mDirtyFlags = -1;

   @Override
 public void setPrescriptionItem(@Nullable it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.viewholder.DoctorRowHolder.DoctorLayout ViewModel) {
 		this.mPrescriptionItem = ViewModel;
 			synchronized(this) {
 				mDirtyFlags |= 0x1L;
 			}
 			// Notifies property callbacks with id 5, the id that setVariable maps to this setter.
 			notifyPropertyChanged(5);
 			super.requestRebind();
   }

   /**
    * Core executePendingBindings() function for PrescriptionSummaryDoctorRowBinding
    */
   @Override
   protected void executeBindings() {
     long dirtyFlags = 0L;
     synchronized(this) {
       // Copy and clear under the lock, so an item set during the pass leaves a fresh bit for the
       // next one.
       dirtyFlags = mDirtyFlags;
       mDirtyFlags = 0L;
     }
         String mvmName = null;
         String mvmRole = null;
         int mvmRoleNullVisibleInt0 = 0;
         boolean mvmRoleNull = false;
    it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.viewholder.DoctorRowHolder.DoctorLayout mvmPrescriptionItem = mPrescriptionItem;

    if ((dirtyFlags & 0x3L) != 0) {
         if (mvmPrescriptionItem != null) {
             // read viewModel.name
             mvmName = mvmPrescriptionItem.getName();
             // read viewModel.role
             mvmRole = mvmPrescriptionItem.getRole();
         }
         // read viewModel.role == null
         mvmRoleNull = (mvmRole) == (null);

        if((dirtyFlags & 0x3L) != 0) {

                if(mvmRoleNull) {
                        // Bit 0x8 marks a null role and 0x4 a non-null one; both are set only on
                        // the local copy, never on mDirtyFlags.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
        }

         // read viewModel.role == null ? 8 : 0 (gone without a role)
         mvmRoleNullVisibleInt0 = mvmRoleNull ? 8 : 0;
    }

    if ((dirtyFlags & 0x3L) != 0) {
		androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, mvmName);
		androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleTextView, mvmRole);
		// Visibility is written in the same pass as the text, so a row reused for a doctor with a
		// role becomes visible again.
		this.subtitleTextView.setVisibility(mvmRoleNullVisibleInt0);
    }
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 5 is accepted; other ids return false.
        if (5 == variableId) {
            setPrescriptionItem((it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.viewholder.DoctorRowHolder.DoctorLayout) variable);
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
