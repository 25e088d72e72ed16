/*
 * Shows a YearItem's year string in a TextView inside a RelativeLayout, for a year picker row.
 * setItem, and setVariable when given variable id 5, store the item in the superclass's mItem, set
 * bit 0x1 and request a rebind. invalidateAll sets bit 0x2. executeBindings rewrites yearText
 * whenever either bit is set, and clears it when the item is null.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RelativeTextBinding extends ComponentsUiYearPickerItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // No views have ids; the one bound TextView is found through its tag, so no id map is passed.
    sViewsWithIds = null;
  }

  // views
  private final RelativeLayout rootLayout;

  // 0x1: item changed, 0x2: full rebind
  private long mDirtyFlags = -1L;

  public RelativeTextBinding(DataBindingComponent _bindingComponent,
      View _root) {
    // 2 slots: the root and the year TextView.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 2, sIncludes, sViewsWithIds));
  }
  private RelativeTextBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    super(_bindingComponent, _root, 0
        , (TextView) bindings[1]
        );
    // yearText is the field that ComponentsUiYearPickerItemBinding set from slot 1; its tag is
    // cleared after capture.
    this.yearText.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 replaces the flags; it alone already passes the 0x3 mask, so a dropped 0x1 changes
        // nothing.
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
  public void setItem(it.melvaro.moonshotdev.components.ui.yearpicker.YearViewHolder.YearItem Item) {
    // Stored outside the lock; the scheduled pass reads mItem and uses the latest item.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // The same id 5 that setVariable accepts is announced here as the changed property.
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
    java.lang.String itemYear = null;
    it.melvaro.moonshotdev.components.ui.yearpicker.YearViewHolder.YearItem item = mItem;

    // For example, after setItem the flags are 0x1, and 0x1 & 0x3 = 1, so the year is read. A null
    // item leaves itemYear null and the text is cleared.
    if ((dirtyFlags & 0x3L) != 0) {
        if (item != null) {
          itemYear = item.getYear();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // setText goes through TextViewBindingAdapter rather than being called on the TextView
      // directly.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yearText, itemYear);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 5 is the generated BR id for item, the only variable of this layout
        if (variableId == 5) {
            // A variable that is not a YearItem makes this cast throw ClassCastException instead
            // of returning false.
            setItem((it.melvaro.moonshotdev.components.ui.yearpicker.YearViewHolder.YearItem) variable);
            return true;
        }
        // Any other id is reported as not handled, and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields are bound
        return false;
    }
}
