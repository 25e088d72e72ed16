/*
 * Binds one booking row (PrenotazioneItem) to its data-binding layout and reports clicks by
 * adapter position. bind sets the item on the binding and installs a root click listener that
 * reads getAdapterPosition() when the click happens. The action therefore receives the holder's
 * current position, not the one it had at bind time. PrenotazioneItem holds five display strings;
 * equals and hashCode compare all five, and toString prints them under the label "Layout".
 */
package it.melvaro.moonshotdev.dashboard.prenotazioni;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import it.melvaro.moonshotdev.databinding.HomeDashboardPrenotazioneItemBinding;
import it.melvaro.moonshotdev.navigation.common.diff.DiffItem;

public final class PrenotazioneViewHolder extends RecyclerView.ViewHolder {



    private final HomeDashboardPrenotazioneItemBinding binding;


    public PrenotazioneViewHolder(HomeDashboardPrenotazioneItemBinding binding){
        super(binding.getRoot());
        this.binding=binding;

    }

    /**
     * action must not be null, because the listener invokes it without a check. A new listener is
     * set on every bind, so a recycled holder never keeps an old one.
     */
    public final void bind(final PrenotazioneItem layout, @NotNull final Function1<? super Integer,Unit> action) {
        this.binding.setItem(layout);
        this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the holder has no
                // adapter position at that moment, for example during removal. That value reaches
                // action unchanged.
                action.invoke(PrenotazioneViewHolder.this.getAdapterPosition());
            }
        });


    }

    public static final class PrenotazioneItem implements DiffItem {
        /**
         * Not final, but nothing here assigns these fields after construction, so they act as
         * fixed values.
         */
        private String contentDescriptor;
        private String giorno;
        private String meseAnno;
        private String nomePrenotazione;
        private String nomeStruttura;

        /**
         * Callers must pass the strings in this order; it differs from the alphabetical order of
         * the field declarations.
         */
        public PrenotazioneItem(String giorno, String meseAnno, String nomePrenotazione, String nomeStruttura, String contentDescriptor) {
            this.giorno = giorno;
            this.meseAnno = meseAnno;
            this.nomePrenotazione = nomePrenotazione;
            this.nomeStruttura = nomeStruttura;
            this.contentDescriptor = contentDescriptor;
        }

        public final String getGiorno() {
            return this.giorno;
        }

        public final String getMeseAnno() {
            return this.meseAnno;
        }

        public final String getNomePrenotazione() {
            return this.nomePrenotazione;
        }

        public final String getNomeStruttura() {
            return this.nomeStruttura;
        }

        public final String getContentDescriptor() {
            return this.contentDescriptor;
        }

        public boolean equals(Object that) {
            if (this == that) {
                return true;
            }
            return (that instanceof PrenotazioneItem) && Intrinsics.areEqual(this.giorno, ((PrenotazioneItem) that).giorno) && Intrinsics.areEqual(this.meseAnno, ((PrenotazioneItem) that).meseAnno) && Intrinsics.areEqual(this.nomePrenotazione, ((PrenotazioneItem) that).nomePrenotazione) && Intrinsics.areEqual(this.nomeStruttura, ((PrenotazioneItem) that).nomeStruttura) && Intrinsics.areEqual(this.contentDescriptor, ((PrenotazioneItem) that).contentDescriptor);
        }

        public int hashCode() {
            // Uses the same 31-multiplier chain over the same five fields as equals, with nulls
            // counting as 0, so equal items always hash equally.
            int result = this.giorno != null ? this.giorno.hashCode() : 0;
            result = result * 31 + (this.meseAnno != null ? this.meseAnno.hashCode() : 0);
            result = result * 31 + (this.nomePrenotazione != null ? this.nomePrenotazione.hashCode() : 0);
            result = result * 31 + (this.nomeStruttura != null ? this.nomeStruttura.hashCode() : 0);
            result = result * 31 + (this.contentDescriptor != null ? this.contentDescriptor.hashCode() : 0);
            return result;
        }

        public String toString() {
            return "Layout(giorno=" + this.giorno + ", meseAnno=" + this.meseAnno + ", nomePrenotazione=" + this.nomePrenotazione + ", nomeStruttura=" + this.nomeStruttura + ", contentDescriptor=" + this.contentDescriptor + ")";
        }
    }

}
