/*
 * Supplies one shared two-argument callback, taking the saved Document and a Throwable, whose
 * onSaved does nothing. DocumentPresenterImpl passes it to saveDocumento, so the save result is
 * ignored.
 */
package it.melvaro.moonshotdev.document.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import it.melvaro.moonshotdev.model.appentity.Document;

final class NoOpSaveCallback extends Lambda<Unit> implements Function2<Document, Throwable, Unit> {
    public static final NoOpSaveCallback INSTANCE;

    @Override
    public Unit invoke(Document documento, Throwable throwable) {
        onSaved(documento, throwable);
        return Unit.INSTANCE;
    }

    public final void onSaved(Document documento, Throwable throwable) {}

    static {
        INSTANCE = new NoOpSaveCallback();
    }

    NoOpSaveCallback() {
        super(2);
    }
}
