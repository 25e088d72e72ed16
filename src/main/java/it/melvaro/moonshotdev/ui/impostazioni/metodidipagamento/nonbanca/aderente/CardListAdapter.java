/*
 * RecyclerView adapter that shows one card row per Layout in its list and hands the same delete
 * callback to every row. onCreateViewHolder inflates a PaymentCardAderenteBinding and wraps it in
 * a CardViewHolder. onBindViewHolder then gives that holder the Layout at the position together
 * with the callback, and getItemCount reports the list size.
 */
package it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.aderente;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.databinding.PaymentCardAderenteBinding;
import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.aderente.CardViewHolder.Layout;

import java.util.List;

public final class CardListAdapter extends RecyclerView.Adapter<CardViewHolder> {
    /**
     * Held by reference as given, so later changes the caller makes to the same list show up on
     * the next count and bind.
     */
    private List<Layout> cards;
    private final Function1<Layout, Unit> onEliminaCarta;

    @SuppressWarnings("unchecked")
    public CardListAdapter(List<Layout> layouts, Function1<? super Layout, Unit> onEliminaCarta) {
        Intrinsics.checkNotNullParameter(layouts, "layouts");
        Intrinsics.checkNotNullParameter(onEliminaCarta, "onEliminaCarta");
        this.cards = layouts;
        // The cast holds: bind only ever calls the function with a Layout, and a function that
        // accepts any supertype of Layout can take one.
        this.onEliminaCarta = (Function1<Layout, Unit>) onEliminaCarta;
    }

    @Override
    public void onBindViewHolder(CardViewHolder cardViewHolder, int position) {
        Intrinsics.checkNotNullParameter(cardViewHolder, "holder");
        cardViewHolder.bind(this.cards.get(position), this.onEliminaCarta);
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        PaymentCardAderenteBinding inflate = PaymentCardAderenteBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "ImpostazioniMetodiDiPaga\u2026tInflater, parent, false)");
        return new CardViewHolder(inflate);
    }

    /**
     * Only swaps the list reference. The caller has to notify the adapter, for example with
     * notifyDataSetChanged, before the RecyclerView redraws from the new list.
     */
    public final void setCards(List<Layout> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.cards = list;
    }

    @Override
    public int getItemCount() {
        return this.cards.size();
    }
}
