/*
 * Lists doctors with their prices for selection in a RecyclerView. It can put two rows first: a
 * row for the empty Doctor that carries a price range, and a separator. Each item is a Triple of
 * doctor, price and list price. With a range set, getItemCount adds two rows, getItemViewType
 * marks position 1 as the separator, and itemAt shifts the rest by two. onBindViewHolder fills
 * only doctor rows and gives each one an action that reports its position and doctor to the
 * listener.
 */
package it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import it.melvaro.moonshotdev.databinding.PrescriptionSummaryDoctorRowBinding;
import it.melvaro.moonshotdev.model.appentity.Doctor;
import it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.viewholder.DoctorRowHolder;
import it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.viewholder.PlainRowHolder;
import it.melvaro.moonshotprod.R;

import java.util.List;

public final class MediciAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Doctor rows in display order. The second element of each triple is unboxed on bind, so it must
   * not be null; the third is an optional list price.
   */
  private final List<Triple<Doctor, Double, Double>> items;
  /**
   * Nullable. When set, its first and second values become the price and list price of the
   * empty-doctor row at position 0.
   */
  private final Pair<Double, Double> priceRange;
  private OnMedicoSelectedListener listener;
  /**
   * Compared by equality with each bound doctor to set the row's selected flag; null marks no row.
   */
  private Doctor selectedMedico;

  public MediciAdapter(final List<Triple<Doctor, Double, Double>> mediciPrezzi, final Pair<Double, Double> priceRange, final Doctor selectedMedico) {
    super();
    Intrinsics.checkNotNullParameter(mediciPrezzi, "mediciPrezzi");
    this.items = mediciPrezzi;
    this.priceRange = priceRange;
    this.selectedMedico = selectedMedico;
  }

  // With a price range, position 0 is the empty doctor and position 1 the separator
  private final Triple<Doctor, Double, Double> itemAt(final int position) {
    // Doctor rows sit past the two leading rows, so with three doctors position 4 reads
    // items.get(2). Position 1 never reaches here because it binds a separator holder.
    return priceRange == null ? items.get(position) : (position == 0 ? new Triple<>(Doctor.Companion.getEmpty(), priceRange.getFirst(), priceRange.getSecond()) : items.get(position - 2));
  }

  /**
   * Reports the adapter position, not the list index: with a range, items.get(1) is reported as
   * position 3.
   */
  private final void notifyMedicoSelected(final int position) {
    if (priceRange == null) {
      final Doctor selectedDoctor = items.get(position).getFirst();
      final OnMedicoSelectedListener listener1 = listener;
      if (listener1 != null) {
        listener1.onMedicoSelected(position, selectedDoctor);
      }
    } else {
      final Doctor selectedDoctor = (position == 0) ? Doctor.Companion.getEmpty() : items.get(position - 2).getFirst();
      final OnMedicoSelectedListener listener1 = listener;
      if (listener1 != null) {
        listener1.onMedicoSelected(position, selectedDoctor);
      }
    }
  }

  public final void setListener(final OnMedicoSelectedListener listener) {
    this.listener = listener;
  }

  /**
   * Only stores the doctor. The caller must rebind the affected rows for the highlight to move.
   */
  public final void setSelectedMedico(final Doctor selectedMedico) {
    this.selectedMedico = selectedMedico;
  }

  @Override
  public int getItemCount() {
    // Five doctors give 5 rows without a range and 7 with one.
    return items.size() + ((priceRange == null) ? 0 : 2);
  }

  @Override
  public int getItemViewType(final int position) {
    // Returns the enum ordinal, which onCreateViewHolder maps back with values()[viewType], so the
    // two stay in step.
    return priceRange == null ? AppMediciViewHolders.MEDICO.ordinal() : (position == 1 ? AppMediciViewHolders.SEPARATOR.ordinal() : AppMediciViewHolders.MEDICO.ordinal());
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    if (holder instanceof DoctorRowHolder) {
      final Triple<Doctor, Double, Double> triple = itemAt(position);
      final Doctor doctor = triple.getFirst();
      final double price = triple.getSecond().doubleValue();
      final Double listPrice = triple.getThird();
      final String fullName = doctor.getFullName();
      final String phoneNumber;
      {
        final String phone = doctor.getPhone();
        // Blank or missing phone numbers become null, so the holder gets null rather than
        // whitespace.
        final String nonBlankPhone = ((phone == null) || StringsKt.isBlank(phone) ? 1 : 0) == 0 ? doctor.getPhone() : null;
        phoneNumber = nonBlankPhone;
      }
      final boolean isSelected;
      {
        final Doctor currentMedico = selectedMedico;
        // A null selection leaves every row unselected. Otherwise equals decides, so an equal but
        // distinct Doctor instance also counts.
        final boolean sameMedico = (currentMedico == null) ? false : Intrinsics.areEqual(currentMedico, doctor);
        isSelected = sameMedico;
      }
      // Captures position as it was at bind time instead of reading the holder's current position.
      final class SelectMedicoAction extends Lambda<Unit> implements Function0<Unit> {
        public final void select() {
          notifyMedicoSelected(position);
        }

          @Override
          public Unit invoke() {
              select();
              return Unit.INSTANCE;
          }

          SelectMedicoAction() {
              super(0);
          }
      }

      ((DoctorRowHolder)holder).bind(new DoctorRowHolder.DoctorLayout(fullName, phoneNumber, price, listPrice, isSelected), new SelectMedicoAction());
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    switch (AppMediciViewHolders.values()[viewType]) {
      case SEPARATOR:
        final View view = inflater.inflate(R.layout.prenotazione_riepilogo_scegli_medico_separator, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new PlainRowHolder(view);
      case MEDICO:
        final PrescriptionSummaryDoctorRowBinding binding = PrescriptionSummaryDoctorRowBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "PrenotazioneRiepilogoSce…(inflater, parent, false)");
        return new DoctorRowHolder(binding);
    }
    // Reached for neither constant, because each case returns.
    throw new NoWhenBranchMatchedException();
  }

  /**
   * Receives the adapter position, which includes the two leading rows when a range is set, and
   * the chosen Doctor (the empty Doctor for position 0 in that mode).
   */
  public interface OnMedicoSelectedListener {
    void onMedicoSelected(final int position, final Doctor medico);
  }
  public enum AppMediciViewHolders {
    SEPARATOR, MEDICO
  }
}
