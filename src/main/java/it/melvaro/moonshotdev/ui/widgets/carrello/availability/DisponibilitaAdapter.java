/*
 * Binds one DisponibilitaCarouselViewHolder for each entry of the AvailabilityList, in list order.
 * Each entry is wrapped, with the locale and a true flag, in a CarouselLayout. The list and the
 * locale are fixed at construction, so showing other availability needs a new adapter.
 */
package it.melvaro.moonshotdev.ui.widgets.carrello.availability;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool;

import org.jetbrains.annotations.NotNull;

import it.melvaro.moonshotdev.databinding.CartAvailabilityItemBinding;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailabilityList;
import it.melvaro.moonshotdev.ui.widgets.prenotazioneSummary.viewholder.DisponibilitaCarouselViewHolder;

import java.util.Locale;

/**
 * Adapter for the cart's full availability list: every available day, each with its time ranges.
 */
public final class DisponibilitaAdapter extends RecyclerView.Adapter<DisponibilitaCarouselViewHolder> {

	private final AvailabilityList disponibilita;
	private final Locale locale;
	/**
	 * Created once for each adapter and handed to every holder the adapter creates.
	 */
	private final RecycledViewPool viewPool = new RecycledViewPool();

	public DisponibilitaAdapter(@NotNull AvailabilityList disponibilita, Locale locale) {
		this.disponibilita = disponibilita;
		this.locale = locale;
	}

	@Override
	public int getItemCount() {
		return disponibilita.size();
	}

	@Override
	public DisponibilitaCarouselViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		return new DisponibilitaCarouselViewHolder(CartAvailabilityItemBinding.inflate(inflater, parent, false), viewPool);
	}

	@Override
	public void onBindViewHolder(@NotNull DisponibilitaCarouselViewHolder holder, int position) {
		// A new CarouselLayout is built on each bind rather than kept between binds.
		holder.bind(new DisponibilitaCarouselViewHolder.CarouselLayout(disponibilita.get(position), locale, true));
	}
}
