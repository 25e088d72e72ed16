/*
 * Builds the binding for a LinearLayout-rooted calendar screen from three tagged views. The root
 * stays here, and a RecyclerView and the swipable calendar view go to the CalendarBinding
 * superclass. There is nothing to bind, so the flag methods only track a requested rebind, and
 * executeBindings clears that state.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.widgets.SwipableMaterialCalendarView;

/**
 * Concrete binding of the bookings calendar; its views are found by their binding tags.
 */
public class PrenotazioniCalendarioPrenotazioniFragmentBinding extends CalendarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout rootLayout;

  /**
   * All bits are set at creation, and invalidateAll narrows the value to 0x1L. Only
   * executeBindings brings it to zero, which is what hasPendingBindings tests.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public PrenotazioniCalendarioPrenotazioniFragmentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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

  private PrenotazioniCalendarioPrenotazioniFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 must hold the list and slot 2 the calendar view; a view of another type in either
    // slot fails its cast when the layout is bound.
    super(bindingComponent, root, 0,
        (RecyclerView) bindings[1],
        (SwipableMaterialCalendarView) bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
}
