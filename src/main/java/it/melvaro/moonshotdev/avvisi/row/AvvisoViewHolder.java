/*
 * Binds one notice row (AvvisoLayout) to an AvvisiRowBinding and builds the text read aloud for
 * it. bind sets the data-binding item and rewrites the title and description so any booking id in
 * them is spaced out character by character. It joins these with the date text and read state into
 * the root view's content description, wires the row click to the given action, and applies a
 * ripple background when a background colour is set. AvvisoLayout is an immutable holder whose
 * equals and hashCode compare all ten fields.
 */
package it.melvaro.moonshotdev.avvisi.row;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import it.melvaro.moonshotdev.databinding.AvvisiRowBinding;
import it.melvaro.moonshotdev.extensions.ViewUtils;
import it.melvaro.moonshotdev.navigation.common.diff.DiffItem;
import it.melvaro.moonshotprod.R;

import java.util.Date;

public final class AvvisoViewHolder extends RecyclerView.ViewHolder {

    private final AvvisiRowBinding binding;

    public AvvisoViewHolder(AvvisiRowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * action may be null; a click listener is still set, but it invokes nothing.
     */
    public final void bind(final AvvisoLayout layout, @Nullable final Function0<Unit> action) {
        binding.setItem(layout);
        String descrizione = layout.getDescrizione();
        // A null description becomes empty; otherwise string concatenation would put the word
        // "null" into the spoken text.
        if (descrizione == null) {
            descrizione = "";
        }
        String titolo = layout.getTitolo();
        String prenotazioneId = layout.getPrenotazioneId();
        // Title and description are rewritten only when a booking id exists. For example, id "A12"
        // in the title "Visita A12" gives "Visita A 1 2". The final true makes the match
        // case-insensitive, and the limit of -1 means the joined id is never truncated.
        if (prenotazioneId != null) {
            // Separates the characters of the booking id in the accessibility text
            titolo = StringsKt.replace(layout.getTitolo(), prenotazioneId, CollectionsKt.joinToString(StringsKt.toList(prenotazioneId), " ", "", "", -1, "...", null), true);
            String rawDescrizione = layout.getDescrizione();
            // A null description stays null here, falls back to the raw (also null) value, and
            // ends as an empty string two lines below.
            String charSequence = rawDescrizione != null ? StringsKt.replace(rawDescrizione, prenotazioneId, CollectionsKt.joinToString(StringsKt.toList(prenotazioneId), " ", "", "", -1, "...", null), true) : null;
            if (charSequence == null) {
                charSequence = layout.getDescrizione();
            }
            descrizione = charSequence != null ? charSequence : "";
        }
        // Example: titolo "Visita", date text D, description "Referto pronto" and letto false
        // yield "Visita, notifica del D, Referto pronto, notifica da leggere".
        String titoloContentDescription = titolo + ", notifica del " + layout.getDataContentDescription() + ", " + descrizione + (layout.getLetto() ? ", notifica letta" : ", notifica da leggere");
        // Setting the listener on every bind replaces the previous one, so a recycled row never
        // fires an earlier row's action.
        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (action != null) {
                    action.invoke();
                }
            }
        });
        View root = this.binding.getRoot();
        root.setContentDescription(titoloContentDescription);
        // When no background colour is given, bind leaves the row's current background as it is.
        Integer backgroundResId = layout.getBackgroundColorResId();
        if (backgroundResId != null) {
            int backgroundColorResId = backgroundResId.intValue();
            RelativeLayout relativeLayout = this.binding.rootLayout;
            ViewUtils.setRippleEffect(relativeLayout, R.color.divider_dark, backgroundColorResId);
        }
        // Runs the pending data-binding expressions now, so the row shows this item's values
        // immediately rather than after the next frame.
        this.binding.executePendingBindings();
    }

    public static final class AvvisoLayout implements DiffItem {
        private final String avvisoId;
        /**
         * Null means bind applies no ripple background.
         */
        private final Integer backgroundColorResId;
        /**
         * Only compared and printed here; bind speaks dataContentDescription instead.
         */
        private final Date data;
        private final String dataContentDescription;
        private final String descrizione;
        private final int iconaResId;
        private final boolean letto;
        /**
         * Null skips the per-character spacing of the booking id in bind.
         */
        private final String prenotazioneId;
        private final String titolo;
        private final Integer titoloColorResId;

        public AvvisoLayout(String avvisoId, String prenotazioneId, int iconaResId, Date data, String dataContentDescription, String titolo, String descrizione, Integer titoloColorResId, boolean letto, Integer backgroundColorResId) {
            this.avvisoId = avvisoId;
            this.prenotazioneId = prenotazioneId;
            this.iconaResId = iconaResId;
            this.data = data;
            this.dataContentDescription = dataContentDescription;
            this.titolo = titolo;
            this.descrizione = descrizione;
            this.titoloColorResId = titoloColorResId;
            this.letto = letto;
            this.backgroundColorResId = backgroundColorResId;
        }

        public final String getAvvisoId() {
            return this.avvisoId;
        }

        public final String getPrenotazioneId() {
            return this.prenotazioneId;
        }

        public final int getIconaResId() {
            return this.iconaResId;
        }

        public final Date getData() {
            return this.data;
        }

        public final String getDataContentDescription() {
            return this.dataContentDescription;
        }

        public final String getTitolo() {
            return this.titolo;
        }

        public final String getDescrizione() {
            return this.descrizione;
        }

        public final Integer getTitoloColorResId() {
            return this.titoloColorResId;
        }

        public final boolean getLetto() {
            return this.letto;
        }

        public final Integer getBackgroundColorResId() {
            return this.backgroundColorResId;
        }

        public boolean equals(Object that) {
            if (this == that) {
                return true;
            }
            return (that instanceof AvvisoLayout) && Intrinsics.areEqual(getAvvisoId(), ((AvvisoLayout) that).getAvvisoId()) && Intrinsics.areEqual(this.prenotazioneId, ((AvvisoLayout) that).prenotazioneId) && this.iconaResId == ((AvvisoLayout) that).iconaResId && Intrinsics.areEqual(this.data, ((AvvisoLayout) that).data) && Intrinsics.areEqual(this.dataContentDescription, ((AvvisoLayout) that).dataContentDescription) && Intrinsics.areEqual(this.titolo, ((AvvisoLayout) that).titolo) && Intrinsics.areEqual(this.descrizione, ((AvvisoLayout) that).descrizione) && Intrinsics.areEqual(this.titoloColorResId, ((AvvisoLayout) that).titoloColorResId) && this.letto == ((AvvisoLayout) that).letto && Intrinsics.areEqual(this.backgroundColorResId, ((AvvisoLayout) that).backgroundColorResId);
        }

        public int hashCode() {
            // Combines the same ten fields as equals with the usual multiplier of 31, with nulls
            // counting as 0, so equal objects always hash equally.
            int result = this.avvisoId != null ? this.avvisoId.hashCode() : 0;
            result = result * 31 + (this.prenotazioneId != null ? this.prenotazioneId.hashCode() : 0);
            result = result * 31 + this.iconaResId;
            result = result * 31 + (this.data != null ? this.data.hashCode() : 0);
            result = result * 31 + (this.dataContentDescription != null ? this.dataContentDescription.hashCode() : 0);
            result = result * 31 + (this.titolo != null ? this.titolo.hashCode() : 0);
            result = result * 31 + (this.descrizione != null ? this.descrizione.hashCode() : 0);
            result = result * 31 + (this.titoloColorResId != null ? this.titoloColorResId.hashCode() : 0);
            result = result * 31 + (this.letto ? 1 : 0);
            result = result * 31 + (this.backgroundColorResId != null ? this.backgroundColorResId.hashCode() : 0);
            return result;
        }

        public String toString() {
            return "Layout(avvisoId=" + getAvvisoId() + ", prenotazioneId=" + this.prenotazioneId + ", iconaResId=" + this.iconaResId + ", data=" + this.data + ", dataContentDescription=" + this.dataContentDescription + ", titolo=" + this.titolo + ", descrizione=" + this.descrizione + ", titoloColorResId=" + this.titoloColorResId + ", letto=" + this.letto + ", backgroundColorResId=" + this.backgroundColorResId + ")";
        }
    }
}
