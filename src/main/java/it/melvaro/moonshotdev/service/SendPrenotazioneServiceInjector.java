package it.melvaro.moonshotdev.service;

import it.melvaro.moonshotdev.repository.PrenotazioneManager;

/**
 * Assigns the prenotazione manager field.
 */
public final class SendPrenotazioneServiceInjector {
    public static final void injectApiClient(SendPrenotazioneService instance, PrenotazioneManager apiClient) {
        instance.prenotazioneModel = apiClient;
    }
}
