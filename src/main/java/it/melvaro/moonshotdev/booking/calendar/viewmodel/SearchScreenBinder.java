/*
 * Marker interface that adds no methods to the ViewModelLifecycle contract it extends.
 */
package it.melvaro.moonshotdev.booking.calendar.viewmodel;

import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

public interface SearchScreenBinder extends ViewModelLifecycle {
}
