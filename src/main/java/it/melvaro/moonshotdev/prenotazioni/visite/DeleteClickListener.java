/*
 * Click handler that VisitViewHolder puts on a card's delete icon: each click passes the id of the
 * Visit captured at construction to the callback it holds.
 */
package it.melvaro.moonshotdev.prenotazioni.visite;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function1;

final class DeleteClickListener implements View.OnClickListener {
    final Function1 listener;
    final VisitViewHolder.Visit visit;

    DeleteClickListener(Function1 listener, VisitViewHolder holder, VisitViewHolder.Visit visit, Context context) {
        this.listener = listener;
        this.visit = visit;
    }

    @Override
    public final void onClick(View view) {
        listener.invoke(visit.getVisitId());
    }
}
