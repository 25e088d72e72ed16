/*
 * Assigns the given Account to the ticketModel field of a TicketNuovoVm instance.
 */
package it.melvaro.moonshotdev.ui.parlaconnoi.ticket.nuovo;

import it.melvaro.moonshotdev.repository.Account;

public final class NewTicketFieldInjector {

    public static void injectField(TicketNuovoVm instance, Account accountRepository) {
        instance.ticketModel = accountRepository;
    }
}
