/*
 * Hands a ConstraintLayout's two AppCompatImageView and two TextView children to
 * IconTextPairBinding and binds no data. mapBindings fills a five-slot array by view id, and the
 * constructor passes slots 1 to 4 up in order. invalidateAll marks the single dirty bit, so the
 * rebind pass, which only clears it, runs once after construction.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class DocumentSelectorBinding extends IconTextPairBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 4 come from these ids and slot 0 is the root, which is why mapBindings is sized
    // 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.document_selector_camera, 1);
    sViewsWithIds.put(R.id.document_selector_gallery, 2);
    sViewsWithIds.put(R.id.textView2, 3);
    sViewsWithIds.put(R.id.textView3, 4);
  }

  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public DocumentSelectorBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DocumentSelectorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's binding tag; setRootTag then associates this binding with the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {

    synchronized(this) {
        // Bit 0x1 is the only flag, and it replaces the initial -1 until executeBindings runs.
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
    // There are no expressions to evaluate, so a pass only resets the flags, after which
    // hasPendingBindings reports false.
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
