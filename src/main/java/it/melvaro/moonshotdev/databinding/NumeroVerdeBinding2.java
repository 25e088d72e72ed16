/*
 * Attaches a ScrollView root, a LinearLayout and a TextView to LinearTextBinding for a layout with
 * no bound data. The constructor maps three slots: the root at 0 and the two id-listed views at 1
 * and 2. The dirty-flag methods only record whether the single initial pass has run.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class NumeroVerdeBinding2 extends LinearTextBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These slot numbers must match the constructor's casts: the LinearLayout at 1 and the
    // TextView at 2.
    sViewsWithIds.put(R.id.numero_verde_fragment_prenotazioni_numero_estero_ll, 1);
    sViewsWithIds.put(R.id.numero_verde_fragment_prenotazioni_numero_estero_tv, 2);
  }

  private final ScrollView rootLayout;

  private long mDirtyFlags = -1L;

  public NumeroVerdeBinding2(DataBindingComponent bindingComponent, View root) {
    // Three slots: the root plus the two ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private NumeroVerdeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1], (android.widget.TextView) bindings[2]);
    this.rootLayout = (ScrollView) bindings[0];
    // Only the root's binding tag is cleared; the two children are found by id, not by tag.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {

    synchronized(this) {
        // Bit 0x1 is the only flag, and it replaces the initial -1.
        mDirtyFlags = 1;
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
    // Resets the flags so hasPendingBindings returns false; nothing is written to the views.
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
