/*
 * Implements the expired-booking view logic using a member repository and a customization flow
 * manager. memberModel must be injected through BookingViewBinder before the member queries run,
 * or they throw. setNavigator must be called before navigateToNext can move the flow forward. With
 * no navigator, or a navigator that is not a Fragment, navigation does nothing.
 */
package it.melvaro.moonshotdev.booking.expired.view;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.ui.home.prenotazione.CustomizationFlowManager;
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

public final class BookingExpiredViewImpl implements BookingExpiredView {
    /**
     * Assigned from outside by BookingViewBinder and null until then; isAdherent and getMemberName
     * throw while it is unset.
     */
    public transient MemberRepository memberModel;

    private transient FlowNavigator navigator;

    private final CustomizationFlowManager flowManager;

    public BookingExpiredViewImpl(CustomizationFlowManager flowManager) {
        super();
        Intrinsics.checkNotNullParameter(flowManager, "flowManager");

        this.flowManager = flowManager;
    }

    @Override
    public void onCleared() {
        BookingExpiredView.DefaultImpls.onRetryDefault(this);
    }

    @Override
    public void onPrepare() {
        ViewModelLifecycle.DefaultImpls.defaultOnPrepare(this);
    }

    @Override
    public boolean isAdherent() {
        MemberRepository memberRepository = this.memberModel;
        if (memberRepository == null) {
            // This call always throws; the throw null after it only satisfies Java flow analysis.
            Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
            throw null;
        }
        Aderente aderente = memberRepository.getCurrentMember();
        // With no current member the user counts as an account holder, so this returns true.
        return aderente != null ? aderente.isIspAccountHolder() : true;
    }

    public FlowNavigator getNavigator() {
        return navigator;
    }

    @Override
    public String getMemberName() {
        MemberRepository memberRepository = this.memberModel;
        if (memberRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
            throw null;
        }
        return memberRepository.getBackendId();
    }

    @Override
    public void setNavigator(FlowNavigator flowNavigator) {
        navigator = flowNavigator;
    }

    @Override
    public void navigateToNext() {
        Fragment fragment;
        Fragment currentStep;

        FlowNavigator navigator = getNavigator();
        // The flow manager computes the next step from a Fragment, so a navigator that is not a
        // Fragment stops navigation here.
        if (navigator instanceof Fragment) {
            fragment = (Fragment) navigator;
        } else {
            fragment = null;
        }

        // When nextStep returns null nothing is shown, and the navigator is read again before
        // showing the step.
        if (fragment != null && (currentStep = this.flowManager.nextStep(fragment)) != null) {
            FlowNavigator navigation = getNavigator();
            if (navigation != null) {
                navigation.showFragment(currentStep);
            }
        }
    }
}
