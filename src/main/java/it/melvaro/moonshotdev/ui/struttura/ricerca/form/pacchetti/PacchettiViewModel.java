/*
 * View model that exposes the health package list, reading it from a PacchettoRepository held in a
 * field that is set from outside.
 */
package it.melvaro.moonshotdev.ui.struttura.ricerca.form.pacchetti;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.repository.PacchettoRepository;
import it.melvaro.moonshotdev.model.appentity.HealthPackage;
import it.melvaro.moonshotdev.ui.home.prenotazione.CustomizationFlowManager;

import java.util.List;

public final class PacchettiViewModel extends ViewModel {
    public transient PacchettoRepository pacchettoModel;

    public PacchettiViewModel(CustomizationFlowManager customizationFlowManager) {
    }

    public final List<HealthPackage> getPacchetti() {
        PacchettoRepository pacchettoRepository = this.pacchettoModel;
        // Throws UninitializedPropertyAccessException if
        // PacchettiViewModelInjector.setPacchettoModel has not run first. Otherwise it returns the
        // repository's list as is.
        if (pacchettoRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pacchettoModel");
            throw null;
        }
        return pacchettoRepository.getPacchetti();
    }

    public final void onPacchettoSelected(PacchettiFragment fragment) {
    }
}
