/*
 * Binds the adherent's personal-data screen, made of a stepper view and a confirm button inside a
 * root LinearLayout. It extends ViewDataBinding directly and exposes the two views as public
 * fields. No variables are bound, so executeBindings only clears the dirty flags. The private
 * constructor captures and untags the three views, records the binding on the root and calls
 * invalidateAll.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.StepperView;

/**
 * Concrete binding of the personal data of an adherent; its views are found by their binding tags.
 */
public class ImpostazioniInformazioniPersonaliAderenteActivityBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout rootLayout;
  @NonNull
  public final StepperView stepperView;
  @NonNull
  public final Button confirmButton;

  /**
   * Set to all bits at creation, so the binding reports pending work until its first pass.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ImpostazioniInformazioniPersonaliAderenteActivityBinding(DataBindingComponent bindingComponent, View root) {
    // The 3 sizes the tagged array: index 0 is the root LinearLayout, 1 the StepperView and 2 the
    // confirm Button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is the whole pass, since no value is written to any view.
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
    // the variables are only set through their setters
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // no observable fields are bound
    return false;
  }

  private ImpostazioniInformazioniPersonaliAderenteActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0 because no observable object is watched.
    super(bindingComponent, root, 0);
    this.stepperView = (StepperView) bindings[1];
    this.stepperView.setTag(null);
    this.confirmButton = (Button) bindings[2];
    this.confirmButton.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Recorded on the root so the binding can later be retrieved from that view.
    this.setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
}
