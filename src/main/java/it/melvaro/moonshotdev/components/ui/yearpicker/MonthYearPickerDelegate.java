package it.melvaro.moonshotdev.components.ui.yearpicker;

/**
 * An interface describing the methods that need implementing to close a [YearPickerDialogFragment]
 * with either a positive or negative button click.
 */
public interface MonthYearPickerDelegate {
    /**
     * Called when the user confirms one of the years in the picker dialog.
     *
     * @param picker The dialog on which a year has been selected
     * @param selectedYear The year which was selected
     */
    void onYearConfirmed(YearPickerDialogFragment picker, int selectedYear);

    /**
     * Called when the user cancels the year picker dialog.
     *
     * @param picker The dialog which was open when the user cancelled the request
     */
    void onYearCancelled(YearPickerDialogFragment picker);
}
