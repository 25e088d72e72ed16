/*
 * Holds the views of a booking-results layout that binds no data. The constructor maps eight
 * slots, passes slots 1 to 7 to the parent in that constructor's order and keeps the FrameLayout
 * root itself. The one dirty bit, set by invalidateAll, is cleared by executeBindings, which
 * writes no view.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class HomeBookingResultsBinding extends HomeBookingResultsBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public HomeBookingResultsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: slot 0 is the root FrameLayout and slots 1 to 7 come from the ids mapped in the
    // static block.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private HomeBookingResultsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the parent constructor: back button (4), buttons container (3), results
    // container (2), continue button (5), header (1), loading container (6), spinner (7).
    super(bindingComponent, root, 0,
        (Button) bindings[4],
        (LinearLayout) bindings[3],
        (LinearLayout) bindings[2],
        (Button) bindings[5],
        (TextView) bindings[1],
        (RelativeLayout) bindings[6],
        (AppCompatImageView) bindings[7]);
    this.mboundView0 = (FrameLayout)bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // During construction this replaces the all-ones start value of mDirtyFlags, so
      // hasPendingBindings stays true until the first executeBindings.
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

  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.home_prenotazione_risultati_header_tv, 1);
    sViewsWithIds.put(R.id.home_prenotazione_risultati_container_ll, 2);
    sViewsWithIds.put(R.id.home_prenotazione_risultati_buttons_container_ll, 3);
    sViewsWithIds.put(R.id.home_prenotazione_risultati_back_btn, 4);
    sViewsWithIds.put(R.id.home_prenotazione_risultati_continue_btn, 5);
    sViewsWithIds.put(R.id.home_prenotazione_risultati_loading_container, 6);
    sViewsWithIds.put(R.id.home_prenotazione_risultati_loading_spinner, 7);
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
