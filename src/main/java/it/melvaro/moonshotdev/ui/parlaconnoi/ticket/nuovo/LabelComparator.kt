/*
 * Orders complaint categories by their description in natural String order, which is
 * case-sensitive; TicketNuovoVm uses it to sort the topic list.
 */
package it.melvaro.moonshotdev.ui.parlaconnoi.ticket.nuovo

import it.melvaro.moonshotdev.model.appentity.Complaint.ComplaintCategory

internal class LabelComparator : Comparator<ComplaintCategory> {

    override fun compare(a: ComplaintCategory, b: ComplaintCategory): Int {
        return compareValues(a.description, b.description)
    }
}
