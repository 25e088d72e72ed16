/*
 * Binds a delete-card dialog that has no data variables. The constructor finds the root
 * LinearLayout, two text views and two buttons, passes the four children to
 * DeleteDialogBaseBinding, and marks everything dirty so the first pass runs. Later passes only
 * clear the flag, since no values are copied into views.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class DeleteCardDialogBinding extends DeleteDialogBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout rootLayout;

  /**
   * All bits set at first, so a pending pass is reported before invalidateAll sets the value to
   * 0x1.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 receive the title, description and the two button ids in this order; slot 0 is
    // the root layout.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.description, 2);
    sViewsWithIds.put(R.id.elimina_carta_dialog_annulla_btn, 3);
    sViewsWithIds.put(R.id.elimina_carta_dialog_conferma_btn, 4);
  }

  public DeleteCardDialogBinding(DataBindingComponent bindingComponent, View root) {
    // 5 slots: root plus four id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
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
    // Any nonzero value means a pass is pending, and 0x1 is the only bit this binding uses.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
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

  private DeleteCardDialogBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass takes slot 2, slot 3, slot 4 and then slot 1, so the casts must stay in this
    // order for each base field to receive the right view.
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (Button) bindings[3],
        (Button) bindings[4], (AppCompatTextView) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
}
