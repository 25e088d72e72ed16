package it.melvaro.moonshotdev.components.ui.yearpicker;

import android.view.View;

/**
 * An OnClickListener which communicates with the YearPickerDialogFragment when the
 * negative button is pressed
 *
 * @param delegate The delegate which should be notified when the negative button is clicked
 * @param picker The picker on which the negative action was taken
 */
final class CancelClickListener implements View.OnClickListener {
	final MonthYearPickerDelegate delegate;
	final YearPickerDialogFragment picker;

	@Override
	public final void onClick(View it) {
		// The delegate is told about the cancellation before the dialog is dismissed.
		this.delegate.onYearCancelled(this.picker);
		this.picker.dismiss();
	}

	CancelClickListener(MonthYearPickerDelegate delegate, YearPickerDialogFragment picker) {
		this.delegate = delegate;
		this.picker = picker;
	}
}
