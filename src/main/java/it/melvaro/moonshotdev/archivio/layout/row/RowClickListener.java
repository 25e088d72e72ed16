/*
 * Adapts a Kotlin no-argument function to an Android click listener. Each click invokes the stored
 * callback and ignores its result, and a null callback makes clicks do nothing.
 */
package it.melvaro.moonshotdev.archivio.layout.row;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class RowClickListener implements View.OnClickListener {

    final Function0<Unit> callback;

    RowClickListener(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        Function0<Unit> action = callback;
        if (action != null) {
            Unit unit = (Unit) action.invoke();
        }
    }
}
