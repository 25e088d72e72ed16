/*
 * Static setters that inject dependencies into a HomeLocationPresenter by writing its fields
 * directly, so those fields must be reachable from this package. Each setter is one plain
 * assignment with no null check, so a null argument is stored as it is. The calls can come in any
 * order, since none of them depends on another.
 */
package it.melvaro.moonshotdev.booking.location;

import it.melvaro.moonshotdev.analytics.AnalyticsLogger;
import it.melvaro.moonshotdev.core.LocationManager;
import it.melvaro.moonshotdev.core.SensorManager2;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PrestazioneSearchService;
import it.melvaro.moonshotdev.repository.SearchRepository;

public final class SearchFlowWiring {

    public static void setMemberModel(HomeLocationPresenter instance, MemberRepository memberModel) {
        instance.memberModel = memberModel;
    }

    public static void setAnalyticsManager(HomeLocationPresenter instance, AnalyticsLogger analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }

    public static void setLocationManager(HomeLocationPresenter instance, LocationManager locationManager) {
        instance.locationManager = locationManager;
    }

    public static void setSensorManager(HomeLocationPresenter instance, SensorManager2 sensorManager) {
        instance.sensorManager = sensorManager;
    }

    public static void setStructureModel(HomeLocationPresenter instance, SearchRepository structureModel) {
        instance.structureModel = structureModel;
    }

    public static void setServiceModel(HomeLocationPresenter instance, PrestazioneSearchService serviceModel) {
        // The service model is stored in the field named suggestionModel, not in a field named
        // after the setter.
        instance.suggestionModel = serviceModel;
    }
}
