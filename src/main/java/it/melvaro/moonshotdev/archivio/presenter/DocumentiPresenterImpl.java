/*
 * Loads archive documents from the repository, keeps the latest list and turns it into row layouts
 * for the attached view. Each load path cancels the one live query held in currentRequest and
 * opens a new one with this object as its change listener. Results arrive through onChanged or the
 * repository callback onResult, and postDocuments hands them to the view on the main thread. The
 * date range and the keyword filter share startDate and endDate. The injected repository and
 * configuration must be set before any loading or locale call.
 */
package it.melvaro.moonshotdev.archivio.presenter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

import it.melvaro.moonshotdev.components.ui.card.DocumentFormatter;
import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.data.BackgroundExecutor;
import it.melvaro.moonshotdev.data.entity.ChangeListener;
import it.melvaro.moonshotdev.data.entity.ChangeObservable;
import it.melvaro.moonshotdev.data.entity.ChangeType;
import it.melvaro.moonshotdev.repository.DocumentiRepository;
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;
import it.melvaro.moonshotdev.model.appentity.Document;
import it.melvaro.moonshotdev.archivio.layout.row.DocumentRowViewHolder;
import it.melvaro.moonshotprod.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class DocumentiPresenterImpl implements DocumentiPresenter, DocumentFormatter, ChangeListener, DocumentiRepository.DocumentiCallback {

    /**
     * Only setDateRange assigns the dates, and it sets both or neither, so hasDateRange is true
     * exactly when a full range is active.
     */
    private Date startDate;

    private Date endDate;

    /**
     * Starts empty so that getLayouts and openDocument work before the first result arrives;
     * onChanged replaces it as a whole.
     */
    private List<Document> documents = CollectionsKt.emptyList();

    /**
     * Holds the single live query. Every load cancels the previous query before replacing it, and
     * release cancels and clears it.
     */
    private transient ChangeObservable<Document> currentRequest;

    private transient DocumentiView view;

    public transient DocumentiRepository documentoModel;

    public transient AppConfiguration configuration;

    @Override
    public void onCleared() { DocumentiPresenter.DefaultImpls.onCleared(this);}

    @Override
    public void onPrepare() { ViewModelLifecycle.DefaultImpls.defaultOnPrepare(this);}

    @Override
    public Locale getLocale() {
        return configuration.getSessionStore().getLocale();
    }

    @Override
    public int getTitleResId() {
        return R.string.archivio_tutti_i_documenti_title;
    }

    @Override
    public String getStartDateText() {
        // Formats the date as a two-digit day, a two-digit month and a four-digit year separated
        // by dots, using the session locale. Returns null when no start date is set.
        return startDate != null ? new SimpleDateFormat("dd.MM.yyyy", getLocale()).format(startDate) : null;
    }

    @Override
    public String getEndDateText() {
        return endDate != null ? new SimpleDateFormat("dd.MM.yyyy", getLocale()).format(endDate) : null;
    }

    @Override
    public List<DocumentRowViewHolder.RowLayout> getLayouts() {
        // Builds a new list on each call from the current documents, one row per document, in the
        // same order.
        return SequencesKt.toMutableList(
                SequencesKt.map(CollectionsKt.asSequence(documents), document -> toRowLayout(document))
        );
    }

    @Override
    public void ensureLoaded() {
        // Starts a sync only when none is running, and hands its result to a callback that
        // discards it.
        if (!documentoModel.isSyncing()) {
            documentoModel.syncDocumenti(true, EmptyCallbackNoop.INSTANCE);
        }
    }

    @Override
    public void attachView(DocumentiView view) {
        this.view = view;
    }

    public DocumentiView getView() {
        return view;
    }

    public DocumentRowViewHolder.RowLayout toRowLayout(Document documento) {
        return DocumentFormatter.DocumentMapper.toDocumentItem(this, documento);
    }

    @Override
    public boolean hasDateRange() {
        return startDate != null && endDate != null;
    }

    @Override
    public void refresh() {
        // Registers this presenter as the repository callback before the view is set loading and
        // the loads begin.
        documentoModel.setListener((DocumentiRepository.DocumentiCallback) this);
        if (view != null) {
            view.setLoading(true);
        }

        loadAllDocuments();

        documentoModel.loadDocumenti(false, EmptyCallbackNoop2.INSTANCE);
    }

    private void loadAllDocuments() {
        if (currentRequest != null) {
            currentRequest.cancel();
        }
        currentRequest = documentoModel.observeDocumenti();
        if (currentRequest != null) {
            currentRequest.addChangeListener(this);
        }
        // With the listener set, removeAllListeners runs the query and registers for its changes.
        if (currentRequest != null) {
            currentRequest.removeAllListeners();
        }
    }

    @Override
    public void applyDateRange() {
        DocumentiView uiView = view;
        if (uiView != null) {
            uiView.showDateRange(startDate, endDate);
        }
    }

    @Override
    public void setDateRange(Date startDate, Date endDate) {
        // Accepts both dates or neither. A call with (date, null) or (null, date) returns without
        // any change, while (null, null) clears the range and reloads without date limits.
        if ((startDate == null || endDate == null) && (startDate != null || endDate != null)) {
            return;
        }
        this.startDate = startDate;
        this.endDate = endDate;
        if (view != null) {
            view.setLoading(true);
        }
        // The keyword list is passed empty, so setting a range drops any keywords given earlier to
        // filterBySequence.
        reloadDocuments(startDate, endDate, new ArrayList<String>());
        if (view != null) {
            view.refreshList();
        }
        if (view != null) {
            // Passes true only when a full range is set.
            view.setEmptyState(hasDateRange());
        }
        if (view != null) {
            view.onDataReady();
        }
    }

    private void reloadDocuments(Date from, Date to, List<String> sequenze) {
        if (currentRequest != null) {
            currentRequest.cancel();
        }
        currentRequest = documentoModel.observeFiltered(from, to, sequenze);
        if (currentRequest != null) {
            currentRequest.addChangeListener(this);
        }
        // With the listener set, removeAllListeners runs the query and registers for its changes.
        if (currentRequest != null) {
            currentRequest.removeAllListeners();
        }
    }

    @Override
    public void filterBySequence(String sequenza) {
        // Trims the text, splits it on single spaces and keeps tokens of at least two characters.
        // For example, "  a fattura  2024 " becomes [a, fattura, "", 2024], and only fattura and
        // 2024 are kept; the empty token left by the double space is dropped by the length check.
        List<String> keywords = StringsKt.split(StringsKt.trim(sequenza).toString(), new String[]{" "}, false, 0);
        ArrayList<String> filtratedKeywords = new ArrayList<>();
        for (Object keyword : keywords) {
            if (keyword instanceof String && ((String) keyword).length() >= 2) {
                filtratedKeywords.add((String) keyword);
            }
        }
        reloadDocuments(startDate, endDate, filtratedKeywords);
    }

    @Override
    public void onResult(List<Document> elements, Throwable throwable) {
        // On success, a null list posts nothing. On failure, the last stored documents are posted
        // again, which also turns off the loading indicator.
        if (throwable == null) {
            if (elements != null) {
                postDocuments(elements);
            }
        } else {
            postDocuments(documents);
        }
    }

    @Override
    public void openDocument(int index) {
        // getOrNull returns null for an index outside the list, so an invalid index does nothing.
        // Otherwise the document goes to the repository's deleteDocumento, and ErrorCallback
        // reports any failure to the view.
        Document document = CollectionsKt.getOrNull(documents, index);
        if (document != null) {
            documentoModel.deleteDocumento(
                    document,
                    new ErrorCallback(document, this));
        }
    }

    @Override
    public void onChanged(List data, ChangeType changeType, Integer resultCount) {
        // The list is always stored, but it is posted to the view only while no sync is running.
        this.documents = data;
        if (!documentoModel.isSyncing()) {
            postDocuments(data);
        }
    }

    @Override
    public void release() {
        // Clears the repository callback and cancels the live query; a later refresh sets both
        // again.
        documentoModel.setListener(null);
        if (currentRequest != null) {
            currentRequest.cancel();
        }
        currentRequest = null;
    }

    private void postDocuments(final List<Document> elements) {
        // Runs on the main thread with zero delay. The view is read when the task runs, so a null
        // view at that moment skips both updates.
        BackgroundExecutor.Companion.runOnMainThread(0L, () -> {
            if (view != null) {
                view.setLoading(false);
            }
            if (view != null) {
                Collection<DocumentRowViewHolder.RowLayout> layouts =
                        new ArrayList<>(CollectionsKt.collectionSizeOrDefault(elements, 10));
                for (Document document : elements) {
                    layouts.add(toRowLayout(document));
                }
                view.showDocuments(CollectionsKt.toMutableList(layouts));
            }
            return Unit.INSTANCE;
        });
    }
}
