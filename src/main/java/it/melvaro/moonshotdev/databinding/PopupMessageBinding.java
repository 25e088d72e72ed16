/*
 * Binds a popup layout to a PopupConfig. setViewModel stores the model and sets bit 0x1, and
 * invalidateAll sets 0x2. executeBindings reads and clears the flags under the lock. If either bit
 * is set, it shows or hides the icon and the cancel button, sets their image and text resources,
 * and sets the confirm button's text. The title, description and checkbox are only mapped, not
 * bound. mapBindings puts the root in slot 0, the three bound views in slots 1 to 3 and the
 * id-only views in slots 4 to 6.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;
import it.melvaro.moonshotdev.navigation.ViewBindings;
import it.melvaro.moonshotprod.R;

public class PopupMessageBinding extends PopupMessageFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  private static final SparseIntArray sViewsWithIds;
  
  /**
   * All bits are set until the first pass, so that first executeBindings binds every view.
   */
  private long mDirtyFlags = -1L;
  
  private final LinearLayout rootLayout;
  
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.popup_message_title, 4);
    sViewsWithIds.put(R.id.popup_message_description, 5);
    sViewsWithIds.put(R.id.popup_message_chk, 6);
  }
  
  public PopupMessageBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  
  @Override
  public void setViewModel(PopupConfig viewModel) {
    // The field is written before the flag is raised, so the pass that the flag triggers reads the
    // new model.
    this.mViewModel = viewModel;
    synchronized (this) {
      this.mDirtyFlags |= 1L;
    } 
    // Notifies property listeners with this variable's id. requestRebind then schedules
    // executeBindings rather than binding immediately.
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    Integer secondaryButtonRes = null;
    Integer icon = null;
    synchronized (this) {
      // Copies and clears the flags under the lock, so a setter that runs during this pass sets
      // fresh bits that trigger the next pass.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    PopupConfig viewModel = this.mViewModel;
    int primaryButtonRes = 0;
    int secondaryVisibility = 0;
    int iconViewVisibility = 0;
    // 0x1: viewModel changed, 0x2: full rebind requested
    if ((dirtyFlags & 0x3L) != 0L) {
      // With no view model, icon and secondaryButtonRes stay null and primaryButtonRes stays 0.
      if (viewModel != null) {
        secondaryButtonRes = viewModel.getSecondaryButtonRes();
        icon = viewModel.getIconRes();
        primaryButtonRes = viewModel.getButtonRes();
      } 
      int iconMissing = 1;
      int secondaryMissing;
      if (secondaryButtonRes == null) {
        secondaryMissing = 1;
      } else {
        secondaryMissing = 0;
      } 
      if (icon != null)
        iconMissing = 0; 
      if ((dirtyFlags & 0x3L) != 0L)
        if (secondaryMissing != 0) {
          dirtyFlags |= 32L;
        } else {
          dirtyFlags |= 16L;
        }  
      if ((dirtyFlags & 0x3L) != 0L)
        if (iconMissing != 0) {
          dirtyFlags |= 8L;
        } else {
          dirtyFlags |= 4L;
        }  
      int visibility;
      // 8 is View.GONE and 0 is View.VISIBLE, so a null secondary resource removes the cancel
      // button from the layout.
      if (secondaryMissing != 0) {
        visibility = 8;
      } else {
        visibility = 0;
      } 
      secondaryVisibility = visibility;
      // The icon follows the same rule: getIconRes() returning null gives GONE (8), and any id
      // gives VISIBLE (0).
      if (iconMissing != 0) {
        visibility = 8;
      } else {
        visibility = 0;
      } 
      iconViewVisibility = visibility;
    } 
    if ((dirtyFlags & 0x3L) != 0L) {
      this.iconImage.setVisibility(iconViewVisibility);
      // Passes the icon, possibly null, to ViewBindings.bindImageResource together with the
      // visibility already set.
      ViewBindings.bindImageResource(this.iconImage, icon);
      // primaryButtonRes stays 0 with no view model, which is no resource id, so it is skipped.
      if (primaryButtonRes != 0) this.confirmButton.setText(primaryButtonRes);
      // The cancel text resource may be null here, in which case its visibility below is GONE.
      ViewBindings.setTextResource(this.cancelButton, secondaryButtonRes);
      this.cancelButton.setVisibility(secondaryVisibility);
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 alone satisfies the 0x3 mask, so a full rebind takes the same path as a new view
      // model.
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  private PopupMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CheckBox)bindings[6], (TextView)bindings[5], (ImageView)bindings[1], (Button)bindings[3], (Button)bindings[2], (TextView)bindings[4]);
    this.rootLayout = (LinearLayout)bindings[0];
    this.rootLayout.setTag(null);
    // Only the three bound views drop the binding tags that mapBindings used to find them.
    this.iconImage.setTag(null);
    this.confirmButton.setTag(null);
    this.cancelButton.setTag(null);
    setRootTag(root);
    // Runs a first bind so the icon and cancel button start out GONE when no model is set.
    invalidateAll();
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
