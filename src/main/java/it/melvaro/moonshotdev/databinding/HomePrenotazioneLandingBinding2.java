/*
 * Binds a landing panel that has no data variables. The constructor locates the root FrameLayout,
 * a header text, a hint text and a button by id, passes the three children to
 * HomePrenotazioneLandingBinding, and calls invalidateAll. Each later pass only clears the dirty
 * flag, because nothing is bound from data.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class HomePrenotazioneLandingBinding2 extends HomePrenotazioneLandingBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final FrameLayout rootFrame;

  /**
   * Starts with every bit set, then becomes 0x1 through invalidateAll in the constructor and 0
   * after the first pass.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The header goes to slot 1, the hint to slot 2 and the button to slot 3; slot 0 is the root
    // frame.
    sViewsWithIds.put(R.id.home_prenotazione_header, 1);
    sViewsWithIds.put(R.id.home_prenotazione_landing_hint, 2);
    sViewsWithIds.put(R.id.home_prenotazione_landing_btn, 3);
  }

  public HomePrenotazioneLandingBinding2(DataBindingComponent bindingComponent, View root) {
    // 4 slots: root plus three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
        // Nonzero means pending; this binding only ever sets 0x1.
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

  private HomePrenotazioneLandingBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass takes the header (1), the button (3) and then the hint (2), so the order of
    // the casts must match its parameters.
    super(bindingComponent, root, 0, (TextView) bindings[1], (Button) bindings[3], (TextView) bindings[2]);
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    this.setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
}
