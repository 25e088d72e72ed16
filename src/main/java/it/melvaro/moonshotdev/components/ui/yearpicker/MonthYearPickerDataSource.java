package it.melvaro.moonshotdev.components.ui.yearpicker;

import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotprod.R;

import java.util.List;

/**
 * An interface which is used to provide the available selectable years to the year
 * picker dialog, which calls into it when its view is created.
 */
public interface MonthYearPickerDataSource {
    /**
     * Called when the [YearPickerDialogFragment] needs to show items.
     *
     * @param picker The picker which needs items displayed
     * @return The list of years to make available in the picker dialog
     */
    public List<YearViewHolder.YearItem> getYears(YearPickerDialogFragment picker);

    /**
     * Called when the [YearPickerDialogFragment] needs to show the primary button text.
     *
     * @param yearPicker The picker whose primary button must be shown
     * @return The string resource of the primary button
     */
    int getPrimaryButtonText(YearPickerDialogFragment yearPicker);

    /**
     * Called when the [YearPickerDialogFragment] needs to show the secondary button text.
     *
     * @param yearPicker The picker whose secondary button must be shown
     * @return The string resource of the secondary button
     */
    int getSecondaryButtonText(YearPickerDialogFragment yearPicker);

    public final class DataSourceDefaults {
        /**
         * Default primary button text of the year picker dialog.
         */
        public static int getDefaultPrimaryText(MonthYearPickerDataSource dataSource,
            YearPickerDialogFragment monthYearPicker) {
            Intrinsics.checkNotNullParameter(monthYearPicker, "monthYearPicker");
            return R.string.conferma;
        }

        /**
         * Default secondary button text of the year picker dialog.
         */
        public static int getDefaultSecondaryText(MonthYearPickerDataSource dataSource,
            YearPickerDialogFragment monthYearPicker) {
            Intrinsics.checkNotNullParameter(monthYearPicker, "monthYearPicker");
            return R.string.annulla;
        }
    }
}
