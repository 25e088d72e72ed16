/*
 * Orders TicketMessage objects by sent date, earliest first with null dates first; an element of
 * any other type fails the cast.
 */
package it.melvaro.moonshotdev.repository;

import kotlin.comparisons.ComparisonsKt;

import it.melvaro.moonshotdev.model.appentity.TicketMessage;

import java.util.Comparator;

public final class TicketComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((TicketMessage) t).getSentDate(), ((TicketMessage) t2).getSentDate());
    }
}
