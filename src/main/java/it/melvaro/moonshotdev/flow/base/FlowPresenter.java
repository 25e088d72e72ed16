/*
 * Drives one step of a booking flow for the fragment registered as its listener. The two
 * repositories are set from outside after construction and must be present before isAdherent or
 * loadPackages runs, or an uninitialized-property exception is thrown. goToNextStep asks the
 * CustomizationFlowManager given at construction for the fragment after the listener, then hands
 * it back through the listener's onNextFragment. setListener must therefore be called with a
 * Fragment before navigation can do anything.
 */
package it.melvaro.moonshotdev.flow.base;

import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PacchettoRepository;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.ui.home.prenotazione.CustomizationFlowManager;
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

public final class FlowPresenter implements FlowContract {
    /**
     * Receives the next fragment and also serves as the current step when it is a Fragment; null
     * until setListener is called.
     */
    private transient FragmentListener listener;

    @Inject
    public transient MemberRepository aderenteModel;
    @Inject
    public transient PacchettoRepository pacchettoModel;

    private final CustomizationFlowManager flowManager;

    public FlowPresenter(CustomizationFlowManager flowManager) {
        Intrinsics.checkNotNullParameter(flowManager, "flowManager");
        this.flowManager = flowManager;
    }

    @Override
    public void onCleared() {
        FlowContract.DefaultImpls.defaultOnCleared(this);
    }

    @Override
    public void onPrepare() {
        ViewModelLifecycle.DefaultImpls.defaultOnPrepare(this);
    }

    @Override
    public boolean isAdherent() {
        MemberRepository memberRepository = aderenteModel;
        if (memberRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
            throw null;
        }
        Aderente adherent = memberRepository.getCurrentMember();
        // With no current member the result is true; otherwise the member's isIspAccountHolder
        // value decides.
        return adherent != null ? adherent.isIspAccountHolder() : true;
    }

    @Override
    public void setListener(FragmentListener listener) {
        this.listener = listener;
    }

    public FragmentListener getListener() {
        return listener;
    }

    @Override
    public void loadPackages() {
        PacchettoRepository pacchettoRepository = pacchettoModel;
        if (pacchettoRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pacchettoModel");
            throw null;
        }
        // The result goes to the shared PackagesCallback singleton, not back to this presenter or
        // its listener.
        pacchettoRepository.refreshPacchetti(PackagesCallback.INSTANCE);
    }

    @Override
    public void goToNextStep() {
        Fragment nextFragment;
        FragmentListener listener = getListener();
        // A listener that is not a Fragment cannot be mapped to a flow step, so in that case the
        // method does nothing.
        if (!(listener instanceof Fragment)) {
            listener = null;
        }
        Fragment currentFragment = (Fragment) listener;

        // Navigation happens only if there is a current fragment and nextStep returns a fragment;
        // nextStep itself may throw when the flow lacks a required selection or the fragment is
        // outside the flow.
        if (currentFragment != null
                && (nextFragment = flowManager.nextStep(currentFragment)) != null
                && (listener = getListener()) != null) {
            listener.onNextFragment(nextFragment);
        }
    }
}
