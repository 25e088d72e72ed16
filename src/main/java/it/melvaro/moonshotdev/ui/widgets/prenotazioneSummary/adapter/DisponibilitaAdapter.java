/*
 * Lists available days: up to three AvailableDay entries are each shown through
 * DisponibilitaCarouselViewHolder. When the AvailabilityList has more than three entries, a fourth
 * SeeAllViewHolder row runs the onSeeAllClicked callback. getItemCount and getItemViewType both
 * rely on shouldShowSeeAll, so position 3 is the see-all row only in that case. Every day holder
 * gets the same RecycledViewPool for its nested time grid.
 */
package it.melvaro.moonshotdev.ui.widgets.prenotazioneSummary.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import it.melvaro.moonshotdev.databinding.CarrelloDisponibilitaBinding;
import it.melvaro.moonshotdev.databinding.CartAvailabilityItemBinding;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailabilityList;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailableDay;
import it.melvaro.moonshotdev.ui.widgets.prenotazioneSummary.viewholder.DisponibilitaCarouselViewHolder;
import it.melvaro.moonshotdev.ui.widgets.prenotazioneSummary.viewholder.SeeAllViewHolder;

import java.util.Locale;

public final class DisponibilitaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private AvailabilityList      disponibilita;
	/**
	 * One pool for all nested time grids, so their item views can be reused across days.
	 */
	private RecycledViewPool viewPool;
	private final Locale locale;
	private final Function0<Unit> onSeeAllClicked;

	/**
	 * The ordinals serve as the view-type ints; creation and lookup both use ordinal(), so the two
	 * stay consistent even if constants are reordered.
	 */
	public enum ViewType {
		DISPONIBILITA,
		SEE_ALL
	}

	public DisponibilitaAdapter(@NotNull AvailabilityList disponibilita, Locale locale, Function0<Unit> onSeeAllClicked) {
		this.disponibilita = disponibilita;
		this.locale = locale;
		this.onSeeAllClicked = onSeeAllClicked;
		this.viewPool = new RecycledViewPool();
	}

	// With more than three days only the first three are shown, followed by a "see all" item.
	private boolean shouldShowSeeAll() {
		return disponibilita.size() > 3;
	}

	public final Function0<Unit> getOnSeeAllClicked() {
		return onSeeAllClicked;
	}

	public final void setDisponibilita(@NotNull AvailabilityList disponibilita) {
		// Does not notify RecyclerView, so the caller must call a notify method for the new days
		// to appear.
		this.disponibilita = disponibilita;
	}

	@Override
	public int getItemCount() {
		// Example: 5 days gives 4 items (3 days plus see-all), 3 days gives 3, and 0 days gives 0.
		return shouldShowSeeAll() ? 4 : disponibilita.size();
	}

	@Override
	public int getItemViewType(int position) {
		// With 3 or fewer days there is no see-all row, so every position is a day row.
		return (shouldShowSeeAll() && position == 3) ? ViewType.SEE_ALL.ordinal() : ViewType.DISPONIBILITA.ordinal();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder viewHolder;
		LayoutInflater          inflater = LayoutInflater.from(parent.getContext());
		// Any other type yields null, which is rejected just below.
		viewHolder = viewType == ViewType.DISPONIBILITA.ordinal()
				? new DisponibilitaCarouselViewHolder(CartAvailabilityItemBinding.inflate(inflater, parent, false), viewPool)
				: (viewType == ViewType.SEE_ALL.ordinal()
						? new SeeAllViewHolder(CarrelloDisponibilitaBinding.inflate(inflater, parent, false))
						: null);

		if (viewHolder == null) {
			throw new RuntimeException("Unrecognized view type");
		}

		return viewHolder;
	}

	@Override
	public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof DisponibilitaCarouselViewHolder) {
			// When see-all is shown, day rows sit only at positions 0 to 2, so only the first
			// three days are read.
			AvailableDay disponibilita = (AvailableDay) this.disponibilita.get(position);
			AvailableDay removed = disponibilita;
			Locale locale = this.locale;
			// withPadding is false, so the holder leaves the root padding as it is.
			DisponibilitaCarouselViewHolder.CarouselLayout item = new DisponibilitaCarouselViewHolder.CarouselLayout(removed, locale, false);
			((DisponibilitaCarouselViewHolder)holder).bind(item);
		} else if (holder instanceof SeeAllViewHolder) {
			// The lambda fetches the callback through the getter on each click and returns Unit as
			// Function0 requires.
			final DisponibilitaAdapter self = this;
			((SeeAllViewHolder)holder).bind(() -> {self.getOnSeeAllClicked().invoke(); return kotlin.Unit.INSTANCE;});
		}
	}
}
