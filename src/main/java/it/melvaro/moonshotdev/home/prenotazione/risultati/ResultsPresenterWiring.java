/*
 * Static setters that fill the public location and repository fields of a ResultsPresenterImpl.
 * Every loadResults call needs structureModel and prestazioneModel. locationManager is needed only
 * when the flow manager has no selection; an unset field throws when it is first read.
 */
package it.melvaro.moonshotdev.home.prenotazione.risultati;

import it.melvaro.moonshotdev.core.LocationManager;
import it.melvaro.moonshotdev.repository.PrestazioneRepository;
import it.melvaro.moonshotdev.repository.SearchRepository;

public final class ResultsPresenterWiring {

    public static void setLocationManager(
            ResultsPresenterImpl instance, LocationManager locationManager) {
        instance.locationManager = locationManager;
    }

    public static void setPrestazioneModel(
            ResultsPresenterImpl instance, PrestazioneRepository prestazioneModel) {
        instance.prestazioneModel = prestazioneModel;
    }

    public static void setStructureModel(
            ResultsPresenterImpl instance, SearchRepository structureModel) {
        instance.structureModel = structureModel;
    }
}
