/*
 * Static setters that write the two repositories into the presenter's public fields. They must run
 * before the presenter loads, sends or builds rows, because those calls use the fields directly.
 */
package it.melvaro.moonshotdev.ui.parlaconnoi.ticket.dettaglio;

import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.TicketRepository;

public final class TicketDetailInjector {
    public static void setAdherentModel(TicketDetailPresenterImpl receiver, MemberRepository valueToSet) {
        receiver.aderenteModel = valueToSet;
    }

    public static void setMessageModel(TicketDetailPresenterImpl receiver, TicketRepository valueToSet) {
        receiver.messaggioModel = valueToSet;
    }
}
