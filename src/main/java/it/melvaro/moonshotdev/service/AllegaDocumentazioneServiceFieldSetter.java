/*
 * Assigns an AllegaDocumentazioneService instance's prenotazioneModel field directly from outside
 * the class through one static call.
 */
package it.melvaro.moonshotdev.service;

import it.melvaro.moonshotdev.repository.PrenotazioneManager;

public final class AllegaDocumentazioneServiceFieldSetter {
    public static void setPrenotazioneModel(AllegaDocumentazioneService instance, PrenotazioneManager prenotazioneModel) {
        instance.prenotazioneModel = prenotazioneModel;
    }
}
