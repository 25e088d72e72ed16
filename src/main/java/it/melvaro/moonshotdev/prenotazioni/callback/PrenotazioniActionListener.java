package it.melvaro.moonshotdev.prenotazioni.callback;

/**
 * Actions on a booking card, each given the booking id: open its detail, change its dates, cancel it.
 */
public interface PrenotazioniActionListener {
    void onShow(String id);

    void onEdit(String id);

    void onDelete(String id);
}
