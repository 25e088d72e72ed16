/*
 * Static setters that inject the data sources and services into a FacilitySearchPresenterImpl.
 * Each one assigns a single presenter field directly, so those fields must be visible within this
 * package. The setters do not depend on each other and can be called in any order. Every field has
 * to be set before the presenter uses it, because nothing here checks for null.
 */
package it.melvaro.moonshotdev.facilitysearch.presenter;

import it.melvaro.moonshotdev.analytics.AnalyticsLogger;
import it.melvaro.moonshotdev.core.LocationManager;
import it.melvaro.moonshotdev.core.SensorManager2;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PrestazioneSearchService;
import it.melvaro.moonshotdev.repository.SearchRepository;

public final class ScreenBinder {

    public static void setAppSettings(FacilitySearchPresenterImpl presenter, MemberRepository appSettings){
        presenter.appSettings = appSettings;
    }

    /**
     * Fills the presenter's analyticsManager field, whatever the method name says.
     */
    public static void setHolderItem(FacilitySearchPresenterImpl presenter, AnalyticsLogger analyticsTracker){
        presenter.analyticsManager = analyticsTracker;
    }

    public static void setLocationProvider(FacilitySearchPresenterImpl presenter, LocationManager locationProvider){
        presenter.locationManager = locationProvider;
    }

    /**
     * A SensorManager2 is stored in the sensorManager field.
     */
    public static void setInternetMonitor(FacilitySearchPresenterImpl presenter, SensorManager2 internetMonitor){
        presenter.sensorManager = internetMonitor;
    }

    /**
     * The SearchRepository goes into the struttureModel field.
     */
    public static void setFacilityModel(FacilitySearchPresenterImpl presenter, SearchRepository facilityModel){
        presenter.struttureModel = facilityModel;
    }

    /**
     * The PrestazioneSearchService goes into the suggerimentoModel field.
     */
    public static void setSuggestionModel(FacilitySearchPresenterImpl presenter, PrestazioneSearchService suggestionModel){
        presenter.suggerimentoModel = suggestionModel;
    }
}
