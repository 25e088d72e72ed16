package it.melvaro.moonshotdev.ui.sottoscrizione;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import it.melvaro.moonshotdev.ui.sottoscrizione.pagamento.SottoscrizionePagamentoFragment;
import it.melvaro.moonshotdev.ui.sottoscrizione.riepilogo.SottoscrizioneRiepilogoFragment;
import it.melvaro.moonshotprod.R;
import it.melvaro.stepper.StepState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The subscription activity and its steps: personalisation, payment, summary, outcome.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionScreensTest {
    private final SottoscrizioneActivity activity = Robolectric.buildActivity(SottoscrizioneActivity.class).setup().get();

    @Test
    public void theStepperFollowsTheStepsForwardAndBack() {
        go(R.id.action_sottoscrizionePersonalizzazioneFragment_to_sottoscrizionePagamentoFragment);
        assertTrue(current() instanceof SottoscrizionePagamentoFragment);
        go(R.id.action_sottoscrizionePagamentoFragment_to_sottoscrizioneRiepilogoFragment);
        assertTrue(current() instanceof SottoscrizioneRiepilogoFragment);
        assertEquals(2, activity.binding.stepperView.getSelectedStepPosition());
        assertEquals(StepState.COMPLETED, activity.getStepState(1));

        activity.goBack();
        ShadowLooper.idleMainLooper();

        assertTrue(current() instanceof SottoscrizionePagamentoFragment);
        assertEquals(1, activity.binding.stepperView.getSelectedStepPosition());
        assertEquals(StepState.COMPLETED, activity.getStepState(0));
        assertEquals(StepState.UNCOMPLETED, activity.getStepState(1));
    }

    @Test
    public void withoutAPaymentStepTheSummaryHidesThePaymentCard() {
        activity.updateStepNames(false);
        assertEquals(3, activity.getStepCount());

        go(R.id.action_sottoscrizionePersonalizzazioneFragment_to_sottoscrizioneRiepilogoFragment);

        assertEquals(View.GONE, current().requireView().findViewById(R.id.card_riepilogo_pagamento).getVisibility());
    }

    private void go(int action) {
        activity.navigateToStep(action, null, true);
        ShadowLooper.idleMainLooper();
    }

    private Fragment current() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_sottoscrizione);
        return host.getChildFragmentManager().getFragments().get(0);
    }
}
