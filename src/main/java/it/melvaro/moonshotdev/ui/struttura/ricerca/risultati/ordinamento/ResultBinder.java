/*
 * Writes the logger straight into the fragment's analyticsLogger field, which must be reachable
 * from this package. Each call overwrites whatever logger was set before.
 */
package it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ordinamento;

import androidx.annotation.NonNull;

import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.dialogfragment.SearchStrutturaOrdinamentoRisultatiDialogFragment;

import it.melvaro.moonshotdev.analytics.AnalyticsLogger;

/**
 * Sets the {@link AnalyticsLogger} of a {@link SearchStrutturaOrdinamentoRisultatiDialogFragment}.
 */
public final class ResultBinder {

    public static void bindRecord(
            @NonNull final SearchStrutturaOrdinamentoRisultatiDialogFragment fragment,
            @NonNull final AnalyticsLogger logger
    ) {
        fragment.analyticsLogger = logger;
    }
}
