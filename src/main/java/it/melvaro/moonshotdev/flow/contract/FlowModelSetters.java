package it.melvaro.moonshotdev.flow.contract;

import it.melvaro.moonshotdev.analytics.AnalyticsLogger;
import it.melvaro.moonshotdev.common.SensorManager2;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.SearchRepository;

/**
 * Each setter writes one field of the view model, so all four must run before the view model is
 * used.
 */
public final class FlowModelSetters {
    public static void setAnalyticsManager(TipoDiagnosticaViewModelImpl presenter, AnalyticsLogger analyticsManager) {
        presenter.analyticsManager = analyticsManager;
    }

    public static void setDataManager(TipoDiagnosticaViewModelImpl presenter, MemberRepository dataManager) {
        presenter.dataManager = dataManager;
    }

    public static void setSensorManager(TipoDiagnosticaViewModelImpl presenter, SensorManager2 sensorManager) {
        presenter.sensorManager = sensorManager;
    }

    public static void setStrutturaModel(TipoDiagnosticaViewModelImpl presenter, SearchRepository strutturaModel) {
        presenter.strutturaModel = strutturaModel;
    }
}
