/*
 * Binds one saved card to a credit card row. The layout value goes to the data binding; the
 * circuit with masked last digits and the formatted expiry are set on the text views. A tap on the
 * icon passes the row's adapter position to the callback. CartaCreditoLayout is an immutable value
 * whose equals and hashCode both cover all four fields, so two layouts for the same card compare
 * equal and hash alike.
 */
package it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.cartaitem;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.databinding.CreditCardItemBinding;
import it.melvaro.moonshotdev.navigation.common.diff.DiffItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Row of a bank customer's card: circuit icon, circuit and last digits, expiry; the delete icon
 * reports the row position.
 */
public final class CartaCreditoViewHolder extends RecyclerView.ViewHolder {
    private final CreditCardItemBinding binding;

    /**
     * Row state compared by value, so the adapter diff sees a changed card as a new item.
     */
    public static final class CartaCreditoLayout implements DiffItem {
        private final int imageResId;
        private final String circuit;
        private final String lastDigits;
        private final Date expiration;

        public CartaCreditoLayout(int imageResId, String circuit, String lastDigits, Date expiration) {
            this.imageResId = imageResId;
            this.circuit = circuit;
            this.lastDigits = lastDigits;
            this.expiration = expiration;
        }

        public final int getImageResId() {
            return this.imageResId;
        }

        public final String getCircuit() {
            return this.circuit;
        }

        public final String getLastDigits() {
            return this.lastDigits;
        }

        public final Date getExpiration() {
            return this.expiration;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CartaCreditoLayout)) {
                return false;
            }
            CartaCreditoLayout other = (CartaCreditoLayout) obj;
            // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals. Date
            // equality compares the millisecond instant.
            return this.imageResId == other.imageResId && Intrinsics.areEqual(this.circuit, other.circuit)
                    && Intrinsics.areEqual(this.lastDigits, other.lastDigits) && Intrinsics.areEqual(this.expiration, other.expiration);
        }

        public int hashCode() {
            // Combines the fields with multiplier 31, and each null field adds 0, consistent with
            // equals. Example: imageResId 2 with every other field null gives 2*31 = 62, then
            // 62*31 = 1922, then 1922*31 = 59582.
            int hash = (this.imageResId * 31) + (this.circuit != null ? this.circuit.hashCode() : 0);
            hash = (hash * 31) + (this.lastDigits != null ? this.lastDigits.hashCode() : 0);
            return (hash * 31) + (this.expiration != null ? this.expiration.hashCode() : 0);
        }
    }

    public CartaCreditoViewHolder(CreditCardItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(CartaCreditoLayout item, Locale locale, final Function1<? super Integer, Unit> onCardClick) {
        this.binding.setItem(item);
        // The binding calls the circuit row subtitle and the expiry row title.
        this.binding.subtitle.setText(item.getCircuit() + " **** " + item.getLastDigits());
        // Two-digit month, slash, two-digit year, in the given locale. A null expiry leaves the
        // title empty.
        this.binding.title.setText(item.getExpiration() != null ? new SimpleDateFormat("MM/yy", locale).format(item.getExpiration()) : "");
        this.binding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, so it reflects moves made after binding. It is
                // NO_POSITION (-1) while the row is being removed.
                onCardClick.invoke(getAdapterPosition());
            }
        });
        // Flushes pending binding work now, so the row shows the new item before it is drawn.
        this.binding.executePendingBindings();
    }
}
