/*
 * Shows CartaCreditoLayout rows through CartaCreditoViewHolder. Every row gets the same locale for
 * the expiry format and the same click callback. Item lookup and item count both read the one
 * cards list.
 */
package it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.cartalist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import it.melvaro.moonshotdev.databinding.CreditCardItemBinding;
import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.cartaitem.CartaCreditoViewHolder;

import java.util.List;
import java.util.Locale;

/**
 * Bank customer's cards; the list is the adapter's own, swapped in place by AdapterDiffHelper.
 */
public final class CartaCreditoAdapter extends RecyclerView.Adapter<CartaCreditoViewHolder> {
    /**
     * Kept by reference as passed in, and getCards returns this same list. Changes made through it
     * show only after a notify call on the adapter.
     */
    private final List<CartaCreditoViewHolder.CartaCreditoLayout> cards;
    private final Locale locale;
    private final Function1<? super Integer, Unit> onCardClick;

    public CartaCreditoAdapter(List<CartaCreditoViewHolder.CartaCreditoLayout> cards, Locale locale, Function1<? super Integer, Unit> onCardClick) {
        this.cards = cards;
        this.locale = locale;
        this.onCardClick = onCardClick;
    }

    public final List<CartaCreditoViewHolder.CartaCreditoLayout> getCards() {
        return this.cards;
    }

    @Override
    public CartaCreditoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToParent false, because RecyclerView attaches rows itself.
        return new CartaCreditoViewHolder(CreditCardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(CartaCreditoViewHolder holder, int position) {
        // position must be a valid index into cards, which getItemCount guarantees for the current
        // list.
        holder.bind(this.cards.get(position), this.locale, this.onCardClick);
    }

    @Override
    public int getItemCount() {
        return this.cards.size();
    }
}
