/*
 * Reports a failed operation on one document. invoke receives the error, and onError posts a
 * main-thread task that shows that document's error on the presenter's current view. The throwable
 * itself is not passed on; showDocumentError gets only the document.
 */
package it.melvaro.moonshotdev.archivio.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import it.melvaro.moonshotdev.data.BackgroundExecutor;
import it.melvaro.moonshotdev.model.appentity.Document;

final class ErrorCallback extends Lambda<Unit> implements Function1<Throwable, Unit> {

    final Document document;

    final DocumentiPresenterImpl presenter;

    public final void onError(final Throwable throwable) {
        BackgroundExecutor.Companion.runOnMainThread(0L, () -> {
            // The view is looked up when the task runs, not when it is posted, so a null view at
            // that point skips the message.
            DocumentiView uiView = presenter.getView();
            if (uiView != null) {
                uiView.showDocumentError(document);
            }
            return Unit.INSTANCE;
        });
    }

    ErrorCallback(Document document, DocumentiPresenterImpl impl) {
        super(1);
        this.document = document;
        this.presenter = impl;
    }

    @Override
    public Unit invoke(Throwable throwable) {
        onError(throwable);
        return Unit.INSTANCE;
    }
}
