/*
 * Contract for a visits screen: it reports whether it is empty, can refresh, and shows a list of
 * Visit cards with a locale and an action listener.
 */
package it.melvaro.moonshotdev.prenotazioni.visite;

import java.util.List;
import java.util.Locale;

import it.melvaro.moonshotdev.prenotazioni.callback.PrenotazioniActionListener;

public interface VisitsView {
    boolean isEmpty();

    void refreshVisits();

    void showVisits(List<VisitViewHolder.Visit> list, Locale locale, PrenotazioniActionListener prenotazioniActionListener);
}
