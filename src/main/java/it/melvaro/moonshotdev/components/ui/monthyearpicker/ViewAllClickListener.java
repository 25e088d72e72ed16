/*
 * Handles the secondary button by asking the delegate to show everything, passing no month or
 * year, then dismissing the dialog whatever is selected.
 */
package it.melvaro.moonshotdev.components.ui.monthyearpicker;

import android.view.View;

final class ViewAllClickListener implements View.OnClickListener {

  @Override
  public final void onClick(View it) {
    this.delegate.onViewAllRequested(this.dialog);
    this.dialog.dismiss();
  }

  ViewAllClickListener(MonthYearPickerDelegate delegate, MonthYearPickerDialog dialog) {
    this.delegate = delegate;
    this.dialog = dialog;
  }

  private final MonthYearPickerDelegate delegate;
  private final MonthYearPickerDialog dialog;
}
