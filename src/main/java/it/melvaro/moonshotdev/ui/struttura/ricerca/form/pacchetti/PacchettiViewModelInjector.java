/*
 * Supplies the repository that PacchettiViewModel reads in getPacchetti, so it must run before
 * that call.
 */
package it.melvaro.moonshotdev.ui.struttura.ricerca.form.pacchetti;

import it.melvaro.moonshotdev.repository.PacchettoRepository;

public final class PacchettiViewModelInjector {
    public static void setPacchettoModel (PacchettiViewModel t, PacchettoRepository pacchettoModel) {
        t.pacchettoModel = pacchettoModel;
    }
}
