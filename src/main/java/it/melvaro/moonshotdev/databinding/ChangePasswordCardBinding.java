/*
 * Binds a change-password card that has no data variables. The constructor locates the root card,
 * a text view and an image view, hands the two children to ChangePasswordBaseBinding, and marks
 * itself dirty. executeBindings then only clears that flag, because there is nothing to copy into
 * the views.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class ChangePasswordCardBinding extends ChangePasswordBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final CardView rootCard;

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the constructor's
   * invalidateAll narrows the value to 0x1.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Maps view ids to slots in the array that mapBindings returns: the text view id goes to 1 and
    // the image view id to 2, while slot 0 is the root card.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textView, 1);
    sViewsWithIds.put(R.id.impostazioni_cambia_password_modifica_iv, 2);
  }

  public ChangePasswordCardBinding(DataBindingComponent bindingComponent, View root) {
    // 3 is the slot count: the root plus the two id-mapped children.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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

  private ChangePasswordCardBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 is cast to ImageView and slot 1 to TextView, in the order the superclass constructor
    // expects.
    super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
    this.rootCard = (CardView) bindings[0];
    this.rootCard.setTag(null);
    this.setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
}
