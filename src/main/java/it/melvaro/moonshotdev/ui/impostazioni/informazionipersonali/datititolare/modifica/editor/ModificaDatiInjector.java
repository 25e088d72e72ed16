/*
 * Static setters that write a member repository, the app configuration and a
 * PrestazioneRepository2 into fields of a ContactEditViewModel, for the caller to run before that
 * view model uses them.
 */
package it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.datititolare.modifica.editor;

import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PrestazioneRepository2;

public final class ModificaDatiInjector {
    public static void injectMemberRepository(ContactEditViewModel editViewModel, MemberRepository memberModel) {
        editViewModel.aderenteModel = memberModel;
    }

    public static void injectConfiguration(ContactEditViewModel editViewModel, AppConfiguration configuration) {
        editViewModel.configuration = configuration;
    }

    public static void injectPrestazioneRepository(ContactEditViewModel editViewModel, PrestazioneRepository2 prestazioneRepository) {
        // The PrestazioneRepository2 is stored in the field named provinceModel.
        editViewModel.provinceModel = prestazioneRepository;
    }

}
