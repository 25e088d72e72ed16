/*
 * Connects a LinearLayout root that holds a Counter and a RecyclerView to CounterRecyclerBinding
 * without binding any data. A three-slot array from mapBindings supplies the root at slot 0 and
 * the other two views by id at slots 1 and 2. The dirty-flag methods only track whether the
 * initial empty pass has run.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class FormAderentiBinding extends CounterRecyclerBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The Counter takes slot 1 and the RecyclerView slot 2, matching the casts in the private
    // constructor.
    sViewsWithIds.put(R.id.form_aderenti_counter, 1);
    sViewsWithIds.put(R.id.form_aderenti_rv, 2);
  }

  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  public FormAderentiBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots cover the root plus the two id entries.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FormAderentiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (melvaro.it.uilibrary.components.Counter) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {

    synchronized(this) {
        // Sets bit 0x1 in place of the initial -1, so hasPendingBindings stays true until
        // executeBindings runs.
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
    // Nothing is bound, so a pass only clears the flag.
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
