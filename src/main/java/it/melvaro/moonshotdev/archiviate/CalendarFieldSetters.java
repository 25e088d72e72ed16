/*
 * Installs each of seven collaborators onto a BookingCalendarViewModel by writing straight into
 * one of its fields. Each static method takes the target view model and a single dependency and
 * does nothing but assign it, so the view model's fields have to be visible from this package. The
 * method name does not follow the field it fills: for example, setProvider stores a
 * SearchRepository into strutturaModel and setController stores a StrutturaRepository into
 * medicoModel. Nothing is null-checked, so passing null simply clears that field.
 */
package it.melvaro.moonshotdev.archiviate;

import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.repository.AvvisoRepository;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PrenotazioneManager;
import it.melvaro.moonshotdev.repository.PrestazioneRepository;
import it.melvaro.moonshotdev.repository.SearchRepository;
import it.melvaro.moonshotdev.repository.StrutturaRepository;

/**
 * A caller can wire the view model fully by calling all seven setters, in any order, because each
 * one touches a different field.
 */
public final class CalendarFieldSetters {
    public static void setHandler(BookingCalendarViewModel viewModel, MemberRepository aderenteModel) {
        viewModel.aderenteModel = aderenteModel;
    }

    public static void setCallback(BookingCalendarViewModel viewModel, AvvisoRepository catalogModel) {
        viewModel.catalogModel = catalogModel;
    }

    public static void setRenderer(BookingCalendarViewModel viewModel, AppConfiguration configuration) {
        viewModel.configuration = configuration;
    }

    public static void setController(BookingCalendarViewModel viewModel, StrutturaRepository medicoModel) {
        viewModel.medicoModel = medicoModel;
    }

    public static void setRepository(BookingCalendarViewModel viewModel, PrenotazioneManager prenotazioneModel) {
        viewModel.prenotazioneModel = prenotazioneModel;
    }

    public static void setNavigator(BookingCalendarViewModel viewModel, PrestazioneRepository prestazioneModel) {
        viewModel.prestazioneModel = prestazioneModel;
    }

    public static void setProvider(BookingCalendarViewModel viewModel, SearchRepository strutturaModel) {
        viewModel.strutturaModel = strutturaModel;
    }
}
