/*
 * Declares what the filter screen's view model offers: title resources and date labels to display,
 * and setters for the picked start, end and months-back values. It also declares actions run by
 * the fragment's buttons. Results go back through the FiltroDocumentiCallbacks given to
 * setCallbacks.
 */
package it.melvaro.moonshotdev.ui.archivio.filtrodocumenti;

import it.melvaro.moonshotdev.components.ui.yearpicker.YearViewHolder;
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

import java.util.Date;
import java.util.List;

/**
 * Supply data and execute business logic for the user interface.
 */
public interface FiltroDocumentiViewModel extends ViewModelLifecycle {
    void applyDefaultRange();

    int getAppBarBackTitleResId();

    int getAppBarTitleResId();

    void setEndDate(Date endDate);

    List<YearViewHolder.YearItem> getMonthYearOptions();

    void applyLastMonths();

    void confirmFilters();

    String getEndDateLabel();

    boolean hasPendingChanges();

    void loadInitialState();

    /**
     * The fragment passes itself in initLayout and null in onDestroyView.
     */
    void setCallbacks(FiltroDocumentiCallbacks fragment);

    void openEndDatePicker();

    void openStartDatePicker();

    void setMonthsBack(int monthsBack);

    String getStartDateLabel();

    void setStartDate(Date startDate);

    /* Default implementations of the interface's Kotlin default methods. */
    final class FiltroDocumentiViewModelDefaults {
        /**
         * Always reports the model as cancellable.
         */
        public static boolean isCancellable(FiltroDocumentiViewModel viewModel) {
            return true;
        }

        public static void onCleared(FiltroDocumentiViewModel viewModel) {
            ViewModelLifecycle.DefaultImpls.defaultOnCleared(viewModel);
        }
    }
}
