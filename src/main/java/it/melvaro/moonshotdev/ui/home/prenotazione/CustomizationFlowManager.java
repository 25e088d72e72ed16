/*
 * Holds the user's choices for a booking customization flow and decides which fragment follows the
 * current one. A fragment's runtime type is mapped to a CustomizationStep, that step and the
 * stored choices pick the following step, and a fresh fragment is built for it. The adherent flag
 * only changes which landing fragment is built. The search type must be set before leaving
 * TIPO_RICERCA or LOCALITA, and the service type before leaving TIPO_SERVIZIO, or nextStep throws.
 */
package it.melvaro.moonshotdev.ui.home.prenotazione;

import androidx.fragment.app.Fragment;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.common.DiagnosticType;
import it.melvaro.moonshotdev.booking.DrawerListener;
import it.melvaro.moonshotdev.common.SearchType;
import it.melvaro.moonshotdev.common.ServiceType;
import it.melvaro.moonshotdev.components.ui.base.ViewModelFragment;
import it.melvaro.moonshotdev.api.Coordinates;
import it.melvaro.moonshotdev.repository.SearchRepository;
import it.melvaro.moonshotdev.flow.base.HomeGuestFragment;
import it.melvaro.moonshotdev.ui.home.prenotazione.landing.HomePrenotazioneLandingFragment;
import it.melvaro.moonshotdev.booking.location.HomePrenotazioneLocalitaFragment;
import it.melvaro.moonshotdev.n.c.c.contract.PrestazioneFragment;
import it.melvaro.moonshotdev.home.prenotazione.risultati.HomePrenotazioneRisultatiFragment;
import it.melvaro.moonshotdev.flow.contract.HomePrenotazioneTipoDiagnosticaFragment;
import it.melvaro.moonshotdev.flow.adherent.HomePrenotazioneTipoRicercaFragment;
import it.melvaro.moonshotdev.flow.type.HomePrenotazioneTipoServizioFragment;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public final class CustomizationFlowManager implements DrawerListener, Serializable {

    /**
     * Steps in declaration order; nextStep uses this order for LANDING, TIPO_DIAGNOSTICA and
     * RISULTATI, so reordering the constants changes navigation.
     */
    public enum CustomizationStep {
        LANDING,
        TIPO_RICERCA,
        PRESTAZIONE,
        LOCALITA,
        TIPO_SERVIZIO,
        TIPO_DIAGNOSTICA,
        RISULTATI
    }

    /**
     * Chosen location; hasSelection reports whether it has been set.
     */
    private Coordinates selection;
    /**
     * Picks the branch after TIPO_RICERCA and after LOCALITA; while it is null, leaving either
     * step throws.
     */
    private SearchType tipologiaRicerca;
    /**
     * Picks the branch after TIPO_SERVIZIO: DIAGNOSTICA leads to TIPO_DIAGNOSTICA, any other value
     * to RISULTATI.
     */
    private ServiceType tipoServizio;
    /**
     * This field and the next four are only stored and returned here; no navigation decision reads
     * them.
     */
    private DiagnosticType filter;
    private Pair<String, String> filterPair;
    private HashMap<String, SearchRepository.Prices> answers;
    private String searchText;
    private String selectedCode;

    /**
     * Chooses which landing fragment createFragment builds; it has no effect on which step
     * follows.
     */
    private boolean adherent;
    /**
     * Stored and returned for callers; nothing in this class reads it.
     */
    private boolean pending;


    /**
     * Maps a fragment to its step by runtime type, so both landing fragments map to LANDING.
     * Checks run in order, so a fragment matching several types gets the first match. Any other
     * fragment throws a RuntimeException, which nextStep and isLandingFragment pass on to their
     * callers.
     */
    private final CustomizationStep stepOf(Fragment fragment) {
        CustomizationStep customizationStep;
        if (fragment instanceof HomePrenotazioneLandingFragment) {
            customizationStep = CustomizationStep.LANDING;
        } else if (fragment instanceof HomeGuestFragment) {
            customizationStep = CustomizationStep.LANDING;
        } else if (fragment instanceof HomePrenotazioneTipoRicercaFragment) {
            customizationStep = CustomizationStep.TIPO_RICERCA;
        } else if (fragment instanceof PrestazioneFragment) {
            customizationStep = CustomizationStep.PRESTAZIONE;
        } else if (fragment instanceof HomePrenotazioneLocalitaFragment) {
            customizationStep = CustomizationStep.LOCALITA;
        } else if (fragment instanceof HomePrenotazioneTipoServizioFragment) {
            customizationStep = CustomizationStep.TIPO_SERVIZIO;
        } else if (fragment instanceof HomePrenotazioneTipoDiagnosticaFragment) {
            customizationStep = CustomizationStep.TIPO_DIAGNOSTICA;
        } else if (fragment instanceof HomePrenotazioneRisultatiFragment) {
            customizationStep = CustomizationStep.RISULTATI;
        } else {
            throw new RuntimeException("This fragment doesn't belong to customization flow");
        }
        return customizationStep;
    }

    /**
     * Builds a new fragment on every call; nothing is cached, so two calls for the same step give
     * two distinct instances.
     */
    private final ViewModelFragment createFragment(CustomizationStep step) {
        ViewModelFragment fragment;

        switch (step) {
            case LANDING:
                // Non-adherent users land on HomePrenotazioneLandingFragment, adherent users on
                // HomeGuestFragment.
                fragment = !adherent ? new HomePrenotazioneLandingFragment() : new HomeGuestFragment();
                break;
            case TIPO_RICERCA:
                fragment = new HomePrenotazioneTipoRicercaFragment();
                break;
            case PRESTAZIONE:
                fragment = new PrestazioneFragment();
                break;
            case LOCALITA:
                fragment = new HomePrenotazioneLocalitaFragment();
                break;
            case TIPO_SERVIZIO:
                fragment = new HomePrenotazioneTipoServizioFragment();
                break;
            case TIPO_DIAGNOSTICA:
                fragment = new HomePrenotazioneTipoDiagnosticaFragment();
                break;
            case RISULTATI:
                fragment = new HomePrenotazioneRisultatiFragment();
                break;
            // No constant reaches this default; a null step fails earlier, when the switch reads
            // it.
            default:
                throw new NoWhenBranchMatchedException();
        }

        return fragment;
    }

    public final Pair<String, String> getFilterPair() {
        return filterPair;
    }

    public final void setSelectedCode(String selectedCode) {
        this.selectedCode = selectedCode;
    }

    /**
     * Returns a new fragment for the step after the given one, or null after RISULTATI. Example:
     * with tipologiaRicerca PER_NOME the path runs LANDING, TIPO_RICERCA, LOCALITA, TIPO_SERVIZIO,
     * and with tipoServizio DIAGNOSTICA it continues to TIPO_DIAGNOSTICA and then RISULTATI. With
     * PER_PRESTAZIONE the path runs TIPO_RICERCA, PRESTAZIONE, LOCALITA, RISULTATI.
     */
    public Fragment nextStep(Fragment currentFragment) {
        Intrinsics.checkNotNullParameter(currentFragment, "currentFragment");

        ViewModelFragment nextFragment;
        CustomizationStep currentStep = stepOf(currentFragment);
        SearchType it;
        switch (currentStep) {
            case TIPO_SERVIZIO:
                ServiceType serviceType = this.tipoServizio;
                Fragment fragment;
                // A null tipoServizio skips straight to the exception below.
                if (serviceType != null) {
                    switch (serviceType) {
                        case DIAGNOSTICA:
                            fragment = createFragment(CustomizationStep.TIPO_DIAGNOSTICA);
                            break;
                        default:
                            fragment = createFragment(CustomizationStep.RISULTATI);
                            break;
                    }
                    // createFragment either returns a new fragment or throws, so this check passes
                    // whenever a service type is set.
                    if (fragment != null) { nextFragment = (ViewModelFragment) fragment; break; }

                }

                throw new RuntimeException("Can't get the next step without a Tipo Servizio selected");

            case LANDING:
            case TIPO_DIAGNOSTICA:
            case RISULTATI:
                // These steps simply advance to the following step; the last one has no successor
                int stepIndex = currentStep.ordinal();
                // Example: LANDING has ordinal 0 and there are 7 steps, so 0 < 6 and values()[1]
                // gives TIPO_RICERCA; TIPO_DIAGNOSTICA (5) gives RISULTATI (6); for RISULTATI, 6
                // is not below 6, so the result is null.
                if (stepIndex < CustomizationStep.values().length - 1)
                    nextFragment = createFragment(CustomizationStep.values()[stepIndex + 1]);
                else
                    nextFragment = null;
                break;
            case PRESTAZIONE:
                // Regardless of the stored choices, PRESTAZIONE always continues to LOCALITA.
                nextFragment = createFragment(CustomizationStep.LOCALITA);
                break;
            case TIPO_RICERCA:
                // PER_PRESTAZIONE goes through PRESTAZIONE and PER_NOME skips it; a null search
                // type falls through to the exception.
                it = this.tipologiaRicerca;
                nextFragment = null;
                if (it != null) {
                    switch (it) {
                        case PER_PRESTAZIONE:
                            nextFragment = createFragment(CustomizationStep.PRESTAZIONE);
                            break;
                        case PER_NOME:
                            nextFragment = createFragment(CustomizationStep.LOCALITA);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    if (nextFragment != null) break;
                }

                throw new RuntimeException("Can't get the next step without a tipologiaRicerca selected");
            case LOCALITA:
                // The same search type is read again: PER_PRESTAZIONE ends at RISULTATI, while
                // PER_NOME still passes through TIPO_SERVIZIO.
                it = this.tipologiaRicerca;
                nextFragment = null;
                if (it != null) {
                    switch (it) {
                        case PER_PRESTAZIONE:
                            nextFragment = createFragment(CustomizationStep.RISULTATI);
                            break;
                        case PER_NOME:
                            nextFragment = createFragment(CustomizationStep.TIPO_SERVIZIO);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }

                    if (nextFragment != null) break;
                }

                throw new RuntimeException("Can't get the next step without a tipologiaRicerca selected");
            // Every step is handled above, so no constant reaches this default.
            default:
                nextFragment = null;
                break;
        }

        return nextFragment;
    }

    public final String getSelectedCode() {
        return selectedCode;
    }

    public final DiagnosticType getFilter() {
        return filter;
    }


    public final void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public final String getSearchText() {
        return searchText;
    }

    public final void setAnswers(HashMap<String, SearchRepository.Prices> answers) {
        this.answers = answers;
    }

    public final HashMap<String, SearchRepository.Prices> getAnswers() {
        return answers;
    }

    public final void setFilterPair(Pair<String, String> keyValuePair) {
        this.filterPair = keyValuePair;
    }

    public final void setFilter(DiagnosticType diagnosticType) {
        this.filter = diagnosticType;
    }

    public final SearchType getTipologiaRicerca() {
        return tipologiaRicerca;
    }

    public final ServiceType getTipoServizio() {
        return tipoServizio;
    }

    public final void setTipologiaRicerca(SearchType searchType) {
        this.tipologiaRicerca = searchType;
    }

    public final Coordinates getSelection() {
        return selection;
    }

    public final void setTipoServizio(ServiceType serviceType) {
        this.tipoServizio = serviceType;
    }

    public final boolean isAdherent() {
        return adherent;
    }

    public final boolean hasSelection() {
        return selection != null;
    }

    /**
     * Throws, as stepOf does, for fragments outside the flow, so it is not a general type test.
     */
    public final boolean isLandingFragment(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");

        return this.stepOf(fragment) == CustomizationStep.LANDING;
    }

    /**
     * Single-element list holding a fresh landing fragment; adherent must already be set, because
     * it decides which landing fragment is built.
     */
    public List<ViewModelFragment> getInitialFragments() {
        return CollectionsKt.listOf(createFragment(CustomizationStep.LANDING));
    }


    public final void setSelection(Coordinates selection) {
        this.selection = selection;
    }


    public final boolean isPending() {
        return pending;
    }


    public final void setPending(boolean pending) {
        this.pending = pending;
    }


    /**
     * Set this before getInitialFragments so that the correct landing fragment is created.
     */
    public final void setAdherent(boolean adherent) {
        this.adherent = adherent;
    }

}
