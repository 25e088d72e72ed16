/*
 * Each static method stores one repository into the matching field of the given EsitoViewModel and
 * overwrites any earlier value. The view model reads all five fields without null checks, so every
 * setter must run before loadPrenotazione or the getters.
 */
package it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.azionenotifica.nuovadisponibilita;

import it.melvaro.moonshotdev.repository.BookingRepository;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PrenotazioneManager;
import it.melvaro.moonshotdev.repository.PrestazioneRepository;
import it.melvaro.moonshotdev.repository.SearchRepository;

public final class EsitoViewModelInjector {

    public static void setPrenotazioneModel( EsitoViewModel instance, PrenotazioneManager prenotazioneModel ) {
        instance.prenotazioneModel = prenotazioneModel;
    }

    public static void setStrutturaModel( EsitoViewModel instance, SearchRepository strutturaModel ) {
        instance.strutturaModel = strutturaModel;
    }

    public static void setAderenteModel( EsitoViewModel instance, MemberRepository aderenteModel ) {
        instance.aderenteModel = aderenteModel;
    }

    public static void setAllegatoModel( EsitoViewModel instance, BookingRepository allegatoModel ) {
        instance.allegatoModel = allegatoModel;
    }

    public static void setPrestazioneModel( EsitoViewModel instance, PrestazioneRepository prestazioneModel ) {
        instance.prestazioneModel = prestazioneModel;
    }
}
