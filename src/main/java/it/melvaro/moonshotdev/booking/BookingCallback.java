/*
 * Declares no members of its own and only carries over the ViewModelLifecycle contract.
 */
package it.melvaro.moonshotdev.booking;

import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

public interface BookingCallback extends ViewModelLifecycle {}
