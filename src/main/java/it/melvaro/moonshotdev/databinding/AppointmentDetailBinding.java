/*
 * Binds a booking-detail screen. The constructor maps the inflated layout's views into 29 slots,
 * hands the id-found ones to the parent binding and keeps the expression-bound ones as private
 * fields. setViewModel stores a DettaglioPrenotazioniLayout and sets dirty bit 0x1, invalidateAll
 * sets bit 0x2, and each then asks for a rebind. executeBindings copies and clears those bits
 * under the object lock, reads its values from the view model, and writes texts, colors,
 * visibilities and content descriptions to the views. Either bit triggers the whole write, so no
 * pass updates only part of the screen.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import it.melvaro.moonshotdev.navigation.ViewBindings;
import it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.model.DettaglioPrenotazioniLayout;
import it.melvaro.moonshotprod.R;

public class AppointmentDetailBinding extends DettaglioPrenotazioniBinding {
  /**
   * No included layouts are tracked, so mapBindings receives null here.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Views bound by expression that the parent does not expose; each is written only in
   * executeBindings.
   */
  private final RelativeLayout mboundView0;

  private final TextView mboundView1;

  private final ImageView mboundView10;

  private final TextView mboundView11;

  private final TextView mboundView12;

  private final TextView mboundView2;

  private final TextView mboundView3;

  private final TextView mboundView4;

  private final TextView mboundView5;

  private final View mboundView6;

  private final LinearLayout mboundView7;

  private final TextView mboundView8;

  private final TextView mboundView9;

  private final TextView mboundView27;

  private final TextView mboundView28;

  /**
   * Pending-change bits: 0x1 means a view model was set, 0x2 means everything was invalidated. The
   * -1 start value never survives construction, because field initializers run after super()
   * returns and before invalidateAll in the constructor body replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  public AppointmentDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 29 slots. Slots 0 to 15, 27 and 28 are views bound by expression, and 16 to 26 are found by
    // id in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }

  private AppointmentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The third argument is the count of observed local fields, and 0 matches onFieldChange never
    // reacting. The remaining arguments are slots 13 to 26 in the parent constructor's order
    // rather than slot order, so slot 20 comes first and slot 16 last.
    super(bindingComponent, root, 0,
        (RelativeLayout) bindings[20],
        (RecyclerView) bindings[21],
        (Button) bindings[14],
        (AppCompatImageView) bindings[26],
        (Button) bindings[13],
        (TextView) bindings[23],
        (RecyclerView) bindings[18],
        (TextView) bindings[17],
        (RecyclerView) bindings[19],
        (ImageView) bindings[22],
        (LinearLayout) bindings[25],
        (Button) bindings[15],
        (Button) bindings[24],
        (NestedScrollView) bindings[16]);
    // The layout tags that mapBindings used to locate these expression-bound views are no longer
    // needed once the views are held, so they are cleared to null.
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.confirmButton.setTag(null);
    this.mboundView0 = (RelativeLayout)bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView)bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView10 = (ImageView)bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (TextView)bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView12 = (TextView)bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView2 = (TextView)bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView)bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView)bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView)bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (View)bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (LinearLayout)bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (TextView)bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (TextView)bindings[9];
    this.mboundView9.setTag(null);
    this.mboundView27 = (TextView)bindings[27];
    this.mboundView27.setTag(null);
    this.mboundView28 = (TextView)bindings[28];
    this.mboundView28.setTag(null);
    // Registers this binding on the root view so that DataBindingUtil.getBinding(root) can return
    // it.
    setRootTag(root);
    // Sets bit 0x2 so the first executeBindings writes every view even before any view model
    // arrives; with a null model the three buttons, the date line, the description row and the
    // card expiry all end up GONE.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so a pending 0x1 is replaced; nothing is lost, since 0x2 alone
      // already rebinds everything.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until executeBindings clears the bits, and true again after each
      // setViewModel or invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable DettaglioPrenotazioniLayout ViewModel) {
    // executeBindings copies this field into a local once, so every value in one pass comes from
    // the same object even if another setViewModel follows.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // BR id of the bound variable
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copy-and-clear under the lock: a setViewModel or invalidateAll that runs after this block
    // sets a fresh bit, and the next pass handles it instead of dropping it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DettaglioPrenotazioniLayout viewModel = mViewModel;
    // These defaults stand when the view model is null: null strings and colors, and 0 for each
    // visibility until the block below sets them.
    String viewModelNotification = null;
    Integer viewModelStatusColor = null;
    int notificationVisibility = 0;
    // Bits 0x1 and 0x2 together; nonzero when either setViewModel or invalidateAll happened, for
    // example 0x2 right after construction.
    long viewModelDirtyFlags = dirtyFlags & 0x3L;
    String viewModelStatus = null;
    String viewModelTitleContentDescription = null;
    String viewModelDescriptionContentDescription = null;
    String viewModelRecipient = null;
    String viewModelDescription = null;
    int confirmButtonVisibility = 0;
    int primaryButtonVisibility = 0;
    String viewModelStatusContentDescription = null;
    int secondaryButtonVisibility = 0;
    String viewModelSubtitle = null;
    String viewModelTitle = null;
    String viewModelDoctorName = null;
    String viewModelETicketStatus = null;
    String viewModelAddress = null;
    Integer viewModelRecipientColor = null;
    int descriptionVisibility = 0;
    String viewModelPayment = null;
    String viewModelCardExpiry = null;

    if (viewModelDirtyFlags != 0) {
      boolean viewModelConfirmButtonVisible = false;
      boolean viewModelPrimaryButtonVisible = false;
      boolean viewModelSecondaryButtonVisible = false;

      // With a null view model every getter is skipped, so all three button flags stay false and
      // every string and color stays null.
      if (viewModel != null) {
        viewModelTitle = viewModel.getNomePrestazione();
        viewModelDoctorName = viewModel.getNomeMedico();
        // The title text and its content description come from the same getter, and so do the
        // description text and its content description.
        viewModelTitleContentDescription = viewModel.getNomePrestazione();
        viewModelDescriptionContentDescription = viewModel.getNotePerIlCentro();
        viewModelNotification = viewModel.getDataAppuntamento();
        viewModelRecipient = viewModel.getDestinatario();
        viewModelETicketStatus = viewModel.getReference();
        viewModelStatusColor = viewModel.getStatoPrenotazioneBackgroundResId();
        viewModelDescription = viewModel.getNotePerIlCentro();
        // Three view-model flags decide the button visibilities: getSentFlag for confirmButton,
        // getReadFlag for primaryButton and getCheckedFlag for secondaryButton.
        viewModelConfirmButtonVisible = viewModel.getSentFlag();
        viewModelAddress = viewModel.getIndirizzoStruttura();
        viewModelPrimaryButtonVisible = viewModel.getReadFlag();
        viewModelStatusContentDescription = viewModel.getStatoMessaggio();
        viewModelSecondaryButtonVisible = viewModel.getCheckedFlag();
        viewModelSubtitle = viewModel.getNomeStruttura();
        viewModelRecipientColor = viewModel.getColoreDestinatario();
        viewModelStatus = viewModel.getStatoPrenotazione();
        viewModelPayment = viewModel.getPagamentoValue();
        viewModelCardExpiry = viewModel.getScadenzaCartaCredito();
      }

      if (viewModelDirtyFlags != 0) {
        if (viewModelConfirmButtonVisible) {
          dirtyFlags |= 0x80L;
        }
        else {
          dirtyFlags |= 0x40L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (viewModelPrimaryButtonVisible) {
          dirtyFlags |= 0x800L;
        }
        else {
          dirtyFlags |= 0x400L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (viewModelSecondaryButtonVisible) {
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x10L;
        }
      }

      // Only null hides the date line; an empty string keeps it visible with no text, unlike the
      // description, which hides on length 0.
      boolean notificationMissing = viewModelNotification == null;
      // 0 is View.VISIBLE and 8 is View.GONE, so a true flag shows the button and a false one
      // removes it from the layout.
      confirmButtonVisibility = viewModelConfirmButtonVisible ? 0 : 8;
      primaryButtonVisibility = viewModelPrimaryButtonVisible ? 0 : 8;
      secondaryButtonVisibility = viewModelSecondaryButtonVisible ? 0 : 8;
      if ((dirtyFlags & 0x3L) != 0) {
        if (notificationMissing) {
          dirtyFlags |= 0x200L;
        }
        else {
          dirtyFlags |= 0x100L;
        }
      }

      // A null description counts as length 0, so null and an empty string both hide the row,
      // while a single space, of length 1, keeps it shown.
      int descriptionLength = viewModelDescription != null ? viewModelDescription.length() : 0;
      boolean descriptionEmpty = descriptionLength == 0;
      if ((dirtyFlags & 0x3L) != 0) {
        if (descriptionEmpty) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }

      // the description row and its divider are hidden when there is no description
      descriptionVisibility = descriptionEmpty ? 8 : 0;
      notificationVisibility = notificationMissing ? 8 : 0;
    }
    // This uses the same 0x3 test as the compute block, so views are written exactly when values
    // were computed; with no pending bits no view is touched.
    if ((dirtyFlags & 0x3L) != 0) {
      this.primaryButton.setVisibility(primaryButtonVisibility);
      this.secondaryButton.setVisibility(secondaryButtonVisibility);
      this.confirmButton.setVisibility(confirmButtonVisibility);
      // The status text, its background color resource id and its content description all come
      // from the view model; the color and the recipient tint go to ViewBindings helpers as
      // Integer values, null included.
      ViewBindings.setBackgroundColorRes(this.mboundView1, viewModelStatusColor);
      TextViewBindingAdapter.setText(this.mboundView1, viewModelStatus);
      ViewBindings.setBackgroundTint(this.mboundView10, viewModelRecipientColor);
      TextViewBindingAdapter.setText(this.mboundView11, viewModelETicketStatus);
      TextViewBindingAdapter.setText(this.mboundView12, viewModelNotification);
      this.mboundView12.setVisibility(notificationVisibility);
      TextViewBindingAdapter.setText(this.mboundView2, viewModelTitle);
      TextViewBindingAdapter.setText(this.mboundView3, viewModelSubtitle);
      TextViewBindingAdapter.setText(this.mboundView4, viewModelDoctorName);
      TextViewBindingAdapter.setText(this.mboundView5, viewModelAddress);
      this.mboundView6.setVisibility(descriptionVisibility);
      this.mboundView7.setVisibility(descriptionVisibility);
      TextViewBindingAdapter.setText(this.mboundView8, viewModelDescription);
      TextViewBindingAdapter.setText(this.mboundView9, viewModelRecipient);
      TextViewBindingAdapter.setText(this.mboundView27, viewModelPayment);
      // The card expiry is there only for a booking paid by a stored card.
      TextViewBindingAdapter.setText(this.mboundView28, viewModelCardExpiry);
      // A null expiry removes the view, while an empty string leaves it visible but blank.
      this.mboundView28.setVisibility(viewModelCardExpiry == null ? 8 : 0);
      // View.setContentDescription appeared in API level 4, so these calls are skipped when the
      // build SDK level that ViewDataBinding reports is lower.
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        this.mboundView1.setContentDescription(viewModelStatusContentDescription);
        this.mboundView2.setContentDescription(viewModelTitleContentDescription);
        this.mboundView8.setContentDescription(viewModelDescriptionContentDescription);
      }
    }
  }

  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    // Each id lands in the slot given here, and the constructor casts slots 16 (the
    // NestedScrollView) through 26 by these numbers, so changing a slot here means changing the
    // matching cast there.
    sViewsWithIds.put(R.id.dettaglio_prenotazioni_fragment_sv, 16);
    sViewsWithIds.put(R.id.dettaglio_prenotazioni_fragment_prestazione_principale_tv, 17);
    sViewsWithIds.put(R.id.dettaglio_prenotazioni_fragment_notifiche_rv, 18);
    sViewsWithIds.put(R.id.dettaglio_prenotazioni_fragment_prestazioni_rv, 19);
    sViewsWithIds.put(R.id.dettaglio_prenotazioni_fragment_allega_ricetta_rl, 20);
    sViewsWithIds.put(R.id.dettaglio_prenotazioni_fragment_allega_ricetta_rv, 21);
    sViewsWithIds.put(R.id.dettaglio_prenotazioni_fragment_melvaro_iv, 22);
    sViewsWithIds.put(R.id.dettaglio_prenotazioni_fragment_note_tv, 23);
    sViewsWithIds.put(R.id.dettaglio_prenotazioni_fragment_annulla_btn, 24);
    sViewsWithIds.put(R.id.dettaglio_prenotazioni_fragment_progress, 25);
    sViewsWithIds.put(R.id.dettaglio_prenotazioni_fragment_loading_iv, 26);
  }

    /**
     * Declines every id, including 5, the id that setViewModel reports, so the view model reaches
     * this binding only through setViewModel.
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
