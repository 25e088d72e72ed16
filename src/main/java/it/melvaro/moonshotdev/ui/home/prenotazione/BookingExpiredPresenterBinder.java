/*
 * Injects the member, booking and search repositories into BookingExpiredPresenter by assigning
 * its public fields directly. Each setter must run before the presenter getter that reads the
 * matching field, or that getter throws.
 */
package it.melvaro.moonshotdev.ui.home.prenotazione;

import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PrenotazioneManager;
import it.melvaro.moonshotdev.repository.SearchRepository;

public final class BookingExpiredPresenterBinder {
    public static void setMemberModel(BookingExpiredPresenter instance, MemberRepository member) {
        instance.memberModel = member;
    }

    public static void setBookingModel(BookingExpiredPresenter instance, PrenotazioneManager booking) {
        instance.bookingModel = booking;
    }

    public static void setStructureModel(BookingExpiredPresenter instance, SearchRepository structure) {
        instance.structureModel = structure;
    }
}
