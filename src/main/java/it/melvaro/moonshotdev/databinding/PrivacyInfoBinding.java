/*
 * Binds a LinearLayout-rooted layout holding a PDFView, which is found by id and passed to the
 * parent; there are no variables and nothing is written during a binding pass. dirtyFlags alone
 * tracks whether a pass is pending: invalidateAll sets it to 1 and executeBindings sets it to 0.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

import it.melvaro.moonshotprod.R;

public class PrivacyInfoBinding extends PdfViewBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // One mapped view plus the root in slot 0 gives the array size 2.
    sViewsWithIds.put(R.id.privacy_info_pv, 1);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * -1 marks every bit pending until the constructor's invalidateAll sets it to 1.
   */
  private long dirtyFlags = -1;
  public PrivacyInfoBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private PrivacyInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (PDFView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }
  /**
   * Nothing is bound to the PDFView, so the pass only marks the binding clean.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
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
