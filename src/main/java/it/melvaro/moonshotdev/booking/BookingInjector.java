/*
 * Static setters that each write one collaborator into a public field of a BookingViewModel,
 * replacing any earlier value. Each must run before the view model method that reads its field;
 * load(), for example, dereferences prenotazioneModel without a null check. The setter names
 * follow roles rather than types: setDoctorModel stores a StrutturaRepository in medicoModel,
 * which serves the doctor lookups, and setFacilityModel stores a SearchRepository in
 * strutturaModel, which serves the facility lookups.
 */
package it.melvaro.moonshotdev.booking;

import it.melvaro.moonshotdev.repository.StrutturaRepository;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PrenotazioneManager;
import it.melvaro.moonshotdev.repository.PrestazioneRepository;
import it.melvaro.moonshotdev.repository.SearchRepository;
import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.core.CalendarEventManager;

public final class BookingInjector {

    public static void setAdherentModel(BookingViewModel vm, MemberRepository repository) {
        vm.aderenteModel = repository;
    }

    public static void setBookingModel(BookingViewModel vm, PrenotazioneManager manager) {
        vm.prenotazioneModel = manager;
    }

    public static void setCalendarEventManager(BookingViewModel vm, CalendarEventManager manager) {
        vm.calendarEventManager = manager;
    }

    public static void setConfiguration(BookingViewModel vm, AppConfiguration configuration) {
        vm.configuration = configuration;
    }

    public static void setDoctorModel(BookingViewModel vm, StrutturaRepository repository) {
        vm.medicoModel = repository;
    }

    public static void setFacilityModel(BookingViewModel vm, SearchRepository repository) {
        vm.strutturaModel = repository;
    }

    public static void setServiceModel(BookingViewModel vm, PrestazioneRepository repository) {
        vm.prestazioneModel = repository;
    }

}
