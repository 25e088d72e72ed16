/*
 * Static helpers, one per dependency, that each write one repository or core service straight into
 * a field of a BookingCalendarViewModel. This lets the view model's fields be filled from outside
 * its class. Each helper stores its argument as given, with no null check, and overwrites any
 * earlier value. Nothing orders the calls, so the caller must run every setter the view model
 * needs before those fields are read.
 */
package it.melvaro.moonshotdev.booking.calendar.viewmodel;

// Field injectors for BookingCalendarViewModel.
public final class SearchFieldSetters {
    /**
     * Go by the assigned field, not the method name: this one fills aderenteModel, and each setter
     * below fills the field written on its own line.
     */
    public static void setRouter(BookingCalendarViewModel needRouter, it.melvaro.moonshotdev.repository.MemberRepository router) {
        needRouter.aderenteModel = router;
    }

    public static void setDialogFactory(BookingCalendarViewModel needDialogFactory, it.melvaro.moonshotdev.repository.AvvisoRepository dialogFactory) {
        needDialogFactory.catalogModel = dialogFactory;
    }

    public static void setFilterState(BookingCalendarViewModel needFilterState, it.melvaro.moonshotdev.core.CalendarEventManager filterState) {
        needFilterState.calendarEventManager = filterState;
    }

    public static void setLocationProvider(BookingCalendarViewModel needLocationProvider, it.melvaro.moonshotdev.core.AppConfiguration locationProvider) {
        needLocationProvider.configuration = locationProvider;
    }

    public static void setPrescriptionSource(BookingCalendarViewModel needPrescriptionSource, it.melvaro.moonshotdev.repository.StrutturaRepository prescriptionSource) {
        needPrescriptionSource.medicoModel = prescriptionSource;
    }

    public static void setCalendarSource(BookingCalendarViewModel needCalendarSource, it.melvaro.moonshotdev.repository.PrenotazioneManager calendarSource) {
        needCalendarSource.prenotazioneModel = calendarSource;
    }

    public static void setSearchConfig(BookingCalendarViewModel needSearchConfig, it.melvaro.moonshotdev.repository.PrestazioneRepository searchConfig) {
        needSearchConfig.prestazioneModel = searchConfig;
    }

    public static void setErrorReporter(BookingCalendarViewModel needErrorReporter, it.melvaro.moonshotdev.repository.SearchRepository errorReporter) {
        needErrorReporter.strutturaModel = errorReporter;
    }
}
