/*
 * Shows a single facility as a one-row list. getItemCount is fixed at 1, and onCreateViewHolder
 * always inflates a StrutturaMapDetailBinding row. onBindViewHolder fills that row with the
 * facility's name, address, formatted services and, when origin and facility position both exist,
 * the distance from distanceKm. Tapping the row passes the facility to the optional callback. All
 * fields are final, so showing another facility needs a new adapter.
 */
package it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.map;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import it.melvaro.moonshotdev.api.Coordinates;
import it.melvaro.moonshotdev.databinding.StrutturaMapDetailBinding;
import it.melvaro.moonshotdev.model.appentity.Struttura;
import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ordering.ServiziErogatiViewHolder;

import java.util.List;

public final class FacilityInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Function1<? super Struttura, Unit> onFacilityClick;
    private final Struttura facility;
    private final Coordinates origin;

    public FacilityInfoAdapter(@NonNull final Struttura struttura, @Nullable final Coordinates currentLocation, @Nullable final Function1<? super Struttura, Unit> onFacilityClick) {
        super();

        this.facility = struttura;
        this.origin = currentLocation;
        this.onFacilityClick = onFacilityClick;
    }

    @Override
    public int getItemCount() {
        // Exactly one row, at position 0, whatever the facility holds.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The instanceof check guards the cast. onCreateViewHolder only builds
        // ServiziErogatiViewHolder, so every bind takes this branch.
        if (holder instanceof ServiziErogatiViewHolder) {
            String nomeStruttura = facility.getNome();
            String indirizzo = facility.getIndirizzo();
            List<String> informazioniDaWidget = facility.getPrestazioniFormatted();

            // The distance argument is null when either origin or the facility position is
            // missing.
            ServiziErogatiViewHolder.ServiziErogatiLayout layout = new ServiziErogatiViewHolder.ServiziErogatiLayout(
                    nomeStruttura,
                    indirizzo,
                    informazioniDaWidget,
                    origin != null && facility.getPosizione() != null ? facility.getPosizione().distanceKm(origin) : null
            );

            ServiziErogatiViewHolder viewHolder = (ServiziErogatiViewHolder) holder;
            viewHolder.bind(layout);

            // The callback is checked at tap time, and a null callback makes the tap do nothing.
            holder.itemView.setOnClickListener(view -> {
                if (onFacilityClick != null) {
                    onFacilityClick.invoke(facility);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {

        StrutturaMapDetailBinding mapBinding = StrutturaMapDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ServiziErogatiViewHolder(mapBinding);

    }
}
