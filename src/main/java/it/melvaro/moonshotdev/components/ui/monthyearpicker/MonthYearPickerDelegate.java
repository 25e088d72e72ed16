/*
 * Receives the dialog's outcomes, a confirmed month index with its year or a view-all request; the
 * dialog dismisses itself after either.
 */
package it.melvaro.moonshotdev.components.ui.monthyearpicker;

public interface MonthYearPickerDelegate {

  void onMonthYearConfirmed(MonthYearPickerDialog dialog, int selectedIndex, int year);

  void onViewAllRequested(MonthYearPickerDialog dialog);
}
