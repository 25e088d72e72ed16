/*
 * Shows a drawer TextItem's string resource in a TextView inside a LinearLayout. setItem stores
 * the item in the superclass's mItem, sets bit 0x1 and requests a rebind, and invalidateAll sets
 * bit 0x2. executeBindings reads the text resource id whenever either bit is set and writes it to
 * titleText, or clears the text when the id is 0.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinearTextBinding2 extends DrawerMenuDividerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // The layout has no id'd views; its only bound view, the TextView, is reached through its tag.
    // mapBindings therefore receives null for the id map.
    sViewsWithIds = null;
  }

  // views
  private final LinearLayout rootLayout;

  // 0x1: item changed, 0x2: full rebind
  private long mDirtyFlags = -1L;

  public LinearTextBinding2(DataBindingComponent _bindingComponent,
      View _root) {
    // 2 slots: the root and the title TextView.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 2, sIncludes, sViewsWithIds));
  }
  private LinearTextBinding2(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    super(_bindingComponent, _root, 0
        , (TextView) bindings[1]
        );
    // The TextView was handed to DrawerMenuDividerBinding as titleText, and its tag is cleared
    // here once the view is captured.
    this.titleText.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the full-rebind bit, replacing any pending 0x1, which 0x2 already covers under the
        // 0x3 mask.
        mDirtyFlags = 0x2L;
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
  public void setItem(it.melvaro.moonshotdev.ui.drawer.holder.DrawerItemHolder.TextItem Item) {
    // The item is written outside the lock; executeBindings picks up whichever item is current
    // when it runs.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers are notified first; the title itself changes only in the scheduled
    // executeBindings.
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Defaults to 0 when the item is null, and the title text is then cleared.
    int itemTextRes = 0;
    it.melvaro.moonshotdev.ui.drawer.holder.DrawerItemHolder.TextItem item = mItem;

    // Either bit (0x1 from setItem, 0x2 from invalidateAll) leads to re-reading the resource id.
    if ((dirtyFlags & 0x3L) != 0) {
        if (item != null) {
          itemTextRes = item.getTextRes();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // TextView.setText(int) looks the id up as a string resource, and 0 is never a valid
      // resource id. It would throw Resources.NotFoundException, so 0 is sent to the null branch
      // instead.
      if (itemTextRes != 0) {
        this.titleText.setText(itemTextRes);
      } else {
        this.titleText.setText(null);
      }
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
