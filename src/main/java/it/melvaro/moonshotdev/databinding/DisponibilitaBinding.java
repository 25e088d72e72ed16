/*
 * Concrete binding for a scrolling screen with a calendar, a switch, a list and a notes field. It
 * maps nine views into the superclass fields and binds no expressions, so its dirty flag only
 * records whether a rebind is pending. mapBindings fills an array whose slot 0 is the root
 * NestedScrollView and whose slots 1 to 8 are the views whose ids are listed in the static block.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import it.melvaro.moonshotprod.R;

public class DisponibilitaBinding extends CalendarAvailabilityBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  private static final SparseIntArray sViewsWithIds;
  
  /**
   * Starts with all bits set so that hasPendingBindings reports true until the first
   * executeBindings runs.
   */
  private long mDirtyFlags = -1L;
  
  private final NestedScrollView rootLayout;
  
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. The private constructor casts each slot
    // to the type the superclass expects, so slot numbers and casts must change together.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.contentWithPadding, 1);
    sViewsWithIds.put(R.id.modifica_disponibilita_indica_disponibilita_tv, 2);
    sViewsWithIds.put(R.id.calendarView, 3);
    sViewsWithIds.put(R.id.modifica_disponibilita_sempre_disponibile_switch_container, 4);
    sViewsWithIds.put(R.id.modifica_disponibilita_sempre_disponibile_switch, 5);
    sViewsWithIds.put(R.id.disponibilitaList, 6);
    sViewsWithIds.put(R.id.prenotazione_note_label, 7);
    sViewsWithIds.put(R.id.prenotazione_modifica_disponibilita_note_tv, 8);
  }
  
  public DisponibilitaBinding(DataBindingComponent bindingComponent, View root) {
    // 9 is the array size: the root plus the eight id slots.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  
  @Override
  protected void executeBindings() {
    // With nothing bound, a rebind pass only clears the flag under the lock.
    synchronized (this) {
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
      // Any nonzero value marks a rebind as pending; requestRebind then schedules executeBindings
      // instead of running it at once.
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  private DisponibilitaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (MaterialCalendarView)bindings[3], (LinearLayout)bindings[1], (RecyclerView)bindings[6], (TextView)bindings[2], (Switch)bindings[5], (LinearLayout)bindings[4], (EditText)bindings[8], (TextView)bindings[7]);
    this.rootLayout = (NestedScrollView)bindings[0];
    // Clears the root's binding tag after mapping, and setRootTag stores this binding on the root
    // so it can be looked up from the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so that the first frame runs executeBindings.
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
