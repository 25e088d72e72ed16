/*
 * Click handler for a visit card: each click passes the id of the Visit it was built with to the
 * callback it holds, whichever view was clicked.
 */
package it.melvaro.moonshotdev.prenotazioni.visite;

import android.view.View;

import kotlin.jvm.functions.Function1;

final class CardClickListener implements View.OnClickListener {
    final Function1 listener;
    final VisitViewHolder.Visit visit;

    CardClickListener(Function1 listener, VisitViewHolder holder, VisitViewHolder.Visit visit) {
        this.listener = listener;
        this.visit = visit;
    }

    @Override
    public final void onClick(View view) {
        listener.invoke(visit.getVisitId());
    }
}
