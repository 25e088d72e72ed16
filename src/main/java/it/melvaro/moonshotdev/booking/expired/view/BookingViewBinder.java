/*
 * Injects the member repository into BookingExpiredViewImpl by assigning its public field
 * directly.
 */
package it.melvaro.moonshotdev.booking.expired.view;

import it.melvaro.moonshotdev.repository.MemberRepository;

public final class BookingViewBinder {
    public static void setMemberModel(BookingExpiredViewImpl instance, MemberRepository member) {
        instance.memberModel = member;
    }
}
