/*
 * Static helpers that each store one dependency in a field of a StructureSearchPresenter, so that
 * code outside the class can fill the presenter. Each one only assigns its argument. There is no
 * null check and no required call order.
 */
package it.melvaro.moonshotdev.search.contract;

import it.melvaro.moonshotdev.core.LocationManager;
import it.melvaro.moonshotdev.core.SensorManager2;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PrestazioneSearchService;
import it.melvaro.moonshotdev.repository.SearchRepository;

public final class PresenterFieldSetters {

    public static void setErrorState(StructureSearchPresenter presenter, MemberRepository it) {
        presenter.repository = it;
    }

    /**
     * The LocationManager goes into the field named locationManager, whatever the method name
     * suggests.
     */
    public static void setPrescription(StructureSearchPresenter presenter, LocationManager it) {
        presenter.locationManager = it;
    }

    public static void setServiceResult(StructureSearchPresenter presenter, SensorManager2 it) {
        presenter.sensorManager = it;
    }

    public static void setSearchState(StructureSearchPresenter presenter, SearchRepository it) {
        presenter.struttureModel = it;
    }

    public static void setSearchOutcome(StructureSearchPresenter presenter, PrestazioneSearchService it) {
        presenter.suggerimentoModel = it;
    }
}
