/*
 * Click listener that forwards every click on its view to a no-argument callback and ignores the
 * clicked view.
 */
package it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.viewholder;

import android.view.View;

import kotlin.jvm.functions.Function0;

final class TapListener implements View.OnClickListener  {
    final Function0 actionOnTap;
    TapListener(Function0 actionOnTap) {
        this.actionOnTap = actionOnTap;
    }
    @Override
    public final void onClick(View it) {
        actionOnTap.invoke();
    }
}
