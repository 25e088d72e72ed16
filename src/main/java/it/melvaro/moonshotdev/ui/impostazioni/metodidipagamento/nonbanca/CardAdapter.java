/*
 * Feeds a RecyclerView with one payment-card row per CardLayout. Each new holder gets its own
 * inflated CardPaymentMethodBinding, and each bind hands the holder its layout plus the select and
 * delete callbacks. The item count and binding both read whichever list is held at that moment,
 * which setLayouts can swap.
 */
package it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import it.melvaro.moonshotdev.databinding.CardPaymentMethodBinding;

import java.util.List;

public final class CardAdapter extends RecyclerView.Adapter<CardViewHolder> {
    private List<CardViewHolder.CardLayout> layouts;
    private final Function1<? super CardViewHolder.CardLayout, Unit> onDeleteCard;
    private final Function1<? super CardViewHolder.CardLayout, Unit> onSelectCard;

    public void onBindViewHolder(CardViewHolder cardViewHolder, int i) {
        cardViewHolder.bindCard(this.layouts.get(i), this.onSelectCard, this.onDeleteCard);
    }

    /**
     * Delete comes before select here, the reverse of bindCard's parameter order, so swapping
     * lambdas at a call site changes which action a tap triggers.
     */
    public CardAdapter(List<CardViewHolder.CardLayout> layouts, Function1<? super CardViewHolder.CardLayout, Unit> onDeleteCard, Function1<? super CardViewHolder.CardLayout, Unit> onSelectCard) {
        this.layouts = layouts;
        this.onDeleteCard = onDeleteCard;
        this.onSelectCard = onSelectCard;
    }

    public int getItemCount() {
        return this.layouts.size();
    }

    public final void setLayouts(List<CardViewHolder.CardLayout> list) {
        this.layouts = list;
    }

    public CardViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        CardPaymentMethodBinding inflate = CardPaymentMethodBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new CardViewHolder(inflate);
    }
}
