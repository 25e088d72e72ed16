/*
 * Adapts a Kotlin no-argument function to View.OnClickListener: each click invokes the stored
 * function and ignores both the clicked view and the function's result.
 */
package it.melvaro.moonshotdev.ui.widgets.prenotazioneSummary.viewholder;

import android.view.View;

import kotlin.jvm.functions.Function0;

final class ClickListener implements View.OnClickListener {
    ClickListener(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override
    public final void onClick(View it) {
        this.onClick.invoke();
    }

    final Function0 onClick;
}
