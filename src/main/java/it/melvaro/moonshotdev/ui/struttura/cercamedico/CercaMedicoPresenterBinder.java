/*
 * Injects the repository into the presenter's medicoModel field, which search reads and throws on
 * if this has not run first.
 */
package it.melvaro.moonshotdev.ui.struttura.cercamedico;

import it.melvaro.moonshotdev.repository.StrutturaRepository;

public final class CercaMedicoPresenterBinder {
    public static void bindModel(CercaMedicoPresenterImpl cercaMedicoPresenterImpl, StrutturaRepository strutturaRepository) {
        cercaMedicoPresenterImpl.medicoModel = strutturaRepository;
    }
}
