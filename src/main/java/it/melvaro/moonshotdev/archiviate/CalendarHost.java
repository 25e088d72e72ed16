/*
 * A distinct host type that adds no members beyond ViewModelLifecycle.
 */
package it.melvaro.moonshotdev.archiviate;

import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

public interface CalendarHost extends ViewModelLifecycle {
}
