package it.melvaro.moonshotdev.ui.prenotazioni.modifica;

import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

/**
 * Marker type of the availability editor's view model; it adds nothing to ViewModelLifecycle.
 */
public interface ModificaView extends ViewModelLifecycle {
}
