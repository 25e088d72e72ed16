/*
 * Lists facilities under a header row that shows their count: position 0 is the header, and
 * position p shows facilities[p - 1]. View types are chosen by position and matched back by
 * ordinal in onCreateViewHolder, while onBindViewHolder tells holders apart with instanceof.
 * sortFacilities replaces the list with a copy ordered by name and refreshes every row. setOrigin
 * only swaps the stored location, so rows pick it up when they are next bound. A row tap hands the
 * facility and its list index to the optional callback.
 */
package it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequencesKt;

import it.melvaro.moonshotdev.api.Coordinates;
import it.melvaro.moonshotdev.databinding.SearchStrutturaMapItemBinding;
import it.melvaro.moonshotdev.databinding.SearchStrutturaMapResultsHeaderBinding;
import it.melvaro.moonshotdev.model.appentity.Struttura;
import it.melvaro.moonshotprod.R;
import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ordering.HeaderViewHolder;
import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ordering.ServiziLocationViewHolder;

import java.util.List;

public final class FacilityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public enum ListViewType {
        HEADER,
        DATA_CELL
    }

    /**
     * Kept for formatting the header's string resource; the inflater is built from it once in the
     * constructor.
     */
    private Context context;
    private LayoutInflater inflater;
    private List<Struttura> facilities;
    private Coordinates origin;

    /**
     * Optional callback that takes the tapped facility and its index in facilities, which is the
     * adapter position minus one.
     */
    private Function2<? super Struttura, ? super Integer, Unit> onFacilityClick;


    public FacilityListAdapter(
            @NonNull final Context context,
            @NonNull final List<Struttura> strutture,
            @Nullable final Coordinates currentLocation,
            @Nullable final Function2<? super Struttura, ? super Integer, Unit> onFacilityClick
    ) {
        super();
        this.context = context;
        this.facilities = strutture;
        this.origin = currentLocation;
        this.onFacilityClick = onFacilityClick;

        inflater = LayoutInflater.from(context);
    }

    public void sortFacilities() {

        // Builds a new sorted list through a Kotlin sequence with FacilityComparator. The list
        // given to the constructor keeps its order, and getFacilities returns the new list from
        // then on.
        facilities = SequencesKt.toList(
                SequencesKt.sortedWith(CollectionsKt.asSequence(facilities), new FacilityComparator<>()));

        // Any row may have moved, so the whole data set is invalidated instead of single items.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The header plus one row per facility. With no facilities the count is 1, and only the
        // header shows, its title formatted with 0.
        return 1 + facilities.size();
    }

    @Override
    public int getItemViewType(final int position) {
        return (position == 0) ? ListViewType.HEADER.ordinal() : ListViewType.DATA_CELL.ordinal();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // The title resource is formatted with the facility count, so a list of 12 facilities
            // passes 12 as its format argument.
            HeaderViewHolder.HeaderLayout layout = new HeaderViewHolder.HeaderLayout(
                    context.getString(R.string.search_struttura_strutture_map_title, facilities.size())
            );

            headerViewHolder.bind(layout);

        } else if (holder instanceof ServiziLocationViewHolder) {
            // Skips the header: position 1 maps to facilities[0].
            final Struttura facility = facilities.get(position - 1);
            ServiziLocationViewHolder serviziLocationViewHolder = (ServiziLocationViewHolder) holder;

            // Reads the origin through getOrigin at bind time, so a location given to setOrigin
            // appears in a row only after that row is rebound.
            ServiziLocationViewHolder.ServiziLocationLayout layout =
                    new ServiziLocationViewHolder.ServiziLocationLayout(
                            facility.getNome(),
                            facility.getIndirizzo(),
                            getOrigin(),
                            facility.getServiziErogati()
                    );

            serviziLocationViewHolder.bind(layout);

            holder.itemView.setOnClickListener(view -> {
                if (onFacilityClick != null) {
                    onFacilityClick.invoke(facility, position - 1);
                }
            });
        }
    }

    @Nullable
    public Coordinates getOrigin() {
        return origin;
    }

    public void setOrigin(@Nullable final Coordinates location) {
        origin = location;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder holder;

        if (viewType == ListViewType.HEADER.ordinal()) {
            final SearchStrutturaMapResultsHeaderBinding headerItemBinding =
                    SearchStrutturaMapResultsHeaderBinding.inflate(inflater, parent, false);
            holder = new HeaderViewHolder(headerItemBinding);

        } else if (viewType == ListViewType.DATA_CELL.ordinal()) {
            final SearchStrutturaMapItemBinding cellBinding =
                    SearchStrutturaMapItemBinding.inflate(inflater, parent, false);
            holder = new ServiziLocationViewHolder(cellBinding);

        } else {
            // Cannot be reached through getItemViewType, which only returns the two ordinals.
            throw new RuntimeException("Unknown disponibilitaView tipoAllegato");
        }

        return holder;
    }

    @NonNull
    public final List<Struttura> getFacilities() {
        return facilities;
    }
}
