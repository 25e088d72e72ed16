/*
 * Static setters that write collaborators straight into the public fields of an
 * AderenteFormViewModel. The adherent repository and the configuration must be set before that
 * view model saves, selects or reads its configuration, or it throws an uninitialized-property
 * exception.
 */
package it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.form;

import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.repository.AdherentRepository;
import it.melvaro.moonshotdev.repository.MemberRepository;

public final class AderenteFormInjector {
    public static void injectMemberRepository(AderenteFormViewModel aderenteViewModelModel, MemberRepository memberModel) {
        aderenteViewModelModel.memberRepository = memberModel;
    }

    public static void injectConfiguration(AderenteFormViewModel aderenteViewModelModel, AppConfiguration configuration) {
        aderenteViewModelModel.configuration = configuration;
    }

    /**
     * The repository given here is the one the view model later uses for loadContract,
     * checkFiscalCode and retryContract.
     */
    public static void injectAdherentRepository(AderenteFormViewModel aderenteViewModelModel, AdherentRepository extraCaptiveModel) {
        aderenteViewModelModel.adherentRepository = extraCaptiveModel;
    }
}
