/*
 * Lists the time ranges of one AvailableDay as text rows, each reading "start:00 - end:00". The
 * ranges are read once in the constructor. When the day is not custom, only the first range is
 * shown.
 */
package it.melvaro.moonshotdev.ui.prenotazione.disponibilita.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import it.melvaro.moonshotdev.databinding.TimeSlotItemBinding;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.adapters.TextViewHolder;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailableDay;

import java.util.List;

import kotlin.Pair;

/**
 * RecyclerView adapter for represent a list of available time slots
 */
public final class TimeRangeAdapter extends RecyclerView.Adapter<TextViewHolder> {

    private final AvailableDay giornoDisponibile;

    /**
     * Taken from the day at construction; later changes to the day are seen only if getTimeRanges
     * returns the same list.
     */
    private final List<Pair<Integer, Integer>> timeRanges;

    public TimeRangeAdapter(AvailableDay giornoDisponibile) {
        this.giornoDisponibile = giornoDisponibile;
        this.timeRanges = giornoDisponibile.getTimeRanges();
    }

    /**
     * The hour is not padded or range-checked, so 9 gives "9:00" and 14 gives "14:00".
     */
    private final String formatHour(int hour) {
        return hour + ":00";
    }

    @Override
    public void onBindViewHolder(TextViewHolder holder, int position) {
        Pair<Integer, Integer> range = this.timeRanges.get(position);
        // For the pair (9, 12), the text is "9:00 - 12:00".
        String text = formatHour(range.getFirst().intValue()) + " - " + formatHour(range.getSecond().intValue());
        holder.bind(new TextViewHolder.TextItem(text));
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TimeSlotItemBinding binding = TimeSlotItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TextViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // A day that is not custom always shows one row, position 0, however many ranges it holds.
        return this.giornoDisponibile.isCustom() ? this.timeRanges.size() : 1;
    }
}
