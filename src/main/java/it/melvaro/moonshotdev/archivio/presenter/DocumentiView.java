/*
 * Lists the callbacks a presenter uses to drive the documents screen: loading and empty states,
 * row lists, per-document errors, the chosen date range and list refreshes.
 */
package it.melvaro.moonshotdev.archivio.presenter;

import it.melvaro.moonshotdev.model.appentity.Document;
import it.melvaro.moonshotdev.archivio.layout.row.DocumentRowViewHolder;

import java.util.Date;
import java.util.List;

public interface DocumentiView {

    void setLoading(boolean onOff);

    void setEmptyState(boolean visible);

    void onDataReady();

    void showDocuments(List<DocumentRowViewHolder.RowLayout> layouts);

    void showDocumentError(Document document);

    void showDateRange(Date startDate, Date endDate);

    void refreshList();
}
