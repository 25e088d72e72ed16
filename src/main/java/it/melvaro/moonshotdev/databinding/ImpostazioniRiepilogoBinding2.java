/*
 * Fills a summary screen from a SummarySource item. The screen has a title, ten TextViews for the
 * person's details and three CheckBoxes taken from the item's consent and actions. setItem stores
 * the item in the superclass's mItem, sets bit 0x1 and requests a rebind, while invalidateAll sets
 * bit 0x2. executeBindings treats either bit as a reason to rewrite every bound view in one block.
 * The block reads title, consent, actions and fields from the item and falls back to null text or
 * unchecked boxes whenever a link in that chain is null. Ten further id'd views are only passed on
 * to ImpostazioniRiepilogoBinding and are never written here.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class ImpostazioniRiepilogoBinding2 extends ImpostazioniRiepilogoBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The id'd views take slots 14 to 23. Slots 1 to 13 are the bound text views and checkboxes,
    // found through their tags.
    sViewsWithIds.put(R.id.textView, 14);
    sViewsWithIds.put(R.id.impostazioni_riepilogo_content_fl, 15);
    sViewsWithIds.put(R.id.card_delega, 16);
    sViewsWithIds.put(R.id.registrazione_delega_aderente, 17);
    sViewsWithIds.put(R.id.trattamento_dati_personali_informativa_txt, 18);
    sViewsWithIds.put(R.id.trattamento_dati_personali_commerciali_txt, 19);
    sViewsWithIds.put(R.id.trattamento_dati_personali_layout_accetto, 20);
    sViewsWithIds.put(R.id.termini_condizioni_chk, 21);
    sViewsWithIds.put(R.id.termini_condizioni_tv, 22);
    sViewsWithIds.put(R.id.impostazioni_esito_home_btn, 23);
  }

  // views
  private final LinearLayout rootLayout;
  /**
   * Unlike the views handed to the superclass, these ten text views are held only by this class,
   * and executeBindings is the only code that writes to them.
   */
  private final TextView titleText;
  private final TextView birthPlaceText;
  private final TextView birthDateText;
  private final TextView addressText;
  private final TextView phoneText;
  private final TextView mobileText;
  private final TextView cityText;
  private final TextView zipText;
  private final TextView provinceText;
  private final TextView countryText;

  // 0x1: item changed, 0x2: full rebind
  private long mDirtyFlags = -1L;

  public ImpostazioniRiepilogoBinding2(DataBindingComponent _bindingComponent,
      View _root) {
    // 24 = the root + 13 bound views + the 10 ids above.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 24, sIncludes, sViewsWithIds));
  }
  private ImpostazioniRiepilogoBinding2(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // Arguments follow the superclass's parameter order, not the slot order. For example, slot 16
    // (the card) comes first and slot 20 (a LinearLayout) last. A cast that does not match the
    // layout throws ClassCastException.
    super(_bindingComponent, _root, 0
        , (CardView) bindings[16]
        , (Button) bindings[23]
        , (FrameLayout) bindings[15]
        , (CheckBox) bindings[11]
        , (TextView) bindings[17]
        , (CheckBox) bindings[21]
        , (TextView) bindings[22]
        , (TextView) bindings[14]
        , (CheckBox) bindings[13]
        , (TextView) bindings[19]
        , (CheckBox) bindings[12]
        , (TextView) bindings[18]
        , (LinearLayout) bindings[20]
        );
    // Tags are cleared on each bound view after it has been captured, both on the superclass's
    // checkboxes and on this class's text fields.
    this.firstCheckBox.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    this.birthPlaceText = (TextView) bindings[10];
    this.birthPlaceText.setTag(null);
    this.birthDateText = (TextView) bindings[2];
    this.birthDateText.setTag(null);
    this.addressText = (TextView) bindings[3];
    this.addressText.setTag(null);
    this.phoneText = (TextView) bindings[4];
    this.phoneText.setTag(null);
    this.mobileText = (TextView) bindings[5];
    this.mobileText.setTag(null);
    this.cityText = (TextView) bindings[6];
    this.cityText.setTag(null);
    this.zipText = (TextView) bindings[7];
    this.zipText.setTag(null);
    this.provinceText = (TextView) bindings[8];
    this.provinceText.setTag(null);
    this.countryText = (TextView) bindings[9];
    this.countryText.setTag(null);
    this.secondCheckBox.setTag(null);
    this.thirdCheckBox.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 replaces the flags. A pending 0x1 is dropped, but 0x2 alone already passes the
        // 0x3 mask.
        mDirtyFlags = 0x2L;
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
  public void setItem(it.melvaro.moonshotdev.ui.impostazioni.riepilogo.SummarySource Item) {
    // The item is stored outside the lock, and executeBindings reads mItem later. A pass uses the
    // latest item set before it runs.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // The property is announced before the rebind is requested; the views change only when
    // executeBindings runs.
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are copied and zeroed together under the lock, so a setItem during the pass
        // leaves a new bit and schedules another pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // These defaults are what the views receive for anything missing: null text and unchecked
    // boxes.
    it.melvaro.moonshotdev.ui.impostazioni.riepilogo.SummarySource.ConsentCheck itemConsent = null;
    java.lang.String itemFieldsZip = null;
    java.lang.String itemFieldsMobile = null;
    boolean itemConsentConsent = false;
    java.lang.String itemFieldsBirthPlace = null;
    java.lang.String itemFieldsCountry = null;
    java.lang.String itemFieldsAddress = null;
    java.lang.String itemFieldsProvince = null;
    java.lang.String itemFieldsPhone = null;
    java.lang.String itemFieldsCity = null;
    java.lang.String itemFieldsBirthDate = null;
    boolean itemActionsIsThirdChecked = false;
    java.lang.String itemTitle = null;
    it.melvaro.moonshotdev.model.ActionStates itemActions = null;
    boolean itemActionsIsSecondChecked = false;
    it.melvaro.moonshotdev.model.AderenteDetails itemFields = null;
    it.melvaro.moonshotdev.ui.impostazioni.riepilogo.SummarySource item = mItem;

    // Mask 0x3 catches a new item (0x1) or a full rebind (0x2). Both lead to the same full
    // rewrite, because only one variable feeds this block.
    if ((dirtyFlags & 0x3L) != 0) {
        if (item != null) {
          itemConsent = item.consent();
          itemActions = item.actions();
          itemFields = item.fields();
          itemTitle = item.title();
        }

        // Each nested object is checked on its own. If item.consent() returns null, the first
        // checkbox is unchecked while the other views still come from actions and fields.
        if (itemConsent != null) {
          itemConsentConsent = itemConsent.consent();
        }
        // For example, if actions() returns null, both isPrivacyAccepted and
        // isMarketingPurposesAccepted stay false, so the second and third boxes are unchecked.
        if (itemActions != null) {
          itemActionsIsThirdChecked = itemActions.isPrivacyAccepted();
          itemActionsIsSecondChecked = itemActions.isMarketingPurposesAccepted();
        }
        // A null fields object leaves all nine strings null, so each detail TextView is cleared.
        if (itemFields != null) {
          itemFieldsMobile = itemFields.getEmail();
          itemFieldsBirthDate = itemFields.getBirthDate();
          itemFieldsPhone = itemFields.getTelephone();
          itemFieldsBirthPlace = itemFields.getFullName();
          itemFieldsCity = itemFields.getCity();
          itemFieldsCountry = itemFields.getReference();
          itemFieldsAddress = itemFields.getAddress();
          itemFieldsProvince = itemFields.getProvince();
          itemFieldsZip = itemFields.getCode();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The checkbox states come only from the item; the state is set directly through
      // CompoundButtonBindingAdapter.
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, itemConsentConsent);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthPlaceText, itemFieldsBirthPlace);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthDateText, itemFieldsBirthDate);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, itemFieldsAddress);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, itemFieldsPhone);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileText, itemFieldsMobile);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityText, itemFieldsCity);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zipText, itemFieldsZip);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.provinceText, itemFieldsProvince);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryText, itemFieldsCountry);
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, itemActionsIsSecondChecked);
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.thirdCheckBox, itemActionsIsThirdChecked);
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
