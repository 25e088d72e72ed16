/*
 * Writes the booking manager and the member repository into the presenter's public fields. Both
 * must be set before loadPrenotazione or isAdherent runs, because those methods throw while their
 * field is null.
 */
package it.melvaro.moonshotdev.ui.esitoerrore;

import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PrenotazioneManager;

public final class EsitoErroreModelInjector {
    public static void setPrenotazioneModel(EsitoErrorePresenterImpl presenter, PrenotazioneManager prenotazioneManager) {
        presenter.prenotazioneModel = prenotazioneManager;
    }

    public static void setAderenteModel(EsitoErrorePresenterImpl presenter, MemberRepository aderente) {
        presenter.aderenteModel = aderente;
    }
}
