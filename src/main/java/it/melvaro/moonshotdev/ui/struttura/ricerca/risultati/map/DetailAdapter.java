/*
 * Lists one facility's services under a header row. Position 0 is a header built from the
 * facility's name and address, and each later position p shows services[p - 1]. getItemViewType
 * picks HEADER or DATA_CELL by position, onCreateViewHolder uses that ordinal to inflate the
 * matching binding, and onBindViewHolder tells the two holders apart with instanceof. Each service
 * row shows name, price, list price and, when origin and facility position are both known, a
 * distance. A tap reports the service and its index in the services list.
 */
package it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import it.melvaro.moonshotdev.api.Coordinates;
import it.melvaro.moonshotdev.databinding.SearchStrutturaMapDetailPrestazioneBinding;
import it.melvaro.moonshotdev.databinding.SearchStrutturaMapDetailPrestazioneHeaderBinding;
import it.melvaro.moonshotdev.model.appentity.Prestazione;
import it.melvaro.moonshotdev.model.appentity.Struttura;
import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ordering.MapDetailViewHolder;
import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ordering.StrutturaAddressViewHolder;

import java.util.List;

public final class DetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * RecyclerView receives these constants as their ordinals, and getItemViewType and
     * onCreateViewHolder both use this same enum, so the two stay in step.
     */
    public enum DetailViewType {
        HEADER,
        DATA_CELL
    }

    /**
     * Optional tap callback that takes the service and its index in services, which is the adapter
     * position minus one.
     */
    private Function2<? super Prestazione, ? super Integer, Unit> onServiceClick;
    private LayoutInflater inflater;
    private List<Prestazione> services;
    private Struttura facility;
    /**
     * Optional user location; when it is null, rows carry no distance.
     */
    private Coordinates origin;

    public DetailAdapter(@NonNull final Context context, @NonNull final Struttura struttura, @NonNull final List<Prestazione> prestazioni, @Nullable final Coordinates currentLocation, @Nullable final Function2<? super Prestazione, ? super Integer, Unit> onServiceClick) {
        super();
        this.facility = struttura;
        this.services = prestazioni;
        this.origin = currentLocation;
        this.onServiceClick = onServiceClick;

        // Built once from the given context and reused for every row in onCreateViewHolder.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, so an empty services list still yields a single header
        // row (count 1).
        return 1 + services.size();
    }

    @Override
    public int getItemViewType(final int position) {
        return (position == 0) ? DetailViewType.HEADER.ordinal() : DetailViewType.DATA_CELL.ordinal();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof StrutturaAddressViewHolder) {
            StrutturaAddressViewHolder headerViewHolder = (StrutturaAddressViewHolder) holder;

            headerViewHolder.bind(new StrutturaAddressViewHolder.StrutturaAddressLayout(
                    facility.getNome(),
                    facility.getIndirizzo())
            );

        } else if (holder instanceof MapDetailViewHolder) {
            // Shifts by one to skip the header: position 1 reads services[0], and position 3 reads
            // services[2].
            final Prestazione prestazione = services.get(position - 1);
            MapDetailViewHolder dataViewHolder = (MapDetailViewHolder) holder;

            // A list price of 0 is passed as null. The distance comes from distanceKm(origin) only
            // when both origin and the facility position are non-null; otherwise it is null.
            dataViewHolder.bind(new MapDetailViewHolder.MapDetailLayout(
                    prestazione.getNome(),
                    prestazione.getPrice(),
                    (prestazione.getListPrice() == 0) ? null : prestazione.getListPrice(),
                    origin != null && facility.getPosizione() != null ? facility.getPosizione().distanceKm(origin) : null
            ));

            // The lambda captures this bind's position and prestazione, so the index it reports is
            // position - 1 as of binding.
            holder.itemView.setOnClickListener(view -> {
                if (onServiceClick != null) {
                    onServiceClick.invoke(prestazione, position - 1);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder holder;

        if (viewType == DetailViewType.HEADER.ordinal()) {
            final SearchStrutturaMapDetailPrestazioneHeaderBinding headerItemBinding =
                    SearchStrutturaMapDetailPrestazioneHeaderBinding.inflate(inflater, parent, false);
            holder = new StrutturaAddressViewHolder(headerItemBinding);

        } else if (viewType == DetailViewType.DATA_CELL.ordinal()) {
            final SearchStrutturaMapDetailPrestazioneBinding cellBinding =
                    SearchStrutturaMapDetailPrestazioneBinding.inflate(inflater, parent, false);
            holder = new MapDetailViewHolder(cellBinding);

        } else {
            // Any view type other than the two enum ordinals stops with a RuntimeException;
            // getItemViewType only returns those two.
            throw new RuntimeException("Unknown disponibilitaView tipoAllegato");
        }

        return holder;
    }
}
