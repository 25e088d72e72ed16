/*
 * Binds a ConstraintLayout-rooted layout that has six views with ids: four Buttons and two
 * TextViews. It has no bound variables or expressions. The public constructor has mapBindings
 * collect seven views into an array, where slot 0 is the root and slots 1 to 6 follow
 * sViewsWithIds. The private constructor passes slots 1 to 6 to ButtonBarBinding in that class's
 * argument order. The dirty flag only records whether the first binding pass is still pending, and
 * executeBindings writes nothing to any view.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class ArchivioFiltroDocumentiFragmentBinding extends ButtonBarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each value is the view's slot in the array that mapBindings returns. Slot 0 is the root, so
    // numbering starts at 1.
    sViewsWithIds.put(R.id.archivio_filtro_documenti_fragment_ultimi_mesi_btn, 1);
    sViewsWithIds.put(R.id.archivio_filtro_documenti_fragment_anni_precedenti_btn, 2);
    sViewsWithIds.put(R.id.archivio_filtro_documenti_fragment_dal_edt, 3);
    sViewsWithIds.put(R.id.archivio_filtro_documenti_fragment_al_edt, 4);
    sViewsWithIds.put(R.id.archivio_filtro_documenti_fragment_cerca_btn, 5);
    sViewsWithIds.put(R.id.archivio_filtro_documenti_fragment_cancella_filtri_btn, 6);
  }

  // views
  private final ConstraintLayout rootLayout;

  /**
   * -1 sets every bit, so the object reports pending bindings until the constructor's
   * invalidateAll narrows the flags to 0x1.
   */
  private long mDirtyFlags = -1L;

  public ArchivioFiltroDocumentiFragmentBinding(
      DataBindingComponent _bindingComponent, View _root) {
    // 7 is the array size: the root plus the six ids above.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 7, sIncludes, sViewsWithIds));
  }
  private ArchivioFiltroDocumentiFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // A local field count of 0 means no observables are registered, which matches onFieldChange
    // returning false. The argument order follows ButtonBarBinding's constructor, not the slot
    // numbers, so a wrong cast would throw ClassCastException here.
    super(_bindingComponent, _root, 0
        , (TextView) bindings[4]
        , (Button) bindings[2]
        , (Button) bindings[6]
        , (Button) bindings[5]
        , (TextView) bindings[3]
        , (Button) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root is kept in rootLayout, and its tag is cleared after mapBindings has used the
    // layout's tags to fill the array.
    this.rootLayout.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag is set under the lock before requestRebind, so a pass scheduled by that call
        // sees the 0x1 bit.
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
        // With nothing bound, a pass only has to clear the flag. That makes hasPendingBindings
        // return false until invalidateAll runs again.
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
