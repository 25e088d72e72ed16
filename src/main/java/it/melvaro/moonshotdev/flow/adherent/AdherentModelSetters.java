/*
 * Static helper that assigns the member repository to an AdherentPresenterImpl after construction,
 * by setting its field directly.
 */
package it.melvaro.moonshotdev.flow.adherent;

import it.melvaro.moonshotdev.repository.MemberRepository;

public final class AdherentModelSetters {
    public static void setAderenteModel(AdherentPresenterImpl presenter, MemberRepository aderenteModel) {
        presenter.aderenteModel = aderenteModel;
    }
}
