package it.melvaro.moonshotdev.service;

import it.melvaro.moonshotdev.repository.AvvisoRepository;

/**
 * Assigns the avviso repository field.
 */
public final class UpdateAvvisoServiceInjector {
    public static final void injectAvvisoRepository(UpdateAvvisoService instance, AvvisoRepository avvisoRepository) {
        instance.avvisoModel = avvisoRepository;
    }
}
