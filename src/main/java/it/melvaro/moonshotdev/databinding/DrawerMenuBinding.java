/*
 * Binds the drawer menu layout, which has no data variables. The constructor maps ten view slots
 * and hands them to ContentListBinding, and the binding pass only clears its dirty bit. Slots 1 to
 * 9 are found by id through viewsWithIds, while slot 0 comes from the root.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.melvaro.moonshotprod.R;

public class DrawerMenuBinding extends ContentListBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Each entry maps a view id to its slot in the ten-entry array, and the constructor's casts must
   * match these slots; for example, slot 9 is cast to RecyclerView.
   */
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(R.id.drawer_header_container, 1);
    viewsWithIds.put(R.id.avvisiMenuItem, 2);
    viewsWithIds.put(R.id.drawer_menu_fragment_avvisi_iv, 3);
    viewsWithIds.put(R.id.drawer_menu_fragment_numero_avvisi_tv, 4);
    viewsWithIds.put(R.id.drawer_menu_fragment_avvisi_tv, 5);
    viewsWithIds.put(R.id.archivioMenuItem, 6);
    viewsWithIds.put(R.id.archivioMenuItemImage, 7);
    viewsWithIds.put(R.id.archivioMenuItemText, 8);
    viewsWithIds.put(R.id.menu_recycler_view, 9);
  }

  /**
   * Starts at -1, so the binding reports pending work until the first pass; invalidateAll narrows
   * it to the single bit 0x1.
   */
  private long mDirtyFlags = -1L;

  public DrawerMenuBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
  }

  private DrawerMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows ContentListBinding's constructor, not slot order: slot 6 goes
    // first and slot 0 is the eighth view.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[6]
        , (ImageView) bindings[7]
        , (TextView) bindings[8]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[1]
        , (ImageView) bindings[3]
        , (TextView) bindings[5]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[4]
        , (RecyclerView) bindings[9]
        );
    // Clears footerLayout's tag before setRootTag records this binding on the root.
    this.footerLayout.setTag(null);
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
