/*
 * Supplies one shared two-argument callback that takes a document list and an error and discards
 * both. It serves calls that require a result callback whose outcome is not used.
 */
package it.melvaro.moonshotdev.archivio.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import it.melvaro.moonshotdev.model.appentity.Document;

import java.util.List;

final class EmptyCallbackNoop extends Lambda<Unit> implements Function2<List<? extends Document>, Throwable, Unit> {

    public static final EmptyCallbackNoop INSTANCE = new EmptyCallbackNoop();

    public final void onResult(List<Document> unnamedList, Throwable throwable) {
        // The result is not used.
    }

    EmptyCallbackNoop() {
        // An arity of 2 matches the list and error parameters that invoke receives.
        super(2);
    }

    @Override
    public Unit invoke(List<? extends Document> obj, Throwable obj2) {
        onResult((List) obj, obj2);
        return Unit.INSTANCE;
    }
}
