/*
 * Callback that receives the selected Date together with the AvailableDay entry that was clicked
 * for it.
 */
package it.melvaro.moonshotdev.ui.prenotazione.disponibilita.dialog;

import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailableDay;

import java.util.Date;

public interface DayListener {
	void onDaySelected(Date date, AvailableDay clickedWrapper);
}
