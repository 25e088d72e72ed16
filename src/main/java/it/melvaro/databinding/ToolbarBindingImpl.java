/*
 * Concrete toolbar binding. mapBindings fills a 4-slot array from the inflated tree, with slot 0
 * for the root Toolbar and slots 1 to 3 from the ids in sViewsWithIds. The private constructor
 * casts the slots into ToolbarBinding's parameters. There are no variables or observable fields,
 * so the dirty flag only records that a rebind is pending, and executeBindings clears it.
 */
package it.melvaro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.R;

public class ToolbarBindingImpl extends ToolbarBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_subtitle_text, 1);
    sViewsWithIds.put(R.id.toolbar_action, 2);
    sViewsWithIds.put(R.id.toolbar_title_text, 3);
  }

  public ToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 4 is the array length: the root in slot 0 plus the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 (toolbar_title_text) is the title, 1 the subtitle, 0 the root toolbar and 2 the
    // action, matching ToolbarBinding's parameter order.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (androidx.appcompat.widget.Toolbar) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    // Resets the root toolbar's tag before setRootTag attaches this binding to it.
    this.toolbar.setTag(null);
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
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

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
