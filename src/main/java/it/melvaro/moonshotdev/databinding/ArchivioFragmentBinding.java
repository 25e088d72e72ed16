/*
 * Binds a layout that holds a tab layout and a view pager and has no data variables, so its
 * binding pass only clears state. The constructor maps the inflated views into three slots, hands
 * slots 1 and 2 to TabPagerBinding and keeps slot 0 as the root LinearLayout. invalidateAll and
 * executeBindings then set and clear a single dirty bit.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import it.melvaro.moonshotprod.R;

public class ArchivioFragmentBinding extends TabPagerBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps the tab layout and view pager ids to slots 1 and 2 of the array mapBindings returns,
   * which the constructor then casts.
   */
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(R.id.archivio_fragment_tab_layout, 1);
    viewsWithIds.put(R.id.archivio_fragment_view_pager, 2);
  }

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
   * narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  private final LinearLayout rootLayout;

  public ArchivioFragmentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private ArchivioFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TabLayout) bindings[1]
        , (ViewPager) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  protected void executeBindings() {
    synchronized(this) {
        // There are no expressions to evaluate; clearing the bit is what makes hasPendingBindings
        // return false afterwards.
        mDirtyFlags = 0;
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
