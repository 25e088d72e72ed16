/*
 * Binds one row to an AvvisoLayout item by writing the item's message into titleText. The
 * constructor maps three slots, passes slots 2 and 1 to HomeDashboardNewsItemBinding and keeps
 * slot 0 as container3. setItem and setVariable set dirty bit 0x1 and invalidateAll sets 0x2, and
 * executeBindings updates the text when either bit is set.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.melvaro.moonshotdev.home.avvisi.AvvisoLayout;
import it.melvaro.moonshotprod.R;

public class HomeAvvisoBinding extends HomeDashboardNewsItemBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(R.id.home_dashboard_avviso_container, 2);
  }

  /**
   * Bit 0x1 marks an item change and bit 0x2 a full rebind; the initial -1 sets every bit.
   */
  private long mDirtyFlags = -1L;

  private final LinearLayout container3;

  public HomeAvvisoBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private HomeAvvisoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[2]
        , (TextView) bindings[1]
        );
    this.titleText.setTag(null);
    this.container3 = (LinearLayout) bindings[0];
    this.container3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public void setItem(AvvisoLayout Item) {
      this.mItem = Item;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      // 5 is the generated id of the bound variable
      notifyPropertyChanged(5);
      super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Because the flags are copied and cleared under the lock, a setItem that lands after this
    // point sets a fresh bit and schedules another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String itemMessage = null;
    AvvisoLayout item = mItem;

    // Example: setItem(null) leaves the flags at 0x1, and 0x1 & 0x3 is nonzero. The null item
    // skips getMessage, so titleText is set to null.
    if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.getMessage()
                    itemMessage = item.getMessage();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemMessage);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 5 is the same id setItem passes to notifyPropertyChanged; the cast throws
        // ClassCastException if the value is not an AvvisoLayout.
        if (5 == variableId) {
            setItem((AvvisoLayout) variable);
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
