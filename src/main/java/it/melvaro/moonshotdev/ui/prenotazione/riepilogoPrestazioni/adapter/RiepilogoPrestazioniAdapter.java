/*
 * Summary adapter that wraps a list of selected-service layouts with fixed extra rows. An empty
 * list produces a single reserved-prices row. Otherwise the list has size + 3 rows: a header at 0,
 * one service row per item at 1..size, a delete footer at size + 1 and the reserved-prices row at
 * size + 2. getItemViewType encodes each row as a ViewType ordinal, and onCreateViewHolder decodes
 * it with values(). Service and footer clicks read the listener at tap time, so a listener set
 * after binding still receives them.
 */
package it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import it.melvaro.moonshotdev.databinding.PrezziRiservatiBinding;
import it.melvaro.moonshotdev.databinding.PrenotazioneRiepilogoEliminaBinding;
import it.melvaro.moonshotdev.databinding.RiepilogoIntestazioneBinding;
import it.melvaro.moonshotdev.databinding.SelectedServiceSummaryBinding;
import it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.viewholder.ContentDescriptionViewHolder;
import it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.viewholder.ContentDescriptionViewHolder.ContentDescriptionLayout;
import it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.viewholder.DeleteViewHolder;
import it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.viewholder.EmptyViewHolder;
import it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.viewholder.MedicoViewHolder;
import it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.viewholder.MedicoViewHolder.MedicoLayout;

import java.util.List;

public final class RiepilogoPrestazioniAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private final boolean showPrices;
  private List<MedicoLayout> items;
  private ClickListener listener;

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    Intrinsics.checkNotNullParameter(parent, "parent");
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // getItemViewType only returns ordinals of this same enum, so the index is always in range.
    ViewType type = ViewType.values()[viewType];

    RecyclerView.ViewHolder viewHolder;
    switch (type) {
      case HEADER:

        RiepilogoIntestazioneBinding headerBinding = RiepilogoIntestazioneBinding
            .inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(headerBinding,
            "PrenotazioneRiepilogoInt…(inflater, parent, false)");
        // The header holder gets its strings at bind time, not here.
        viewHolder = new ContentDescriptionViewHolder(headerBinding);
        break;
      case FOOTER:
        PrenotazioneRiepilogoEliminaBinding footerBinding = PrenotazioneRiepilogoEliminaBinding
            .inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(footerBinding,
            "PrenotazioneRiepilogoEli…(inflater, parent, false)");
        viewHolder = new DeleteViewHolder(footerBinding);
        break;
      case PREZZI_RISERVATI:
        PrezziRiservatiBinding priceBinding = PrezziRiservatiBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(priceBinding,
            "PrezziRiservatiLayoutBin…(inflater, parent, false)");
        // When prices are hidden, the text and spoken description are swapped for the pharma
        // variants. Otherwise the layout's own text stays.
        if (!this.showPrices) {
          priceBinding.prezziTv.setText(it.melvaro.moonshotprod.R.string.prezzi_riservati_xme_salute_pharma);
          TextView s = priceBinding.prezziTv;
          Intrinsics.checkNotNullExpressionValue(s, "view.prezziRiservatiTv");
          s.setContentDescription(parent.getContext()
                  .getString(it.melvaro.moonshotprod.R.string.prezzi_riservati_content_description_xme_salute_pharma));
        }

        // This row gets no further binding in onBindViewHolder, so everything it shows is set
        // here.
        viewHolder = new EmptyViewHolder(priceBinding);
        break;
      case PRESTAZIONE:
        SelectedServiceSummaryBinding itemBinding = SelectedServiceSummaryBinding
            .inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemBinding,
            "PrenotazioneRiepilogoPre…(inflater, parent, false)");
        viewHolder = new MedicoViewHolder(itemBinding);
        break;
      default:
        // All four enum values are handled, so this is reached only if ViewType gains a value
        // without a matching case.
        throw new NoWhenBranchMatchedException();
    }

    return viewHolder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    Intrinsics.checkNotNullParameter(holder, "holder");
    // Dispatch is by holder class. Holders matching none of the three branches, such as the
    // reserved-prices row, are left as created.
    if (holder instanceof ContentDescriptionViewHolder) {
      View itemView = holder.itemView;
      Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
      Context context = itemView.getContext();
      String desc = context.getString(it.melvaro.moonshotprod.R.string.prestazioni);
      Intrinsics.checkNotNullExpressionValue(desc, "context.getString(R.string.prestazioni)");
      String contentDesc = context.getString(it.melvaro.moonshotprod.R.string.prestazioni_selezionate);
      Intrinsics.checkNotNullExpressionValue(contentDesc, "context.getString(R.stri….prestazioni_selezionate)");
      ContentDescriptionLayout layout = new ContentDescriptionLayout(desc, contentDesc);
      ((ContentDescriptionViewHolder) holder).bind(layout);
    } else if (holder instanceof MedicoViewHolder) {
      // Subtracting 1 skips the header. getOrNull returns null for any index outside the list, and
      // that row is then left unbound. For example, with 2 items, position 1 reads items[0].
      MedicoLayout item = CollectionsKt.getOrNull(this.items, position - 1);
      if (item != null) {
        // The callback carries no row data; it only triggers onItemClick.
        Function0<Unit> callback = new ItemClickCallback(holder);
        ((MedicoViewHolder) holder).bind(item, callback);
      }
    } else if (holder instanceof DeleteViewHolder) {
      FooterClickCallback callback = new FooterClickCallback();
      ((DeleteViewHolder) holder).bind(callback);
    }

  }

  @Override
  public int getItemViewType(int position) {
    // Tracing with 2 items gives a count of 5: position 0 is HEADER, 1 and 2 are PRESTAZIONE, 3 (2
    // + 1) is FOOTER and 4 (5 - 1) is PREZZI_RISERVATI. With 0 items the count is 1, so the first
    // test returns PREZZI_RISERVATI.
    return this.getItemCount() == 1 ? ViewType.PREZZI_RISERVATI.ordinal() :
      (position == 0 ? ViewType.HEADER.ordinal() :
        (position == this.items.size() + 1 ? ViewType.FOOTER.ordinal() :
          (position == this.getItemCount() - 1 ? ViewType.PREZZI_RISERVATI
            .ordinal() : ViewType.PRESTAZIONE.ordinal())));
  }

  public final ClickListener getListener() {
    return this.listener;
  }

  /**
   * Only the reference is swapped; no change notification is sent from here.
   */
  public final void setItems(List<MedicoLayout> items) {
    Intrinsics.checkNotNullParameter(items, "<set-?>");
    this.items = items;
  }

  public final void setListener(ClickListener listener) {
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    // The 3 accounts for header, footer and reserved-prices rows. A list of 1 item gives 4 rows.
    return this.items.isEmpty() ? 1 : this.items.size() + 3;
  }

  /**
   * showPrices is fixed for the adapter's lifetime and is read only when a reserved-prices holder
   * is created.
   */
  public RiepilogoPrestazioniAdapter(List<MedicoLayout> layouts, boolean showPrices) {
    Intrinsics.checkNotNullParameter(layouts, "layouts");

    this.items = layouts;
    this.showPrices = showPrices;

  }

  private final class ItemClickCallback extends Lambda<Unit> implements Function0<Unit> {

    public final void run() {
      // The listener is looked up on each tap; with none set, the tap does nothing.
      ClickListener currentListener = getListener();
      if (currentListener != null) {
        currentListener.onItemClick();
      }

    }

    @Override
    public Unit invoke() {
      this.run();
      return Unit.INSTANCE;
    }

    ItemClickCallback(RecyclerView.ViewHolder holder) {
      // The argument 0 is the lambda arity for a no-argument Function0.
      super(0);
    }
  }

  private final class FooterClickCallback extends Lambda<Unit> implements Function1<Integer, Unit> {

    public final void run(int position) {
      // Same late lookup as the item callback, calling onFooterClick instead.
      ClickListener currentListener = getListener();
      if (currentListener != null) {
        currentListener.onFooterClick();
      }

    }

    @Override
    public Unit invoke(Integer position) {
      this.run(position);
      return Unit.INSTANCE;
    }

    FooterClickCallback() {
      super(1);
    }
  }

  /**
   * Both callbacks take no arguments, so receivers cannot tell which service row was tapped.
   */
  public interface ClickListener {
      void onItemClick();
      void onFooterClick();
  }

  /**
   * The ordinals are the view type integers, encoded in getItemViewType and decoded in
   * onCreateViewHolder.
   */
  enum ViewType {
      HEADER,
      PRESTAZIONE,
      FOOTER,
      PREZZI_RISERVATI;
  }
}
