package it.melvaro.moonshotdev.components.ui.yearpicker;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.databinding.ComponentsUiYearPickerItemBinding;

/**
 * ViewHolder that displays a {@link YearItem}.
 */
public final class YearViewHolder extends RecyclerView.ViewHolder {

    private final ComponentsUiYearPickerItemBinding binding;


    /**
     * Binds the {@link YearItem} with the view and sets on click listener function.
     *
     * @param layout the layout to display
     * @param onClick Invoked when item is clicked
     */
    public final void bind(YearItem layout, Function0<Unit> onClick) {
        Intrinsics.checkNotNullParameter(layout, "layout");
        this.binding.setItem(layout);
        // A new listener replaces any earlier one each time the holder is rebound.
        this.binding.getRoot().setOnClickListener(new ItemClickListener(onClick));
    }

    /**
     * @param binding View binding of the year item shown in the list
     */
    public YearViewHolder(ComponentsUiYearPickerItemBinding binding) {
        super(binding.getRoot());
        // The null check runs after super, so a null binding fails first inside binding.getRoot()
        // instead.
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    /**
     * An individual year to be displayed in the year list
     *
     * @property year String representation of the year
     */
    public static final class YearItem {
        private final String year;

        /**
         * isEnabled is accepted but not stored.
         */
        public YearItem(String year, boolean isEnabled) {
            Intrinsics.checkNotNullParameter(year, "year");
            this.year = year;
        }

        public final String getYear() {
            return this.year;
        }
    }
}
