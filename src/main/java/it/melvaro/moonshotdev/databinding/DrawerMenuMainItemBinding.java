/*
 * Fills one drawer link entry from a LinkItem. setViewModel stores the item and sets dirty bit 1.
 * executeBindings copies and clears the flags under the lock and, when the bit was set, writes the
 * title, icon, badge and row visibility. Of the five tagged views, the root row, icon and divider
 * go to DrawerMenuItemBinding, and this class keeps the title and badge text views.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.melvaro.moonshotdev.ui.drawer.holder.DrawerLinkHolder;

/**
 * Concrete binding of the drawer link entry; its views are found by their binding tags. Binding writes
 * the values of the variable into the views.
 */
public class DrawerMenuMainItemBinding extends DrawerMenuItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final TextView title;
  private final TextView badge;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public DrawerMenuMainItemBinding(DataBindingComponent bindingComponent, View root) {
    // Five entries: 0 is the root row, 1 the icon, 2 the divider, 3 the title and 4 the badge, all
    // cast by index in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  public void setViewModel(DrawerLinkHolder.LinkItem viewModel) {
    // mViewModel lives in the base class; it is stored before the bit is set, so the scheduled
    // pass reads the new value.
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DrawerLinkHolder.LinkItem viewModel = this.mViewModel;
    // These are the values used when the view model is null: no title change, icon id 0, no badge
    // and a hidden row.
    int viewModelTitleRes = 0;
    int viewModelIconRes = 0;
    Integer viewModelBadge = null;
    boolean viewModelVisible = false;
    if ((dirtyFlags & 0x1L) != 0) {
      if (viewModel != null) {
        viewModelTitleRes = viewModel.getTitleRes();
        viewModelIconRes = viewModel.getIconRes();
        viewModelBadge = viewModel.getBadge();
        viewModelVisible = viewModel.isVisible();
      }
      // A title id of 0 skips setText and keeps the current text.
      if (viewModelTitleRes != 0) this.title.setText(viewModelTitleRes);
      this.iconImage.setImageResource(viewModelIconRes);
      // A badge of 3 shows "3", and a null badge empties the text.
      TextViewBindingAdapter.setText(this.badge, viewModelBadge != null ? String.valueOf(viewModelBadge) : null);
      // Without a badge, the badge view is set to GONE, so it takes no space.
      this.badge.setVisibility(viewModelBadge != null ? View.VISIBLE : View.GONE);
      // A null view model leaves visible false, so the whole row is gone.
      this.rootLayout.setVisibility(viewModelVisible ? View.VISIBLE : View.GONE);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // the variables are only set through their setters
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // no observable fields are bound
    return false;
  }

  private DrawerMenuMainItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (RelativeLayout) bindings[0],
        (ImageView) bindings[1],
        (View) bindings[2]);
    this.title = (TextView) bindings[3];
    this.title.setTag(null);
    this.badge = (TextView) bindings[4];
    this.badge.setTag(null);
    this.setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
}
