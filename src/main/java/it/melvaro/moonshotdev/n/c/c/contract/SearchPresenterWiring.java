/*
 * Static setters that put the analytics logger and the search service straight into a
 * PrestazioneViewModelImpl's fields, each as one plain assignment.
 */
package it.melvaro.moonshotdev.n.c.c.contract;

import it.melvaro.moonshotdev.analytics.AnalyticsLogger;
import it.melvaro.moonshotdev.repository.PrestazioneSearchService;

public final class SearchPresenterWiring {

    /**
     * There is no null check, so a null logger is stored as it is.
     */
    public static void setAnalyticsManager(
            PrestazioneViewModelImpl instance, AnalyticsLogger analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }

    public static void setServiceModel(
            PrestazioneViewModelImpl instance, PrestazioneSearchService serviceModel) {
        // Stored in the field suggerimentoModel.
        instance.suggerimentoModel = serviceModel;
    }
}
