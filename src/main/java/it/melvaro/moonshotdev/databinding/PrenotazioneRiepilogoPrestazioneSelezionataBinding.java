/*
 * Binds the selected-service row of the booking summary to a MedicoLayout. setItem stores the
 * item, sets dirty bit 1 and requests a rebind; executeBindings then writes the name, doctor,
 * price and list price into four text views and shows or removes the doctor line. All eight mapped
 * views, root included, go to the SelectedServiceSummaryBinding base, so this class keeps only its
 * dirty flags, which setItem, invalidateAll and executeBindings share under the instance lock.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.viewholder.MedicoViewHolder.MedicoLayout;

/**
 * Concrete binding of the selected service of the booking summary; its views are found by their
 * binding tags. Binding writes the values of the variable into the views.
 */
public class PrenotazioneRiepilogoPrestazioneSelezionataBinding extends SelectedServiceSummaryBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;


  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public PrenotazioneRiepilogoPrestazioneSelezionataBinding(DataBindingComponent bindingComponent, View root) {
    // Eight slots: 0 is the root, 1 to 5 are text views, and 6 and 7 are plain views, passed
    // positionally to the base.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  @Override
  public void setItem(MedicoLayout item) {
    this.mItem = item;
    synchronized(this) {
      // ORing keeps other pending bits; bit 1 is the only bit executeBindings tests.
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing in one locked step means a setItem that arrives during the writes is
      // not lost but queues another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MedicoLayout item = this.mItem;
    String itemName = null;
    String itemDoctorFullName = null;
    boolean itemMedicoShown = false;
    String itemFormattedPrice = null;
    String itemListPriceText = null;
    if ((dirtyFlags & 0x1L) != 0) {
      // A null item leaves every string null and itemMedicoShown false, so all four texts are
      // cleared and the doctor line is removed.
      if (item != null) {
        itemName = item.getName();
        itemDoctorFullName = item.getDoctorFullName();
        itemMedicoShown = item.isMedicoShown();
        itemFormattedPrice = item.getFormattedPrice();
        itemListPriceText = item.getListPriceText();
      }
      TextViewBindingAdapter.setText(this.titleView, itemName);
      TextViewBindingAdapter.setText(this.subtitleView, itemDoctorFullName);
      // GONE rather than INVISIBLE, so when isMedicoShown is false the doctor line takes no space
      // in the row.
      this.subtitleView.setVisibility(itemMedicoShown ? View.VISIBLE : View.GONE);
      TextViewBindingAdapter.setText(this.priceView, itemFormattedPrice);
      TextViewBindingAdapter.setText(this.listPriceView, itemListPriceText);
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

  private PrenotazioneRiepilogoPrestazioneSelezionataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[0],
        (TextView) bindings[1],
        (TextView) bindings[2],
        (TextView) bindings[3],
        (TextView) bindings[4],
        (TextView) bindings[5],
        (View) bindings[6],
        (View) bindings[7]);
    this.setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
}
