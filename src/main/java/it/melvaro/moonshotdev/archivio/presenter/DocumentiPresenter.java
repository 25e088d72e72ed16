/*
 * Declares what a documents screen calls on its presenter: attach a view, load or refresh, filter
 * by keywords or by a date range, open a document by index, read display texts and row layouts,
 * and release. The nested helper forwards onCleared to the shared lifecycle default.
 */
package it.melvaro.moonshotdev.archivio.presenter;

import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;
import it.melvaro.moonshotdev.archivio.layout.row.DocumentRowViewHolder;

import java.util.Date;
import java.util.List;

public interface DocumentiPresenter extends ViewModelLifecycle {

    void attachView(DocumentiView view);

    void ensureLoaded();

    void refresh();

    void openDocument(int index);

    void filterBySequence(String seq);

    void setDateRange(Date startDate, Date endDate);

    void applyDateRange();

    boolean hasDateRange();

    int getTitleResId();

    String getStartDateText();

    String getEndDateText();

    List<DocumentRowViewHolder.RowLayout> getLayouts();

    void release();

    // Static bridge to the inherited default implementation.
    final class DefaultImpls {
        public static void onCleared(DocumentiPresenter presenter) {
            ViewModelLifecycle.DefaultImpls.defaultOnCleared(presenter);
        }
    }
}
