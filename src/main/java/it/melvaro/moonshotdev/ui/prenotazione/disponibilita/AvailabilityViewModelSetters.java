/*
 * Writes each injected dependency of AvailabilityViewModel straight into its public field, with
 * one static method per field, for callers that fill the view model after it is built. Until the
 * matching setter runs, the view model's guarded getters throw
 * UninitializedPropertyAccessException, and getLocale fails on a null configurations. Passing null
 * is not checked and leaves the field unset again.
 */
package it.melvaro.moonshotdev.ui.prenotazione.disponibilita;

import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.core.CalendarEventManager;
import it.melvaro.moonshotdev.core.PermissionManager;
import it.melvaro.moonshotdev.repository.PrenotazioneManager;
import it.melvaro.moonshotdev.repository.PrestazioneRepository;
import it.melvaro.moonshotdev.repository.SearchRepository;

public final class AvailabilityViewModelSetters {
    public static void setCalendarEventManager(AvailabilityViewModel viewModel, CalendarEventManager calendarEventManager){
        viewModel.calendarEventManager = calendarEventManager;
    }

    public static void setConfigurations(AvailabilityViewModel viewModel, AppConfiguration configurations){
        viewModel.configurations = configurations;
    }

    public static void setPermissionManager(AvailabilityViewModel viewModel, PermissionManager permissionManager){
        viewModel.permissionManager = permissionManager;
    }

    public static void setPrenotazioneModel(AvailabilityViewModel viewModel, PrenotazioneManager prenotazioneModel){
        viewModel.prenotazioneModel = prenotazioneModel;
    }

    public static void setPrestazioneModel(AvailabilityViewModel viewModel, PrestazioneRepository prestazioneModel){
        viewModel.prestazioneModel = prestazioneModel;
    }

    public static void setStrutturaModel(AvailabilityViewModel viewModel, SearchRepository strutturaModel){
        viewModel.strutturaModel = strutturaModel;
    }
}
