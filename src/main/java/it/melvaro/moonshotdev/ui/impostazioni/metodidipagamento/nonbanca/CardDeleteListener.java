/*
 * Forwards a click to the delete callback with the CardLayout captured at bind time, so each bound
 * row reports its own card.
 */
package it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca;

import android.view.View;

import kotlin.jvm.functions.Function1;

final class CardDeleteListener implements View.OnClickListener {
    final Function1 onDeleteCard;
    final CardViewHolder.CardLayout layout;

    CardDeleteListener(Function1 onDeleteCard, CardViewHolder.CardLayout cardLayout) {
        this.onDeleteCard = onDeleteCard;
        this.layout = cardLayout;
    }

    public final void onClick(View view) {
        this.onDeleteCard.invoke(this.layout);
    }
}
