/*
 * Shows one sort option as a radio button and a label. setSortOption stores the option in the
 * superclass field and marks bit 0x1 dirty. The scheduled executeBindings checks the button
 * according to the option's selected state and resolves the label from the order type's string
 * resource.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ordering.OrderRowHolder;

/**
 * Concrete binding of the sort option row; its views are found by their binding tags. Binding writes
 * the values of the variable into the views.
 */
public class StrutturaRicercaRisultatoRowBinding extends SearchStrutturaOrdinamentoRisultatiRowBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;


  /**
   * Starts at -1 so the first pass always binds; the constructor's invalidateAll narrows the value
   * to 0x1.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public StrutturaRicercaRisultatoRowBinding(DataBindingComponent bindingComponent, View root) {
    // 3 is one past bindings[2], the radio button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  public void setSortOption(OrderRowHolder.Layout layout) {
    this.mSortOption = layout;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Read and cleared together under the lock, so a setSortOption that runs during the pass
      // sets the bit again rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OrderRowHolder.Layout sortOption = this.mSortOption;
    boolean layoutSelected = false;
    String orderTypeLabel = null;
    // Runs only when the option changed. With a null option the button is unchecked and the label
    // cleared, because both locals keep their defaults of false and null.
    if ((dirtyFlags & 0x1L) != 0) {
      if (sortOption != null) {
        layoutSelected = sortOption.getSelected();
        // The order type supplies a string resource id, resolved through the root view's Context.
        // An id with no matching resource makes getString throw Resources.NotFoundException.
        orderTypeLabel = getRoot().getContext().getString(sortOption.getOrderType().getLabelRes());
      }
      this.radioButton.setChecked(layoutSelected);
      this.label.setText(orderTypeLabel);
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

  private StrutturaRicercaRisultatoRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Indexes 0 to 2 must be the row layout, the label and the radio button, in that order, or the
    // casts throw ClassCastException.
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[0],
        (TextView) bindings[1],
        (AppCompatRadioButton) bindings[2]);
    this.setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
}
