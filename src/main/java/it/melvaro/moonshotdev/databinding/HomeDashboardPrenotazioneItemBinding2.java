/*
 * Binds one dashboard booking card. setItem stores the booking item and raises dirty bit 0x1.
 * executeBindings then writes day, month-year, booking name and facility name into four TextViews
 * and sets the item's content descriptor as the root's content description. The dirty flags are
 * read and cleared under the object's lock. The private constructor reads all views from the
 * tagged array and calls invalidateAll, so the first pass always writes.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.melvaro.moonshotdev.dashboard.prenotazioni.PrenotazioneViewHolder;

/**
 * Concrete binding of the booking card of the dashboard; its views are found by their binding tags.
 * Binding writes the values of the variable into the views.
 */
public class HomeDashboardPrenotazioneItemBinding2 extends HomeDashboardPrenotazioneItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout rootLayout;
  private final TextView giorno;
  private final TextView meseAnno;
  private final TextView nomePrenotazione;
  private final TextView nomeStruttura;

  /**
   * Every bit set at the start, so hasPendingBindings is true until the first executeBindings
   * clears it.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public HomeDashboardPrenotazioneItemBinding2(DataBindingComponent bindingComponent, View root) {
    // The 7 sizes the tagged array: index 0 is the root LinearLayout, 1 and 2 are the LinearLayout
    // and ImageView given to the base class, and 3 to 6 are the four TextViews.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  @Override
  public void setItem(PrenotazioneViewHolder.PrenotazioneItem item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PrenotazioneViewHolder.PrenotazioneItem item = this.mItem;
    String itemGiorno = null;
    String itemMeseAnno = null;
    String itemNomePrenotazione = null;
    String itemNomeStruttura = null;
    String itemContentDescriptor = null;
    if ((dirtyFlags & 0x1L) != 0) {
      // A null item leaves all five values null, which still get written, so a previous booking's
      // text and description are replaced.
      if (item != null) {
        itemGiorno = item.getGiorno();
        itemMeseAnno = item.getMeseAnno();
        itemNomePrenotazione = item.getNomePrenotazione();
        itemNomeStruttura = item.getNomeStruttura();
        itemContentDescriptor = item.getContentDescriptor();
      }
      TextViewBindingAdapter.setText(this.giorno, itemGiorno);
      TextViewBindingAdapter.setText(this.meseAnno, itemMeseAnno);
      TextViewBindingAdapter.setText(this.nomePrenotazione, itemNomePrenotazione);
      TextViewBindingAdapter.setText(this.nomeStruttura, itemNomeStruttura);
      // The descriptor is applied to the whole card root rather than to a single TextView.
      this.rootLayout.setContentDescription(itemContentDescriptor);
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

  private HomeDashboardPrenotazioneItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0: no observable object is tracked, which is why onFieldChange never has
    // work to do.
    super(bindingComponent, root, 0, (LinearLayout) bindings[1], (ImageView) bindings[2]);
    this.giorno = (TextView) bindings[3];
    this.giorno.setTag(null);
    this.meseAnno = (TextView) bindings[4];
    this.meseAnno.setTag(null);
    this.nomePrenotazione = (TextView) bindings[5];
    this.nomePrenotazione.setTag(null);
    this.nomeStruttura = (TextView) bindings[6];
    this.nomeStruttura.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Lets the binding be found from its root view once the tags of the captured views are
    // cleared.
    this.setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
}
