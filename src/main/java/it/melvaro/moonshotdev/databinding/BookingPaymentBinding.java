/*
 * Binds a booking notification card to one PrenotazioneNotificaViewHolder.Layout, showing its
 * formatted emission date and switching section visibility from two flags. setViewModel stores the
 * model and sets dirty bit 0x1, while invalidateAll sets bit 0x2. executeBindings takes and clears
 * the flags under the lock, reads the model once, and writes to five views only when either bit is
 * set. The view fields and mViewModel are inherited from the parent, which receives the mapped
 * views; this class keeps the two containers the parent does not take.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.melvaro.moonshotdev.ui.prenotazione.pagamento.spinner.CartaDiCreditoSpinnerWithIcon;
import it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.items.PrenotazioneNotificaViewHolder;
import it.melvaro.moonshotprod.R;

public class BookingPaymentBinding extends DettaglioPrenotazioniNotificaCentroBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 5 are not listed here, so mapBindings finds those views by their binding tags,
    // which the constructor clears afterwards. Slot 0 is the root, so 17 slots cover indices 0 to
    // 16.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dettaglio_prenotazioni_notifica_centro_item_descrizione_tv, 6);
    sViewsWithIds.put(R.id.dettaglio_prenotazioni_notifica_centro_item_prestazioni_mancanti_rv, 7);
    sViewsWithIds.put(R.id.dettaglio_prenotazioni_notifica_conferma_pagamento_ll, 8);
    sViewsWithIds.put(R.id.prenotazione_pagamento_header_subtitle_tv, 9);
    sViewsWithIds.put(R.id.dettaglio_prenotazioni_notifica_carta_di_credito_ll, 10);
    sViewsWithIds.put(R.id.left_part_separator, 11);
    sViewsWithIds.put(R.id.or_text, 12);
    sViewsWithIds.put(R.id.right_part_separator, 13);
    sViewsWithIds.put(R.id.dettaglio_prenotazioni_notifica_carta_di_credito_spinner, 14);
    sViewsWithIds.put(R.id.dettaglio_prenotazioni_notifica_centro_item_azione_btn, 15);
    sViewsWithIds.put(R.id.dettaglio_prenotazioni_notifica_centro_item_azione_secondaria_btn, 16);
  }

  // views
  @NonNull
  private final LinearLayout cardContainer;

  @NonNull
  private final LinearLayout bottomContainer;

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 2.
   */
  private long dirtyFlags = -1;
  public BookingPaymentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private BookingPaymentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[10]
        , (AppCompatRadioButton) bindings[5]
        , (CartaDiCreditoSpinnerWithIcon) bindings[14]
        , (Button) bindings[15]
        , (Button) bindings[16]
        , (TextView) bindings[1]
        , (TextView) bindings[6]
        , (LinearLayout) bindings[2]
        , (RecyclerView) bindings[7]
        , (LinearLayout) bindings[8]
        , (AppCompatRadioButton) bindings[3]
        , (View) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[9]
        , (View) bindings[13]
        );
    // Views found by binding tag have that tag cleared once captured, and setRootTag then attaches
    // this binding to the root view.
    this.radioButton.setTag(null);
    this.titleText.setTag(null);
    this.detailsContainer.setTag(null);
    this.secondRadioButton.setTag(null);
    this.cardContainer = (LinearLayout) bindings[0];
    this.cardContainer.setTag(null);
    this.bottomContainer = (LinearLayout) bindings[4];
    this.bottomContainer.setTag(null);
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
      // Bit 0x2 means a full rebind. Because executeBindings tests mask 0x3, the model values are
      // reapplied even if setViewModel was never called; in that case the model is null and the
      // defaults apply.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public void setViewModel(@Nullable PrenotazioneNotificaViewHolder.Layout viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Copying and then zeroing the flags under the lock means a change made during this pass sets
    // fresh bits and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int viewModelHasPrestazioniViewVISIBLEViewGONE = 0;
    it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.items.PrenotazioneNotificaViewHolder.Layout viewModel = this.mViewModel;
    int viewModelIsUtenteBancaViewVISIBLEViewGONE = 0;
    String viewModelFormatDataEmissione = null;
    boolean viewModelHasPrestazioni = false;
    boolean viewModelIsUtenteBanca = false;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null model, both booleans stay false and the date string stays null. All
        // visibility-driven views therefore end up GONE and the title text is cleared.
        if (viewModel != null) {
          // read viewModel.hasPrestazioni()
          viewModelHasPrestazioni = viewModel.hasPrestazioni();
          // read viewModel.formatDataEmissione()
          viewModelFormatDataEmissione = viewModel.formatDataEmissione();
          // read viewModel.isUtenteBanca()
          viewModelIsUtenteBanca = viewModel.isUtenteBanca();
        }
      // Bits 0x8 and 0x4 record in the local copy whether hasPrestazioni was true or false, and
      // 0x20 and 0x10 do the same for isUtenteBanca; the field itself is not touched.
      if((dirtyFlags & 0x3L) != 0) {
        if(viewModelHasPrestazioni) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(viewModelIsUtenteBanca) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }


        // read viewModel.hasPrestazioni() ? View.VISIBLE : View.GONE
        viewModelHasPrestazioniViewVISIBLEViewGONE = ((viewModelHasPrestazioni) ? (View.VISIBLE) : (View.GONE));
        // read viewModel.isUtenteBanca() ? View.VISIBLE : View.GONE
        viewModelIsUtenteBancaViewVISIBLEViewGONE = ((viewModelIsUtenteBanca) ? (View.VISIBLE) : (View.GONE));
    }
    // One flag drives three views: radioButton, secondRadioButton and bottomContainer all show
    // only for a bank user. For example, isUtenteBanca false makes all three GONE while the date
    // text still updates.
    if ((dirtyFlags & 0x3L) != 0) {

      this.radioButton.setVisibility(viewModelIsUtenteBancaViewVISIBLEViewGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelFormatDataEmissione);
      this.detailsContainer.setVisibility(viewModelHasPrestazioniViewVISIBLEViewGONE);
      this.secondRadioButton.setVisibility(viewModelIsUtenteBancaViewVISIBLEViewGONE);
      this.bottomContainer.setVisibility(viewModelIsUtenteBancaViewVISIBLEViewGONE);
    }
  }

    /**
     * Returning false reports the id as unhandled, so the view model can only be supplied through
     * setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // this layout has no variables
        return false;
    }

    /**
     * Nothing is observed, so no field change ever marks this binding dirty; updates come only
     * from setViewModel or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields are bound
        return false;
    }
}
