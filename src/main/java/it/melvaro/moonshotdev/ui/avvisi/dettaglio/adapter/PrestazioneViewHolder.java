/*
 * Shows one service row in a notice detail list. bind gives the PrestazioneItem to the
 * data-binding layout, which can read its name, formatted price and colors, then builds an
 * accessibility description from the same item. The item's state decides the price sign, the price
 * color and the spoken prefix.
 */
package it.melvaro.moonshotdev.ui.avvisi.dettaglio.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import it.melvaro.moonshotdev.databinding.DettaglioAvvisoItemPrestazioneBinding;
import it.melvaro.moonshotdev.extensions.PriceFormatter;
import it.melvaro.moonshotprod.R;

public final class PrestazioneViewHolder extends RecyclerView.ViewHolder {
    private final DettaglioAvvisoItemPrestazioneBinding binding;

    public PrestazioneViewHolder(DettaglioAvvisoItemPrestazioneBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(PrestazioneItem prestazioneItem) {
        this.binding.setLayout(prestazioneItem);
        // AGGIUNTA gives the added label, ELIMINATA the removed one, and any other state, here
        // MODIFICATA, the modified one.
        String str = prestazioneItem.getTipo() != PrestazioneItem.PrestazioneStato.AGGIUNTA ? prestazioneItem.getTipo() != PrestazioneItem.PrestazioneStato.ELIMINATA ? "Prestazione modificata" : "Prestazione eliminata" : "Prestazione aggiunta";
        View root = this.binding.getRoot();
        // Uses getPrezzoText so a screen reader hears the same signed price shown on screen; a
        // removed item with prezzo 10.0 is read with the formatted -10.0.
        root.setContentDescription(str + ": " + prestazioneItem.getNome() + ", prezzo: " + prestazioneItem.getPrezzoText());
    }

    public static final class PrestazioneItem {
        private final String nome;
        private final double prezzo;
        private final PrestazioneStato tipo;

        public PrestazioneItem(String nome, double prezzo, PrestazioneStato tipo) {
            this.nome = nome;
            this.prezzo = prezzo;
            this.tipo = tipo;
        }

        public final String getNome() {
            return this.nome;
        }

        // A removed service is shown with a negative price
        public final String getPrezzoText() {
            return this.tipo != PrestazioneStato.ELIMINATA ? PriceFormatter.formatPrice(this.prezzo) : PriceFormatter.formatPrice(-this.prezzo);
        }

        public final int getPriceColor() {
            // Returns a color resource id, not a resolved color: red for removed items, blue for
            // added and modified ones.
            return this.tipo != PrestazioneStato.ELIMINATA ? R.color.price_blue : R.color.prenotazione_red;
        }

        public final PrestazioneStato getTipo() {
            return this.tipo;
        }

        public final int getTextColor() {
            return R.color.defaultTextColor;
        }

        public enum PrestazioneStato {
            AGGIUNTA,
            ELIMINATA,
            MODIFICATA
        }
    }
}
