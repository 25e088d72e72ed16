/*
 * Row holder for one saved card, plus the immutable Layout value that the row displays. bind
 * passes the Layout to the data binding, which fills the row, and makes the row icon call the
 * supplied delete callback with that same Layout. Layout implements DiffItem and compares by value
 * over id, circuito and numeroCarta.
 */
package it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.aderente;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.databinding.PaymentCardAderenteBinding;
import it.melvaro.moonshotdev.navigation.common.diff.DiffItem;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    private final PaymentCardAderenteBinding binding;

    public static final class Layout implements DiffItem {
        private final String circuito;
        private final String id;
        private final String numeroCarta;

        /**
         * All three fields are required; a null argument throws here at construction.
         */
        public Layout(String id, String circuito, String numeroCarta) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(circuito, "circuito");
            Intrinsics.checkNotNullParameter(numeroCarta, "numeroCarta");
            this.id = id;
            this.circuito = circuito;
            this.numeroCarta = numeroCarta;
        }

        public final String getCircuito() {
            return this.circuito;
        }

        public final String getId() {
            return this.id;
        }

        public final String getNumeroCarta() {
            return this.numeroCarta;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Layout) {
                    Layout layout = (Layout) obj;
                    // Equal only when all three strings match. The same instance is equal at once,
                    // and any non-Layout, including null, gives false.
                    if (Intrinsics.areEqual(this.id, layout.id) && Intrinsics.areEqual(this.circuito, layout.circuito) && Intrinsics.areEqual(this.numeroCarta, layout.numeroCarta)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String id = this.id;
            int numeroCartaHash = 0;
            // Combines the hashes as (h(id) * 31 + h(circuito)) * 31 + h(numeroCarta), which keeps
            // it consistent with equals. For example, hashes 1, 2 and 3 give (31 + 2) * 31 + 3 =
            // 1026, and a null field counts as 0.
            int idHash = (id != null ? id.hashCode() : 0) * 31;
            String circuito = this.circuito;
            int circuitoHash = (idHash + (circuito != null ? circuito.hashCode() : 0)) * 31;
            String numeroCarta = this.numeroCarta;
            if (numeroCarta != null) {
                numeroCartaHash = numeroCarta.hashCode();
            }
            return circuitoHash + numeroCartaHash;
        }

        @Override
        public String toString() {
            return "Layout(id=" + this.id + ", circuito=" + this.circuito + ", numeroCarta=" + this.numeroCarta + ")";
        }
    }

    public CardViewHolder(PaymentCardAderenteBinding paymentCardAderenteBinding) {
        // The item view is the binding's root, so the binding must already be inflated when the
        // holder is created.
        super(paymentCardAderenteBinding.getRoot());
        Intrinsics.checkNotNullParameter(paymentCardAderenteBinding, "binding");
        this.binding = paymentCardAderenteBinding;
    }

    public final void bind(Layout layout, Function1<? super Layout, Unit> onEliminaCarta) {
        Intrinsics.checkNotNullParameter(layout, "layout");
        Intrinsics.checkNotNullParameter(onEliminaCarta, "onEliminaCarta");
        // The data binding fills the row from the Layout's getters.
        this.binding.setItem(layout);
        // The listener is replaced on every bind, so a recycled holder only reports the Layout it
        // shows now. The lambda captures that Layout, not a position.
        this.binding.icon.setOnClickListener(view -> onEliminaCarta.invoke(layout));
    }
}
