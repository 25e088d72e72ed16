/*
 * Handles taps on the dialog's primary button by passing the dialog, the chosen month index and
 * the shown year to the delegate, then dismissing the dialog.
 */
package it.melvaro.moonshotdev.components.ui.monthyearpicker;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {

  ConfirmClickListener(MonthYearPickerDelegate delegate, MonthYearPickerDialog dialog) {
    this.delegate = delegate;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View it) {
    // -1 is the dialog's no-selection value, so a tap before any month is picked does nothing and
    // the dialog stays open.
    if (MonthYearPickerDialog.access$getSelectedIndex$p(this.dialog) != -1) {
      this.delegate.onMonthYearConfirmed(this.dialog, MonthYearPickerDialog.access$getSelectedIndex$p(this.dialog), MonthYearPickerDialog.access$getYear$p(this.dialog));
      this.dialog.dismiss();
    }

  }

  private final MonthYearPickerDelegate delegate;
  private final MonthYearPickerDialog dialog;
}
