/*
 * Presents each day of an AvailabilityList as a row of a RecyclerView and reports row taps through
 * two callbacks. onCreateViewHolder inflates a row binding and hands it, with one RecycledViewPool
 * shared by all rows, to a DayViewHolder. onBindViewHolder fills the row's labels, sends a tap on
 * the icon to onDelete and a tap on the whole row to onSelected, and builds a spoken description
 * from the formatted date and every time range. setDisponibilita swaps the list that both binding
 * and getItemCount read.
 */
package it.melvaro.moonshotdev.ui.prenotazione.disponibilita.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import it.melvaro.moonshotdev.databinding.PrenotazioneDisponibilitaGiorniBinding;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.adapters.DayViewHolder;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailabilityList;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailableDay;
import it.melvaro.moonshotprod.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * RecyclerView adapter for represent the available days
 */
public final class AvailabilityAdapter extends RecyclerView.Adapter<DayViewHolder> {

    /**
     * Not final because setDisponibilita replaces it; getItemCount and onBindViewHolder read the
     * same reference, so positions stay in range only while both see one list.
     */
    private AvailabilityList disponibilita;

    private final Locale locale;

    private final Function1<AvailableDay, Unit> onSelected;

    private final Function1<AvailableDay, Unit> onDelete;

    private final SimpleDateFormat dateFormat;

    private final RecyclerView.RecycledViewPool viewPool;

    /**
     * A callback that accepts any supertype of AvailableDay also accepts an AvailableDay, so the
     * casts below only narrow the declared type used for invoke.
     */
    public AvailabilityAdapter(AvailabilityList disponibilita, Locale locale, Function1<? super AvailableDay, Unit> onSelected, Function1<? super AvailableDay, Unit> onGiornoDisponibileToDelete) {
        this.disponibilita = disponibilita;
        this.locale = locale;
        this.onSelected = (Function1<AvailableDay, Unit>) onSelected;
        this.onDelete = (Function1<AvailableDay, Unit>) onGiornoDisponibileToDelete;
        // Full weekday name, two-digit day, full month name and four-digit year, in the given
        // locale; used only for the accessibility text.
        this.dateFormat = new SimpleDateFormat("EEEE, dd MMMM yyyy", locale);
        // One pool per adapter, passed to every holder it creates.
        this.viewPool = new RecyclerView.RecycledViewPool();
    }

    @Override
    public void onBindViewHolder(DayViewHolder holder, int position) {
        // Captured as final so both click listeners report the day bound at this position.
        final AvailableDay day = this.disponibilita.get(position);
        DayViewHolder.DayLabels labels = new DayViewHolder.DayLabels(day.getDate(), day, this.locale);
        // Listeners are set again on every bind, so a recycled holder never reports the day it
        // showed before.
        holder.getBinding().icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AvailabilityAdapter.this.onDelete.invoke(day);
            }
        });
        holder.bind(labels);
        RecyclerView slotsList = holder.getBinding().slotsList;
        // The nested list of time ranges is frozen so it does not scroll or relayout
        slotsList.setLayoutFrozen(true);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AvailabilityAdapter.this.onSelected.invoke(day);
            }
        });
        View itemView = holder.itemView;
        // The context resolves the string resources for each range and for the whole row.
        final Context context = itemView.getContext();
        // Accessibility text listing every time range, joined by ", e "
        String slotsDescription = CollectionsKt.joinToString(day.getTimeRanges(), ", e ", "", "", -1, "...", new Function1<Pair<? extends Integer, ? extends Integer>, String>() {
            @Override
            public final String invoke(Pair<? extends Integer, ? extends Integer> pair) {
                // Each hour becomes a whole-hour string, so the pair (9, 12) passes "9:00" and
                // "12:00" to the resource; with two ranges, the results are joined as "first, e
                // second", and a limit of -1 means no range is cut off.
                String label = context.getString(it.melvaro.moonshotprod.R.string.prenotazione_disponiblita_orario_cd, ((Number) pair.getFirst()).intValue() + ":00", ((Number) pair.getSecond()).intValue() + ":00");
                return label;
            }
        });
        View itemView2 = holder.itemView;
        // The formatted date and the joined ranges fill the day resource, which becomes the row's
        // content description.
        itemView2.setContentDescription(context.getString(R.string.prenotazione_disponiblita_giorno_disponibile_cd, dateFormat.format(day.getDate()), slotsDescription));
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PrenotazioneDisponibilitaGiorniBinding binding = PrenotazioneDisponibilitaGiorniBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DayViewHolder(binding, this.viewPool);
    }

    /**
     * Only the reference is replaced and no observer is notified, so the caller must notify the
     * adapter before the rows change.
     */
    public final void setDisponibilita(AvailabilityList availabilityList) {
        this.disponibilita = availabilityList;
    }

    @Override
    public int getItemCount() {
        return this.disponibilita.size();
    }
}
