/*
 * Binds one month cell: bind hands a Layout to the item's data binding and rebuilds the cell's
 * accessibility description from the month's spoken name plus a selected or not-selected suffix
 * string. The nested Layout is the per-month state the adapter flips with setSelected; equality
 * and hashing cover all three fields, so a Layout's hash changes when its selection flag does.
 */
package it.melvaro.moonshotdev.components.ui.monthyearpicker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import it.melvaro.moonshotdev.databinding.MonthYearPickerItemBinding;
import it.melvaro.moonshotprod.R;

import java.io.Serializable;
import java.util.Objects;

public final class MonthViewHolder extends RecyclerView.ViewHolder {

  public final void bind(MonthViewHolder.Layout layout) {
    this.binding.setItem(layout);
    View root = this.binding.getRoot();
    String description;
    // The description is recomputed on every bind, so the adapter's notifyItemChanged after a
    // selection change is what keeps screen readers in step.
    if (layout.isSelected()) {
      View rootView = this.binding.getRoot();
      description = rootView.getContext().getString(R.string.append_selezionato, layout.getMonthNameContentDescription());
    } else {
      View rootView = this.binding.getRoot();
      description = rootView.getContext().getString(R.string.append_non_selezionato, layout.getMonthNameContentDescription());
    }
    root.setContentDescription(description);

  }

  public MonthViewHolder(MonthYearPickerItemBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }

  private final MonthYearPickerItemBinding binding;

  /**
   * Serializable because MonthItem, which is Serializable, holds it as a field; selected is the
   * only field that can change after construction.
   */
  public static final class Layout implements Serializable {

    public final String getMonthName() {
      return this.monthName;
    }

    public final String getMonthNameContentDescription() {
      return this.monthNameContentDescription;
    }

    public final boolean isSelected() {
      return this.selected;
    }

    public final void setSelected(boolean selected) {
      this.selected = selected;
    }

    @Override
    public String toString() {
      return "Layout(monthName=" + this.monthName + ", monthNameContentDescription=" + this.monthNameContentDescription + ", selected=" + this.selected + ")";
    }

    @Override
    public int hashCode() {
      String name = this.monthName;
      // Computes ((name hash * 31) + description hash) * 31 + (1 if selected, else 0), using 0 for
      // null strings; for example two null strings with selected true give 1.
      int result = (name != null ? name.hashCode() : 0) * 31;
      String description = this.monthNameContentDescription;
      result = (result + (description != null ? description.hashCode() : 0)) * 31;
      return result + (this.selected ? 1 : 0);
    }

    @Override
    public boolean equals(Object other) {
      // Objects.equals treats two null names or two null descriptions as equal.
      return this == other || other instanceof Layout && Objects.equals(this.monthName, ((Layout)other).monthName) && Objects.equals(this.monthNameContentDescription, ((Layout)other).monthNameContentDescription) && this.selected == ((Layout)other).selected;
    }

    public Layout(String monthName, String monthNameContentDescription, boolean selected) {
      super();
      this.monthName = monthName;
      this.monthNameContentDescription = monthNameContentDescription;
      this.selected = selected;
    }

    private final String monthName;

    private final String monthNameContentDescription;
    private boolean selected;
  }
}
