/*
 * Assigns a MemberRepository to the view model's field. It must run before that field is read.
 */
package it.melvaro.moonshotdev.ui.prenotazione.sceltaDestinatario;

import it.melvaro.moonshotdev.repository.MemberRepository;

public final class PresenterInjector {
    public static void injectMemberRepository(RecipientSelectionViewModel viewModel, MemberRepository memberRepository) {
        viewModel.aderenteModel = memberRepository;
    }
}
