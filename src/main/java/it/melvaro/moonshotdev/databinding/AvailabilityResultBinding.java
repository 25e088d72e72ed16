/*
 * Binds a layout with a LinearLayout root and four container views found by id, and has no
 * variables: it passes two LinearLayouts and two RelativeLayouts to the parent constructor and
 * keeps only the root itself. Its one piece of state is dirtyFlags. invalidateAll sets it to 1 and
 * executeBindings clears it to 0, so hasPendingBindings reports true from construction until the
 * first binding pass.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class AvailabilityResultBinding extends EsitoModificaDisponibilitaBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to its slot in the array that mapBindings fills. Slot 0 is the root, so four
    // ids plus the root need the array length of 5 passed below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.esito_modifica_disponibilita_calendario_ll, 1);
    sViewsWithIds.put(R.id.esito_modifica_disponibilita_calendario_rl, 2);
    sViewsWithIds.put(R.id.esito_modifica_disponibilita_home_ll, 3);
    sViewsWithIds.put(R.id.esito_modifica_disponibilita_home_rl, 4);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1;
  public AvailabilityResultBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  /**
   * Slots 1 to 4 go to the parent in the order its parameters expect. A cast throws
   * ClassCastException if the layout puts a different view type in one of these slots.
   */
  private AvailabilityResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (RelativeLayout) bindings[2]
        , (LinearLayout) bindings[3]
        , (RelativeLayout) bindings[4]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // The lock matches the writes in invalidateAll and executeBindings, so a check from another
    // thread sees the latest flag value.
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
