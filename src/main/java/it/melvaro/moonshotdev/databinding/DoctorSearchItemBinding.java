/*
 * Binds one doctor search result row to a CercaMedicoViewHolder.MedicoItem, putting the name and
 * specialization into two text views and showing or hiding a divider. sViewsWithIds is null, so
 * the views are found only through their binding tags, and this class keeps them itself instead of
 * passing them to the parent. setViewModel sets dirty bit 0x1 and invalidateAll sets 0x2.
 * executeBindings applies the model when either bit is set.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.struttura.cercamedico.CercaMedicoViewHolder;

public class DoctorSearchItemBinding extends CercaMedicoItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no id map, mapBindings fills slots 1 to 3 only from the views' binding tags; the array
    // of 4 covers the root plus those three views.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout rootContainer;

  @NonNull
  private final TextView titleText;

  @NonNull
  private final TextView subtitleText;

  @NonNull
  private final View divider;

  /**
   * Starts with all bits set until the constructor's invalidateAll replaces it with 2.
   */
  private long dirtyFlags = -1;
  public DoctorSearchItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DoctorSearchItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    // Each view's tag is cleared once it is captured, and setRootTag then links the root to this
    // binding.
    this.rootContainer = (LinearLayout) bindings[0];
    this.rootContainer.setTag(null);
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    this.subtitleText = (TextView) bindings[2];
    this.subtitleText.setTag(null);
    this.divider = (View) bindings[3];
    this.divider.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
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
      // Bit 0x2 forces a full pass. Before any setViewModel call, that pass binds null text and
      // hides the divider.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public void setViewModel(@Nullable CercaMedicoViewHolder.MedicoItem viewModel) {
    // ORing bit 0x1 keeps any earlier bit. For example, flags of 0 become 1, and since 1 & 0x3 is
    // nonzero the next pass rebinds.
    this.mViewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under the lock means a setViewModel call during this pass sets
    // a new bit and is applied in a later pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String viewModelNome = null;
    int viewModelIsSeparatorVisibleViewVISIBLEViewGONE = 0;
    String viewModelSpecializzazione = null;
    it.melvaro.moonshotdev.ui.struttura.cercamedico.CercaMedicoViewHolder.MedicoItem viewModel = this.mViewModel;
    boolean viewModelIsSeparatorVisible = false;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null model leaves the name and specialization null and isSeparatorVisible false, so
        // the row shows empty text and a GONE divider.
        if (viewModel != null) {
          // read viewModel.nome
          viewModelNome = viewModel.getNome();
          // read viewModel.specializzazione
          viewModelSpecializzazione = viewModel.getSpecializzazione();
          // read viewModel.isSeparatorVisible()
          viewModelIsSeparatorVisible = viewModel.isSeparatorVisible();
        }
      // 0x8 or 0x4 records the separator outcome in the local copy of the flags only.
      if((dirtyFlags & 0x3L) != 0) {
        if(viewModelIsSeparatorVisible) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }


        // read viewModel.isSeparatorVisible() ? View.VISIBLE : View.GONE
        viewModelIsSeparatorVisibleViewVISIBLEViewGONE = ((viewModelIsSeparatorVisible) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelNome);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSpecializzazione);
      // GONE rather than INVISIBLE, so a hidden divider takes no space in the row.
      this.divider.setVisibility(viewModelIsSeparatorVisibleViewVISIBLEViewGONE);
    }
  }

    /**
     * Returning false reports the id as unhandled; the row model must be given through
     * setViewModel.
     */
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
