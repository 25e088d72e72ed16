/*
 * Binds a LinearLayout-rooted layout that holds a StepperView and a FrameLayout content area, both
 * found by id, with no bound variables. mapBindings fills a three-slot array, and the private
 * constructor hands slot 2 (the frame) and slot 1 (the stepper) to StepperBinding5. The dirty bit
 * is set by invalidateAll and cleared by executeBindings, so a pass never changes the views.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.StepperView;
import it.melvaro.moonshotprod.R;

public class ImpostazioniModificaDatiTitolareBinding extends StepperBinding5 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is the stepper and slot 2 the content frame; slot 0 is reserved for the root.
    sViewsWithIds.put(R.id.impostazioni_modifica_dati_titolare_sv, 1);
    sViewsWithIds.put(R.id.impostazioni_modifica_dati_titolare_content_fl, 2);
  }

  // views
  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  public ImpostazioniModificaDatiTitolareBinding(DataBindingComponent _bindingComponent,
      View _root) {
    // 3 = the root plus two ids.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
  }
  private ImpostazioniModificaDatiTitolareBinding(DataBindingComponent _bindingComponent,
      View _root, Object[] bindings) {
    // The frame comes before the stepper in StepperBinding5's parameters, so slot 2 is passed
    // ahead of slot 1.
    super(_bindingComponent, _root, 0
        , (FrameLayout) bindings[2]
        , (StepperView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Only the root is kept by this class; its tag is cleared after mapBindings has read it.
    this.rootLayout.setTag(null);
    setRootTag(_root);
    // Narrows the flags from -1 to 0x1 and requests the first pass.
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
    // With nothing bound, the pass just clears the bit that invalidateAll set.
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
