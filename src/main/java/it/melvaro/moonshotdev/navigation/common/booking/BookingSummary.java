/*
 * Serializable pairing of one facility with its list of services. It serializes only if the
 * Struttura, the list implementation and each Prestazione do.
 */
package it.melvaro.moonshotdev.navigation.common.booking;

import it.melvaro.moonshotdev.model.appentity.Prestazione;
import it.melvaro.moonshotdev.model.appentity.Struttura;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;

public final class BookingSummary implements Serializable {
    @Getter
    private final List<Prestazione> services;

    private final Struttura facility;

    // written out because Kotlin callers (SearchRepository) compile before lombok runs
    public Struttura getFacility() {
        return facility;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes to it show through.
     */
    public BookingSummary(Struttura struttura, List<Prestazione> prestazioni) {
        this.facility = struttura;
        services = prestazioni;
    }
}
