/*
 * Shows one TextItem's text in a single TextView that is also the layout root.
 * setAvailabilitySlot, or setVariable with id 5, stores the item and sets dirty bit 0x1. On the
 * next frame, executeBindings copies the item's text into slotText. mDirtyFlags is shared between
 * the setter and the binding pass and is always touched under this object's lock.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AvailabilitySlotBinding extends TimeSlotItemBinding {
 @Nullable
 private static final ViewDataBinding.IncludedLayouts sIncludes = null;
 @Nullable
 private static final SparseIntArray sViewsWithIds = null;
 // views
 @NonNull
 private final android.widget.TextView slotText;

 public AvailabilitySlotBinding(@NonNull DataBindingComponent bindingCompo, @NonNull View root) {
     // With no id map, the one slot is filled from the tagged root, so slot 0 is the root view
     // itself, cast to TextView below.
     this(bindingCompo, root, ViewDataBinding.mapBindings(bindingCompo, root, 1, sIncludes, sViewsWithIds));
 }
 private AvailabilitySlotBinding(DataBindingComponent bindingCompo, View root, Object[] bindings) {
     super(bindingCompo, root, 0
         );
     this.slotText = (android.widget.TextView) bindings[0];
     // Clears the tag that mapBindings used to find this view, so the tag is free for other code.
     this.slotText.setTag(null);
     setRootTag(root);
     // Sets bit 0x2, so the first pass writes the text even if no item is ever set.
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
 public void setAvailabilitySlot(@Nullable it.melvaro.moonshotdev.ui.prenotazione.disponibilita.adapters.TextViewHolder.TextItem AvailabilitySlot) {
 		this.mViewItem = AvailabilitySlot;
 			synchronized(this) {
 				mDirtyFlags |= 0x1L;
 			}
 			// Tells property callbacks that id 5 changed, the same id that setVariable routes
 			// here.
 			notifyPropertyChanged(5);
 			super.requestRebind();
   }

   /**
    * Core executePendingBindings() function for TimeSlotItemBinding
    */
   @Override
   protected void executeBindings() {
     long dirtyFlags = 0L;
     synchronized(this) {
       // Copying and clearing under the lock means a setter running during this pass sets a fresh
       // bit and causes another pass instead of being lost.
       dirtyFlags = mDirtyFlags;
       mDirtyFlags = 0L;
     }
    it.melvaro.moonshotdev.ui.prenotazione.disponibilita.adapters.TextViewHolder.TextItem mvmAvailabilitySlot = mViewItem;
         String mvmAvailabilitySlotText = null;

    // The 0x3 mask fires for a new item or a full rebind; with a null item the text stays null and
    // the TextView is cleared.
    if ((dirtyFlags & 0x3L) != 0) {
         if (mvmAvailabilitySlot != null) {
             // read availabilitySlot.text
             mvmAvailabilitySlotText = mvmAvailabilitySlot.getText();
         }
    }

    if ((dirtyFlags & 0x3L) != 0) {
		androidx.databinding.adapters.TextViewBindingAdapter.setText(this.slotText, mvmAvailabilitySlotText);
    }
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 5 is accepted; any other id returns false so the caller knows this layout lacks
        // that variable.
        if (5 == variableId) {
            setAvailabilitySlot((it.melvaro.moonshotdev.ui.prenotazione.disponibilita.adapters.TextViewHolder.TextItem) variable);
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
