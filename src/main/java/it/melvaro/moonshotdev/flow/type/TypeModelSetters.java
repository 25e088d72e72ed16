/*
 * Static helpers that set four dependencies of ServiceFlowPresenter by direct field assignment:
 * analytics, member data, sensors and search. Two setter names differ from the fields they write.
 */
package it.melvaro.moonshotdev.flow.type;

import it.melvaro.moonshotdev.analytics.AnalyticsLogger;
import it.melvaro.moonshotdev.core.SensorManager2;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.SearchRepository;

public final class TypeModelSetters {
    public static void setAnalyticsManager(ServiceFlowPresenter presenter, AnalyticsLogger analyticsManager) {
        presenter.analyticsManager = analyticsManager;
    }

    public static void setResidenceModel(ServiceFlowPresenter presenter, MemberRepository residenceModel) {
        // setResidenceModel writes the aderenteModel field, not a residence-named one.
        presenter.aderenteModel = residenceModel;
    }

    public static void setSensorManager(ServiceFlowPresenter presenter, SensorManager2 sensorManager) {
        presenter.sensorManager = sensorManager;
    }

    public static void setStructureModel(ServiceFlowPresenter presenter, SearchRepository structureModel) {
        // setStructureModel writes the field named strutturaModel.
        presenter.strutturaModel = structureModel;
    }
}
