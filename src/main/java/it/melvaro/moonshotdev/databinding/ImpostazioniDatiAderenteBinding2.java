/*
 * Fills a LinearLayout form from an AderenteData item and a String value. Four EditText fields
 * take the item's tax code, name, email and surname, and an error TextView takes the value.
 * setValue and setItem store into the superclass's mValue and mItem, OR a bit into mDirtyFlags
 * under the lock, notify a property change and request a rebind. executeBindings takes and clears
 * the flags under the same lock, then updates only the views whose bits are set. invalidateAll
 * sets bit 0x4, which both update blocks treat as dirty, so a full pass rewrites all five views.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

import melvaro.it.uilibrary.editTexts.EditText;

public class ImpostazioniDatiAderenteBinding2 extends ImpostazioniAderentiFormBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These three views have ids but no expressions and take slots 6 to 8. Slots 1 to 5 are the
    // bound fields, which mapBindings finds through their tags.
    sViewsWithIds.put(R.id.impostazioni_dati_aderente_chiudi_iv, 6);
    sViewsWithIds.put(R.id.emailTv, 7);
    sViewsWithIds.put(R.id.impostazioni_dati_aderente_modifica_salva_btn, 8);
  }

  // views
  private final LinearLayout rootLayout;

  // 0x1: value changed, 0x2: item changed, 0x4: full rebind
  private long mDirtyFlags = -1L;

  public ImpostazioniDatiAderenteBinding2(DataBindingComponent _bindingComponent,
      View _root) {
    // 9 slots: the root, five bound views and three id'd views.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 9, sIncludes, sViewsWithIds));
  }
  private ImpostazioniDatiAderenteBinding2(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // Arguments follow ImpostazioniAderentiFormBinding2's parameter order. For example, slot 1
    // (firstField) comes last and slot 7 (emailTv) comes first.
    super(_bindingComponent, _root, 0
        , (TextView) bindings[7]
        , (ImageView) bindings[6]
        , (EditText) bindings[4]
        , (EditText) bindings[2]
        , (TextView) bindings[3]
        , (EditText) bindings[5]
        , (Button) bindings[8]
        , (EditText) bindings[1]
        );
    // Tags are cleared on exactly the five views that executeBindings writes to.
    this.firstField.setTag(null);
    this.secondField.setTag(null);
    this.errorText.setTag(null);
    this.thirdField.setTag(null);
    this.fourthField.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assignment replaces the flags rather than ORing into them. Dropping a pending 0x1
        // or 0x2 loses nothing, because 0x4 passes both the 0x6 and the 0x5 masks.
        mDirtyFlags = 0x4L;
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
  public void setValue(String Value) {
    // The field is written outside the lock, and executeBindings reads mValue without it. A pass
    // therefore uses whatever value is latest when it runs.
    this.mValue = Value;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // The listener is notified before the rebind is requested. The views only change when the
    // scheduled executeBindings runs.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setItem(it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.form.AderenteDataFragment.AderenteData Item) {
    // Setting the same item again still marks 0x2 and rewrites all four fields.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are copied and zeroed in one synchronized block. A setter that runs during the
        // pass sets a fresh bit and causes another pass instead of being wiped out.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String value = mValue;
    java.lang.String itemSurname = null;
    java.lang.String itemEmail = null;
    java.lang.String itemName = null;
    java.lang.String itemTaxCode = null;
    it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.form.AderenteDataFragment.AderenteData item = mItem;

    // For example, after only setValue the flags are 0x1. 0x1 & 0x6 = 0, so the four fields are
    // left as they are, while 0x1 & 0x5 = 1, so errorText is updated.
    if ((dirtyFlags & 0x6L) != 0) {
        // A null item leaves all four strings null, so setText clears every field instead of
        // keeping old text.
        if (item != null) {
          itemSurname = item.getCognome();
          itemEmail = item.getEmail();
          itemName = item.getNome();
          itemTaxCode = item.getCodiceFiscale();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstField, itemTaxCode);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondField, itemName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdField, itemEmail);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthField, itemSurname);
    }
    // Mask 0x5 matches either the value bit or the full-rebind bit. After setItem alone (0x2),
    // errorText is not touched.
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, value);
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
