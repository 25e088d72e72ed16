/*
 * Binds the booking cart screen: mapBindings collects six views. Index 0 is the root LinearLayout
 * kept here, and indexes 1 to 5 are a fragment container, a layout, the cart widget, a space and a
 * stepper, handed in that order to the base class. No variables or observable fields are bound, so
 * a binding pass only resets mDirtyFlags. The constructor attaches this binding to the root and
 * calls invalidateAll, which schedules the first pass.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.legacy.widget.Space;

import it.melvaro.StepperView;
import it.melvaro.moonshotdev.ui.widgets.carrello.PrenotazioneCarrello;

/**
 * Concrete binding of the booking cart content; its views are found by their binding tags.
 */
public class PrenotazioneCarrelloBindingImpl extends PrenotazioneCarrelloBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public PrenotazioneCarrelloBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The slot count, six, equals the highest index read below plus one, so every cast in the
    // private constructor finds its slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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
    // the variables are only set through their setters
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // no observable fields are bound
    return false;
  }

  private PrenotazioneCarrelloBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (FragmentContainerView) bindings[1],
        (LinearLayout) bindings[2],
        (PrenotazioneCarrello) bindings[3],
        (Space) bindings[4],
        (StepperView) bindings[5]);
    this.rootLayout = (LinearLayout) bindings[0];
    // Drops the tag mapBindings used to find the root; setRootTag then attaches this binding.
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
}
