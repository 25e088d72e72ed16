/*
 * Fills nine text views of the subscription summary with the holder's data. The constructor maps
 * 32 tagged views, hands indexes 0 to 22 to SottoscrizionePersonalizzazioneBinding, and keeps
 * indexes 23 to 31 here. setPersonalizzazioneItem stores the presenter and marks bit 0x1 dirty.
 * The scheduled executeBindings then asks that presenter for one AderenteDetails and copies its
 * nine values, one into each text view.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import melvaro.it.uilibrary.editTexts.EditText;

import it.melvaro.moonshotdev.common.AderenteDetails;
import it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.PersonalizzazioneViewModel;

/**
 * Concrete binding of the subscription customisation; its views are found by their binding tags. The
 * holder's data the presenter gives are written into the texts under the edit icon on each rebind.
 */
public class SottoscrizioneRiepilogoBinding extends SottoscrizionePersonalizzazioneBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;


  /**
   * These nine views are held only by this class and are written from AderenteDetails. The
   * superclass receives none of them.
   */
  private final TextView fullNameText;
  private final TextView fiscalCodeText;
  private final TextView birthDateText;
  private final TextView addressText;
  private final TextView cityText;
  private final TextView postalCodeText;
  private final TextView provinceText;
  private final TextView telephoneText;
  private final TextView emailText;

  /**
   * Bit 0x1 marks the presenter as changed. The starting value -1 marks everything dirty until the
   * first executeBindings.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public SottoscrizioneRiepilogoBinding(DataBindingComponent bindingComponent, View root) {
    // 32 is one past bindings[31], the last index the private constructor reads. A further tagged
    // view needs this count raised.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
  }

  @Override
  public void setPersonalizzazioneItem(PersonalizzazioneViewModel.PersonalizzazionePresenter personalizzazionePresenter) {
    // The field is declared in the superclass. It is written before the flag is set, so any pass
    // that sees the flag also reads the new presenter.
    this.mPersonalizzazioneItem = personalizzazionePresenter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Only schedules executeBindings for a later frame. Calling executePendingBindings applies the
    // change at once instead.
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The flags are read and cleared under one lock. A setter that runs after this point sets
      // the bit again and gets its own pass, instead of being lost between the read and the clear.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PersonalizzazioneViewModel.PersonalizzazionePresenter item = this.mPersonalizzazioneItem;
    // With a null presenter nothing is written, and the texts keep what they showed before.
    // Example: flags 0x1 with a presenter set bind all nine texts, while flags 0 bind none.
    if ((dirtyFlags & 0x1L) != 0 && item != null) {
      // createAderenteInfo is called once per pass that binds. Its result is not stored in the
      // binding, so each pass works on a fresh value.
      AderenteDetails details = item.createAderenteInfo();
      // TextViewBindingAdapter.setText leaves a view untouched when its text is unchanged, so a
      // repeated pass with equal data does not reset the views.
      TextViewBindingAdapter.setText(this.fullNameText, details.getFullName());
      TextViewBindingAdapter.setText(this.fiscalCodeText, details.getFiscalCode());
      TextViewBindingAdapter.setText(this.birthDateText, details.getBirthDate());
      TextViewBindingAdapter.setText(this.addressText, details.getAddressLine());
      TextViewBindingAdapter.setText(this.cityText, details.getCity());
      TextViewBindingAdapter.setText(this.postalCodeText, details.getPostalCode());
      TextViewBindingAdapter.setText(this.provinceText, details.getProvince());
      TextViewBindingAdapter.setText(this.telephoneText, details.getTelephone());
      TextViewBindingAdapter.setText(this.emailText, details.getEmail());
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

  private SottoscrizioneRiepilogoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Indexes 0 to 22 follow the superclass parameter order. A tag placed on a view of another
    // type makes one of these casts throw ClassCastException.
    super(bindingComponent, root, 0,
        (FrameLayout) bindings[0],
        (ImageView) bindings[1],
        (LinearLayout) bindings[2],
        (TextView) bindings[3],
        (RecyclerView) bindings[4],
        (TextView) bindings[5],
        (Button) bindings[6],
        (LinearLayout) bindings[7],
        (EditText) bindings[8],
        (ImageView) bindings[9],
        (TextView) bindings[10],
        (Button) bindings[11],
        (TextView) bindings[12],
        (TextView) bindings[13],
        (LinearLayout) bindings[14],
        (TextView) bindings[15],
        (LinearLayout) bindings[16],
        (ImageView) bindings[17],
        (CheckBox) bindings[18],
        (TextView) bindings[19],
        (TextView) bindings[20],
        (LinearLayout) bindings[21],
        (LinearLayout) bindings[22]);
    this.fullNameText = (TextView) bindings[23];
    this.fiscalCodeText = (TextView) bindings[24];
    this.birthDateText = (TextView) bindings[25];
    this.addressText = (TextView) bindings[26];
    this.cityText = (TextView) bindings[27];
    this.postalCodeText = (TextView) bindings[28];
    this.provinceText = (TextView) bindings[29];
    this.telephoneText = (TextView) bindings[30];
    this.emailText = (TextView) bindings[31];
    // Stores this binding as the root's tag, so the binding can later be found from the root view.
    this.setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
}
