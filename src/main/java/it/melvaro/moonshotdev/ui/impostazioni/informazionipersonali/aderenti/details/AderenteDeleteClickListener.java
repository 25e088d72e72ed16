/*
 * Click listener for an adherent card's delete icon that hands the item it was built with to the
 * delete callback; the view holder creates one on each bind where deletion is enabled.
 */
package it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.details;

import android.view.View;

import kotlin.jvm.functions.Function1;

final class AderenteDeleteClickListener implements View.OnClickListener {
    final AderenteViewHolder.AderenteItem $item;
    final Function1 $onDelete;

    AderenteDeleteClickListener(Function1 onDelete, AderenteViewHolder.AderenteItem item) {
        this.$onDelete = onDelete;
        this.$item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.$onDelete.invoke(this.$item);
    }
}
