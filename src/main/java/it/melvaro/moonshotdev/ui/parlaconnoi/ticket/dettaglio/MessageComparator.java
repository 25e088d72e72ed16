/*
 * Orders TicketMessage objects by sent date. Both arguments are cast to TicketMessage, so it fits
 * only lists of that type.
 */
package it.melvaro.moonshotdev.ui.parlaconnoi.ticket.dettaglio;

import kotlin.comparisons.ComparisonsKt;

import it.melvaro.moonshotdev.model.appentity.TicketMessage;

import java.util.Comparator;

public final class MessageComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        // compareValues ranks a null date before any non-null date.
        return ComparisonsKt.compareValues(((TicketMessage) a).getSentDate(), ((TicketMessage) b).getSentDate());
    }
}
