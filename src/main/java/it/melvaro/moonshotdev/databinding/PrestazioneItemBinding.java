/*
 * Binds a service row to two variables, a Boolean selection and a PrestazioneItem. Each setter
 * stores its value, sets its own dirty bit (0x1 or 0x2) and schedules a rebind, and invalidateAll
 * sets 0x4. executeBindings then updates only the views whose inputs changed. The divider is
 * updated when the selection changes or a full rebind is flagged. The reserved icon and three text
 * views are updated when the item changes or a full rebind is flagged.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.melvaro.moonshotdev.ui.widgets.PrestazioniStrutturaEditTextAutoComplete;
import it.melvaro.moonshotprod.R;

public class PrestazioneItemBinding extends PrestazioneRiepilogoRowBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  private static final SparseIntArray sViewsWithIds;
  
  /**
   * All bits are set at first, so the first pass passes both masks and binds every view.
   */
  private long mDirtyFlags = -1L;
  
  private final ConstraintLayout rootLayout;
  
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.prenotazione_riepilogo_scelta_prestazione_price_container, 6);
    sViewsWithIds.put(R.id.prenotazione_riepilogo_scelta_prestazione_checkBox, 7);
  }
  
  public PrestazioneItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  
  @Override
  public void setSelected(Boolean selected) {
    this.selected = selected;
    synchronized (this) {
      this.mDirtyFlags |= 1L;
    } 
    // Notifies property listeners with this variable's id before scheduling the rebind.
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  
  @Override
  public void setPrestazione(PrestazioniStrutturaEditTextAutoComplete.PrestazioneItem prestazione) {
    this.prestazione = prestazione;
    synchronized (this) {
      this.mDirtyFlags |= 2L;
    } 
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Takes and clears the flags atomically, so a setter called during the pass is kept for the
      // next one.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    Boolean selected = this.selected;
    PrestazioniStrutturaEditTextAutoComplete.PrestazioneItem prestazione = this.prestazione;
    int dividerVisibility = 0;
    int reservedIconVisibility = 0;
    String reservedPrice = null;
    String name = null;
    String publicPrice = null;
    // 0x1: selected changed, 0x2: prestazione changed, 0x4: full rebind requested
    if ((dirtyFlags & 0x5L) != 0L) {
      // safeUnbox turns a null Boolean into false, so an unset selection counts as not selected.
      boolean isSelected = ViewDataBinding.safeUnbox(selected);
      if (isSelected) {
        dirtyFlags |= 16L;
      } else {
        dirtyFlags |= 8L;
      } 
      // A selected row hides the divider with View.INVISIBLE (4), which keeps its space. An
      // unselected row shows it with VISIBLE (0).
      if (isSelected) {
        dividerVisibility = 4;
      } else {
        dividerVisibility = 0;
      } 
    } 
    if ((dirtyFlags & 0x6L) != 0L) {
      boolean reserved;
      // A null item leaves all three strings null and counts as not reserved, so the text views
      // are cleared and the icon is hidden.
      if (prestazione != null) {
        reservedPrice = prestazione.getFormattedReservedPrice();
        name = prestazione.getName();
        publicPrice = prestazione.getFormattedPublicPrice();
        reserved = prestazione.isReserved();
      } else {
        reserved = false;
      } 
      if (reserved) {
        dirtyFlags |= 64L;
      } else {
        dirtyFlags |= 32L;
      } 
      // INVISIBLE rather than GONE keeps the icon's space. For example, reserved false gives 4 and
      // reserved true gives 0.
      reservedIconVisibility = reserved ? 0 : 4;
    } 
    // Separate masks keep a change to one variable from touching the other's views. For example,
    // setSelected alone gives flags 0x1, which passes 0x5 but not 0x6.
    if ((dirtyFlags & 0x5L) != 0L) {
      this.divider.setVisibility(dividerVisibility);
    } 
    if ((dirtyFlags & 0x6L) != 0L) {
      this.reservedIcon.setVisibility(reservedIconVisibility);
      // TextViewBindingAdapter.setText skips the write when the new text equals the current text,
      // so unchanged strings cause no relayout.
      TextViewBindingAdapter.setText(this.priceText, name);
      TextViewBindingAdapter.setText(this.prenotazioneRiepilogoSceltaDescrizioneTv, publicPrice);
      TextViewBindingAdapter.setText(this.prenotazioneRiepilogoSceltaNomeTv, reservedPrice);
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
      // 0x4 lies in both masks, so a full rebind refreshes every bound view.
      this.mDirtyFlags = 4L;
    } 
    requestRebind();
  }
  
  private PrestazioneItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1 to 5 hold the bound views and slots 6 and 7 the id-only ones. Each cast must match
    // the superclass parameter at that position.
    super(bindingComponent, root, 0, (View)bindings[3], (CheckBox)bindings[7], (ImageView)bindings[1], (TextView)bindings[2], (TextView)bindings[5], (TextView)bindings[4], (LinearLayout)bindings[6]);
    this.rootLayout = (ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    // Only the five bound views drop their binding tags; the checkbox and the price container keep
    // theirs.
    this.divider.setTag(null);
    this.reservedIcon.setTag(null);
    this.priceText.setTag(null);
    this.prenotazioneRiepilogoSceltaDescrizioneTv.setTag(null);
    this.prenotazioneRiepilogoSceltaNomeTv.setTag(null);
    setRootTag(root);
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
