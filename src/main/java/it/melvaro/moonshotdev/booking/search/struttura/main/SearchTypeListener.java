/*
 * Callback through which StrutturaSearchViewModelImpl.searchByType asks the screen to switch to
 * one of two search pages.
 */
package it.melvaro.moonshotdev.booking.search.struttura.main;

public interface SearchTypeListener {
    void showNomeSearch();

    void showPrestazioneSearch();
}
