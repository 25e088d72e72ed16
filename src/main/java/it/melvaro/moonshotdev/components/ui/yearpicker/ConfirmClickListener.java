package it.melvaro.moonshotdev.components.ui.yearpicker;

import android.view.View;

/**
 * An OnClickListener which communicates with the YearPickerDialogFragment when the
 * confirm button is pressed
 *
 * @param delegate The delegate which should be notified when the primary button is clicked
 * @param picker The picker on which the primary action was taken
 */
final class ConfirmClickListener implements View.OnClickListener {
	final MonthYearPickerDelegate delegate;
	final YearPickerDialogFragment picker;

	@Override
	public final void onClick(View it) {
		// The delegate is notified first, and the dialog is dismissed afterwards.
		this.delegate.onYearConfirmed(this.picker, YearPickerDialogFragment.getSelectedYear(this.picker));
		this.picker.dismiss();
	}

	ConfirmClickListener(MonthYearPickerDelegate delegate, YearPickerDialogFragment picker) {
		this.delegate = delegate;
		this.picker = picker;
	}
}
