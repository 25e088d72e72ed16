/*
 * Static setters that fill the dependency fields of a PostLoginInitializationService by direct
 * assignment, one field per method. None of them checks for null or enforces an order. Several
 * method and parameter names differ from the field they set, and the field assigned is what
 * counts.
 */
package it.melvaro.moonshotdev.service;

import it.melvaro.moonshotdev.core.NotificationManager2;
import it.melvaro.moonshotdev.repository.Account;
import it.melvaro.moonshotdev.repository.AvvisoRepository;
import it.melvaro.moonshotdev.repository.CreditCardRepository;
import it.melvaro.moonshotdev.repository.DocumentiRepository;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PacchettoRepository;
import it.melvaro.moonshotdev.repository.PrenotazioneManager;
import it.melvaro.moonshotdev.repository.SettingsRepository;

public final class PostLoginServiceInjector {
    /**
     * Fills aderenteModel with the given MemberRepository.
     */
    public static final void injectDataStore(PostLoginInitializationService instance, MemberRepository dataStore) {
        instance.aderenteModel = dataStore;
    }

    public static final void injectAvvisoRepository(PostLoginInitializationService instance, AvvisoRepository avvisoRepository) {
        instance.avvisoModel = avvisoRepository;
    }

    /**
     * Fills cartaDiCreditoModel with the given CreditCardRepository.
     */
    public static final void injectPrenotazioneRepository(PostLoginInitializationService instance, CreditCardRepository prenotazioneRepository) {
        instance.cartaDiCreditoModel = prenotazioneRepository;
    }

    /**
     * Fills documentiModel with the given DocumentiRepository.
     */
    public static final void injectConfigRepository(PostLoginInitializationService instance, DocumentiRepository configRepository) {
        instance.documentiModel = configRepository;
    }

    /**
     * Fills impostazioniModel with the given SettingsRepository.
     */
    public static final void injectSessionManager(PostLoginInitializationService instance, SettingsRepository sessionManager) {
        instance.impostazioniModel = sessionManager;
    }

    public static final void injectAppServices(PostLoginInitializationService instance, NotificationManager2 appServices) {
        instance.notificationManager = appServices;
    }

    /**
     * Fills pacchettoModel with the given PacchettoRepository.
     */
    public static final void injectNotificationManager(PostLoginInitializationService instance, PacchettoRepository notificationManager) {
        instance.pacchettoModel = notificationManager;
    }

    /**
     * Fills prenotazioneModel with the given PrenotazioneManager.
     */
    public static final void injectApiClient(PostLoginInitializationService instance, PrenotazioneManager apiClient) {
        instance.prenotazioneModel = apiClient;
    }

    /**
     * Fills ticketModel with the given Account.
     */
    public static final void injectUserSession(PostLoginInitializationService instance, Account userSession) {
        instance.ticketModel = userSession;
    }
}
