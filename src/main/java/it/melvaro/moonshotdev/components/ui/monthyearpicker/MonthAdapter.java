/*
 * Shows month Layouts in a RecyclerView grid and tracks one selected position. A tap goes through
 * the listener set in onBindViewHolder: it unmarks the previous cell, reports the tapped position
 * to OnMonthSelectedListener, then marks the tapped cell. selectedPosition remembers the marked
 * index so clearSelection can undo it, and marking changes the stored Layout objects in place.
 */
package it.melvaro.moonshotdev.components.ui.monthyearpicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import it.melvaro.moonshotdev.databinding.MonthYearPickerItemBinding;

import java.util.List;

public final class MonthAdapter extends RecyclerView.Adapter<MonthViewHolder> {

  /**
   * Out-of-range positions, including the -1 no-selection value, are ignored and leave the state
   * unchanged.
   */
  public final void selectPosition(int pos) {
    if (pos >= 0 && pos < this.monthList.size()) {
      this.selectedPosition = pos;
      this.monthList.get(pos).setSelected(true);
      // Rebinding the cell makes MonthViewHolder rebuild its selected or not-selected content
      // description.
      this.notifyItemChanged(pos);
    }

  }

  @Override
  public void onBindViewHolder(final MonthViewHolder holder, int position) {
    holder.bind(this.monthList.get(position));
    View itemView = holder.itemView;
    if (itemView != null) {
      // The listener is set again on every bind because views are recycled; it reads the holder's
      // adapter position at tap time, not the position it was bound with.
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
          // Order matters: the old cell is unmarked first, the listener hears the new index before
          // it is marked, and selectPosition then records it; tapping the already selected cell
          // unmarks and re-marks it.
          MonthAdapter.this.clearSelection();
          OnMonthSelectedListener listener = MonthAdapter.this.getListener();
          if (listener != null) {
            listener.onMonthSelected(holder.getAdapterPosition());
          }

          MonthAdapter.this.selectPosition(holder.getAdapterPosition());
        }
      });
    }
  }

  @Override
  public MonthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    MonthYearPickerItemBinding itemBinding = MonthYearPickerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new MonthViewHolder(itemBinding);
  }

  @Override
  public int getItemCount() {
    return this.monthList.size();
  }

  private final void clearSelection() {
    if (this.selectedPosition >= 0 && this.selectedPosition < this.monthList.size()) {
      this.monthList.get(this.selectedPosition).setSelected(false);
      this.notifyItemChanged(this.selectedPosition);
    }

  }

  public MonthAdapter(List<MonthViewHolder.Layout> monthList) {
    super();
    this.monthList = monthList;
    // -1 means nothing is marked until selectPosition gets an in-range index.
    this.selectedPosition = -1;
  }

  public final OnMonthSelectedListener getListener() {
    return this.listener;
  }

  public final void setListener(OnMonthSelectedListener listener) {
    this.listener = listener;
  }

  public static final void access$clearSelection(MonthAdapter adapter) {
    adapter.clearSelection();
  }

  private final List<MonthViewHolder.Layout> monthList;
  private int selectedPosition;

  private OnMonthSelectedListener listener;

  public interface OnMonthSelectedListener {
    void onMonthSelected(int selectedIndex);
  }
}
