/*
 * Shows each Prestazione as one CartRowBinding row, converting it into a
 * ServiceViewHolder.ServiceItem at bind time. The list is held by reference and replaced whole
 * through setDisponibilita. The no-argument constructor starts with an empty list, so getItemCount
 * returns 0 until a list is set.
 */
package it.melvaro.moonshotdev.ui.widgets.prenotazioneSummary.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import it.melvaro.moonshotdev.databinding.CartRowBinding;
import it.melvaro.moonshotdev.model.appentity.Prestazione;
import it.melvaro.moonshotdev.ui.widgets.prenotazioneSummary.viewholder.ServiceViewHolder;

import java.util.List;

public final class ServiceListAdapter extends RecyclerView.Adapter<ServiceViewHolder> {

	private List<Prestazione> disponibilita;

	@Override
	public void onBindViewHolder(@NotNull ServiceViewHolder holder, int position) {
		// Example: a list price of 25.0 becomes Double 25.0 for the row's label; 0.0 becomes null,
		// for which getPrezzoDiListinoLabel returns "n.d.".
		Prestazione prestazione = this.disponibilita.get(position);
		Prestazione removed = prestazione;
		// A list price of 0 is passed on as missing
		holder.bind(new ServiceViewHolder.ServiceItem(removed.getNome(), removed.getPrice(), removed.getListPrice() == 0.0D ? null : Double.valueOf(removed.getListPrice())));
	}

	@Override
	public int getItemCount() {
		return this.disponibilita.size();
	}

	@NotNull
	@Override
	public ServiceViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
		CartRowBinding binding = CartRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
		return new ServiceViewHolder(binding);
	}

	/**
	 * Does not notify the adapter; call a notify method afterwards so the rows refresh.
	 */
	public final void setDisponibilita(@NotNull List<Prestazione> disponibilita) {
		this.disponibilita = disponibilita;
	}

	public ServiceListAdapter(@NotNull List<Prestazione> fieldList) {
		this.disponibilita = fieldList;
	}

	public ServiceListAdapter() {
		// Starts empty so the adapter can be attached before any data arrives.
		this(CollectionsKt.emptyList());
	}

}
