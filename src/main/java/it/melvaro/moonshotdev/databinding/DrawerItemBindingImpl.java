/*
 * Concrete binding for a drawer sub-item row. setItem stores a SubItem and flags it.
 * executeBindings later writes the item's position as the title text resource and passes its
 * sub-item id to ViewBindings.setImageResourceOrNull for the icon. A lock-guarded mDirtyFlags
 * field carries the pending state from the setters to the binding pass, and the constructor's
 * invalidateAll guarantees one full pass.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.drawer.holder.DrawerSubItemHolder.SubItem;
import it.melvaro.moonshotdev.navigation.ViewBindings;

public class DrawerItemBindingImpl extends DrawerMenuMainSubItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final RelativeLayout rootLayout;

  private long mDirtyFlags = -1L;

  public DrawerItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Root plus two views. The constructor casts slot 2 to the title TextView and slot 1 to the
    // icon ImageView, in the order the parent constructor takes them.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DrawerItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[1]);
    this.titleTv.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.iconIv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit; plain assignment drops the item bit, since a full pass
        // covers it.
        mDirtyFlags = 2;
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
  public void setItem(@Nullable SubItem item) {
    this.item = item;
    synchronized(this) {
        // 0x1 is the item bit; either bit passes the 0x3 test in executeBindings.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    int item_position = 0;
    int androidxDatabindingViewDataBindingSafeUnboxItemSubItemId = 0;

    // Reading and clearing under the lock keeps bits set concurrently for the next pass instead of
    // losing them.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    SubItem item = this.item;
    if ((dirtyFlags & 0x3L) != 0) {


        // A null item leaves both ints at 0: the title write is then skipped, and 0 is still
        // passed to setImageResourceOrNull.
        if (item != null) {
            // read item.position
            item_position = item.getPosition();
            // read item.subItemId
            androidxDatabindingViewDataBindingSafeUnboxItemSubItemId = item.getSubItemId();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The int overload of setText treats item_position as a string resource id; 0 from a null
        // item is not one, so it is skipped.
        if (item_position != 0) this.titleTv.setText(item_position);
        ViewBindings.setImageResourceOrNull(this.iconIv, androidxDatabindingViewDataBindingSafeUnboxItemSubItemId);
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
