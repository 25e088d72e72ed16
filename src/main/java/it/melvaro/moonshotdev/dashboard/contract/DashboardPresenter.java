/*
 * Declares the presenter side of the dashboard: a view is attached with attachView, then the
 * presenter receives user actions (position, tab, retry, refresh) and lifecycle callbacks. It also
 * exposes bookings, current page and loading state. HomePresenterDefaultImpls routes onCleared to
 * the shared default in ViewModelLifecycle.DefaultImpls.
 */
package it.melvaro.moonshotdev.dashboard.contract;

import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;
import it.melvaro.moonshotdev.dashboard.prenotazioni.PrenotazioneViewHolder.PrenotazioneItem;

import java.util.List;

public interface DashboardPresenter extends ViewModelLifecycle {
    void attachView(DashboardView dashboardView);

    void selectPosition(int notificationId);

    void selectTab(int i);

    void onRetry();

    void refreshData();

    List<PrenotazioneItem> getPrenotazioni();

    void onResume();

    void onPause();

    void onStart();

    void onDestroy();

    int getCurrentPage();

    boolean isLoading();

    final class HomePresenterDefaultImpls {

        public static void onCleared(DashboardPresenter dashboardPresenter) {
            ViewModelLifecycle.DefaultImpls.defaultOnCleared(dashboardPresenter);
        }
    }
}
