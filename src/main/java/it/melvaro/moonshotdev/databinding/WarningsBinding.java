/*
 * Maps a scrolling layout of ten views into the superclass fields: five text views, two linear
 * layouts, a divider view and two buttons. No expressions are bound, so executeBindings only
 * clears the dirty flag, and content is set on the views directly. The flag starts with all bits
 * set, so a rebind is pending until the first pass.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class WarningsBinding extends ContentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  private static final SparseIntArray sViewsWithIds;
  
  private long mDirtyFlags = -1L;
  
  private final ScrollView rootLayout;
  
  static {
    sIncludes = null;
    // Ids map to slots 1 to 10 of an 11-slot array; slot 0 is the root ScrollView kept in
    // rootLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.warnings_errore_tv, 1);
    sViewsWithIds.put(R.id.warnings_divider_view, 2);
    sViewsWithIds.put(R.id.warnings_azione_ll, 3);
    sViewsWithIds.put(R.id.warnings_azione_descrizione_principale_tv, 4);
    sViewsWithIds.put(R.id.warnings_azione_accedi_btn, 5);
    sViewsWithIds.put(R.id.warnings_azione_descrizione_secondaria_tv, 6);
    sViewsWithIds.put(R.id.warnings_come_chiamare_filiale_ll, 7);
    sViewsWithIds.put(R.id.warnings_numero_assistenza_italia_tv, 8);
    sViewsWithIds.put(R.id.warnings_numero_assistenza_estero_tv, 9);
    sViewsWithIds.put(R.id.warnings_continua_btn, 10);
  }
  
  public WarningsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  
  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing to bind, so the pass just marks the binding clean.
      this.mDirtyFlags = 0L;
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value marks a pending rebind for hasPendingBindings.
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  private WarningsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, so slots appear shuffled. Each cast must
    // match the type of the view at that slot in the layout, or construction throws
    // ClassCastException.
    super(bindingComponent, root, 0, (Button)bindings[5], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[6], (LinearLayout)bindings[3], (LinearLayout)bindings[7], (Button)bindings[10], (View)bindings[2], (AppCompatTextView)bindings[1], (AppCompatTextView)bindings[9], (AppCompatTextView)bindings[8]);
    this.rootLayout = (ScrollView)bindings[0];
    // Only the root drops its binding tag, because the child views carry only ids.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first pass so that the initial all-bits-set flag is cleared.
    invalidateAll();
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
