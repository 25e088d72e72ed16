package it.melvaro.moonshotdev.prenotazioni.callback;

import it.melvaro.moonshotdev.prenotazioni.visite.VisitsView;

/**
 * Parent fragment that holds the container the booking cards of a day are shown in.
 */
public interface PrenotazioniHost {
    VisitsView getPrenotazioniContainer();
}
