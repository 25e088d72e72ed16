/*
 * Runs the adherent step. It stores the chosen search type on the shared flow manager, asks the
 * manager for the step after the current fragment, and hands that fragment to the attached view.
 * The view comes through setView and may be null, so each view call is guarded. The member
 * repository is assigned from outside through AdherentModelSetters and must be set before
 * isAderente runs.
 */
package it.melvaro.moonshotdev.flow.adherent;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.common.SearchType;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.ui.home.prenotazione.CustomizationFlowManager;
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

public final class AdherentPresenterImpl implements AdherentPresenter {
    private CustomizationFlowManager flowManager;
    /**
     * Public so AdherentModelSetters can assign it; it stays null until that happens.
     */
    public transient MemberRepository aderenteModel;
    private transient AdherentScreenView view;

    @Override
    public void onCleared() {
        AdherentPresenter.AdherentPresenterDefaults.initDefaults(this);
    }

    @Override
    public void onPrepare() {
        ViewModelLifecycle.DefaultImpls.defaultOnPrepare(this);
    }

    public AdherentPresenterImpl(CustomizationFlowManager flowManager) {
        this.flowManager = flowManager;
    }

    @Override
    public void onNextStep() {
        // Advancing here only hides the view's progress indicator; no navigation takes place.
        AdherentScreenView view = getView();
        if (view != null) {
            view.hideProgress();
        }
    }

    public AdherentScreenView getView() {
        return view;
    }

    @Override
    public void openAderente(SearchType tipologiaRicerca, Bundle bundle) {
        Intrinsics.checkNotNullParameter(tipologiaRicerca, "tipologiaRicerca");
        // The search type is stored before the next step is resolved, so it is already in place
        // when nextStep runs.
        flowManager.setTipologiaRicerca(tipologiaRicerca);
        AdherentScreenView view = getView();
        // Only a view that is also a Fragment can move the flow forward. Any other view, or no
        // view, ends the call once the search type is stored.
        Fragment v = ((view instanceof Fragment) ? (Fragment) view : null);
        if (v != null) {
            Fragment next = flowManager.nextStep(v);
            if (next != null) {
                // The bundle becomes the next fragment's arguments and is null when the defaults
                // helper left it out. If the manager returns no step, nothing is shown.
                next.setArguments(bundle);
                AdherentScreenView view1 = getView();
                if (view1 != null) {
                    view1.showFragment(next);
                }
            }
        }
    }

    @Override
    public boolean isAderente() {
        Aderente it;
        MemberRepository aderenteModel = this.aderenteModel;
        if (aderenteModel == null) {
            // An unset repository throws Kotlin's UninitializedPropertyAccessException, naming the
            // field.
            Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
            throw null;
        } else if ((it = aderenteModel.getCurrentMember()) != null) {
            return it.isIspAccountHolder();
        } else {
            // When there is no current member, the answer defaults to true. Otherwise the member's
            // ISP account-holder flag decides.
            return true;
        }
    }

    @Override
    public void setView(AdherentScreenView adherentScreenView) {
        view = adherentScreenView;
    }
}
