package it.melvaro.moonshotdev.ui.parlaconnoi.ticket.lista;

import it.melvaro.moonshotdev.repository.Account;

/**
 * Field injector per TicketListPresenter.
 * Inietta la dipendenza nel campo di TicketListPresenter2.
 */
public final class TicketListFieldInjector {

    /**
     * Sets the repository straight into the field, so it must run before the view model uses
     * ticketModel.
     */
    public static void injectField(
            TicketListPresenter2 instance,
            Account accountRepository) {
        instance.ticketModel = accountRepository;
    }

}
