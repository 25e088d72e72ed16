/*
 * Shows one payment-card row. CardLayout is an immutable value describing the card and which
 * controls are visible, and bindCard pushes it into the data binding and wires row and icon clicks
 * to the adapter's callbacks. CardLayout implements DiffItem with value equality over all seven
 * fields, so two layouts built from the same data compare equal.
 */
package it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.databinding.CardPaymentMethodBinding;
import it.melvaro.moonshotdev.navigation.common.diff.DiffItem;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    private final CardPaymentMethodBinding binding;

    public static final class CardLayout implements DiffItem {
        private final String layoutId;
        private final boolean selected;
        private final String circuit;
        private final String cardNumber;
        private final String walletId;
        private final boolean radioButtonVisible;
        private final boolean deleteIconVisible;

        public CardLayout(String layoutId, boolean selected, String circuit, String cardNumber, String walletId, boolean radioButtonVisible, boolean deleteIconVisible) {
            this.layoutId = layoutId;
            this.selected = selected;
            this.circuit = circuit;
            this.cardNumber = cardNumber;
            this.walletId = walletId;
            this.radioButtonVisible = radioButtonVisible;
            this.deleteIconVisible = deleteIconVisible;
        }

        public final String getCircuit() {
            return this.circuit;
        }

        public final boolean getDeleteIconVisible() {
            return this.deleteIconVisible;
        }

        public final String getLayoutId() {
            return this.layoutId;
        }

        public final String getCardNumber() {
            return this.cardNumber;
        }

        /**
         * Any differing field, including the two visibility flags, makes layouts unequal; strings
         * are compared null-safely, so two null ids count as equal.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof CardLayout) {
                    CardLayout cardLayout = (CardLayout) obj;
                    if (Intrinsics.areEqual(this.layoutId, cardLayout.layoutId) && this.selected == cardLayout.selected && Intrinsics.areEqual(this.circuit, cardLayout.circuit) && Intrinsics.areEqual(this.cardNumber, cardLayout.cardNumber) && Intrinsics.areEqual(this.walletId, cardLayout.walletId) && this.radioButtonVisible == cardLayout.radioButtonVisible && this.deleteIconVisible == cardLayout.deleteIconVisible) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Folds the same fields as equals with multiplier 31, booleans as 1 or 0 and null strings
         * as 0. For example, if all strings are null and only selected is true, the steps give 1,
         * 31, 961, then 961×31×31×31 = 28,629,151.
         */
        public int hashCode() {
            String id = this.layoutId;
            int idHash = ((id != null ? id.hashCode() : 0) * 31) + (this.selected ? 1 : 0);
            String circuitValue = this.circuit;
            int circuitHash = (idHash * 31) + (circuitValue != null ? circuitValue.hashCode() : 0);
            String cardNumberValue = this.cardNumber;
            int cardNumberHash = (circuitHash * 31) + (cardNumberValue != null ? cardNumberValue.hashCode() : 0);
            String walletIdValue = this.walletId;
            return (((((cardNumberHash * 31) + (walletIdValue != null ? walletIdValue.hashCode() : 0)) * 31) + (this.radioButtonVisible ? 1 : 0)) * 31) + (this.deleteIconVisible ? 1 : 0);
        }

        /**
         * Labels are in Italian and the card number is printed exactly as stored.
         */
        public String toString() {
            return "Layout(id=" + this.layoutId + ", selezionata=" + this.selected + ", circuito=" + this.circuit + ", numeroCarta=" + this.cardNumber + ", walletId=" + this.walletId + ", radioButtonVisibile=" + this.radioButtonVisible + ", iconaEliminaVisibile=" + this.deleteIconVisible + ')';
        }
    }

    /**
     * Runs on every bind and replaces both click listeners each time, so a recycled holder never
     * invokes callbacks with the card it showed before.
     */
    public final void bindCard(CardLayout cardLayout, Function1<? super CardLayout, Unit> onSelectCard, Function1<? super CardLayout, Unit> onDeleteCard) {
        this.binding.setItem(cardLayout);
        // Tapping the row selects the card; the delete icon has its own listener.
        this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSelectCard.invoke(cardLayout);
            }
        });
        // A fresh CardDeleteListener per bind captures this call's layout and delete callback.
        this.binding.icon.setOnClickListener(new CardDeleteListener(onDeleteCard, cardLayout));
    }

    public CardViewHolder(CardPaymentMethodBinding cardPaymentMethodBinding) {
        // RecyclerView.ViewHolder needs the root view; the binding is kept so bindCard can reach
        // the icon and set the item.
        super(cardPaymentMethodBinding.getRoot());
        this.binding = cardPaymentMethodBinding;
    }
}
