/*
 * Defines what a document detail screen asks of its presenter: attaching the view, loading the
 * document, requesting and confirming an open, share or save action, and handling errors, missing
 * readers, denied permissions and temp cleanup. PresenterDefaults.startLifecycle forwards to
 * DefaultImpls.defaultOnCleared.
 */
package it.melvaro.moonshotdev.document.detail;

import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;
import it.melvaro.moonshotdev.archivio.layout.row.DocumentRowViewHolder.RowLayout;

public interface DocumentPresenter extends ViewModelLifecycle {
    void attachView(DocumentView view);

    void onError(Throwable t, String filePath);

    RowLayout getDocumentModel();

    void onNoPdfReader();

    int getTitleRes();

    void onShareRequested();

    void onActionConfirmed();

    void onOpenRequested();

    void loadDocument();

    void onSaveRequested();

    void clearTempFiles();

    void onPermissionsDenied();

    public static final class PresenterDefaults
    {
        public static void startLifecycle(final DocumentPresenter documentPresenter) {
            DefaultImpls.defaultOnCleared(documentPresenter);
        }
    }
}
