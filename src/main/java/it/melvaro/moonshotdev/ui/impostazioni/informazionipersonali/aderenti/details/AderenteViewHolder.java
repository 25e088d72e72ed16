/*
 * Shows one adherent in the list and wires its buttons. The adapter calls bind with an
 * AderenteItem built by the view model. bind pushes the item into the data binding, fills the
 * numbered card title and sets the delete icon from the item's two delete flags. It then shows or
 * hides the e-mail rows by an age worked out from the birth date. The birth date must arrive as
 * text in dd.MM.yyyy form, the pattern the view model formats with; text that doesn't parse makes
 * bind throw ParseException.
 */
package it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.details;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import it.melvaro.moonshotdev.databinding.AderentiListaAderenteItemBinding;
import it.melvaro.moonshotprod.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AderenteViewHolder extends RecyclerView.ViewHolder {
    private final AderentiListaAderenteItemBinding binding;

    public AderenteViewHolder(AderentiListaAderenteItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Display-ready snapshot of one adherent: every field is a string already formatted for the
     * card, except the two delete flags and the one-based position.
     */
    public static final class AderenteItem {
        private final String codiceFiscale;
        private final String dataDiNascita;
        private boolean deleteEnabled;
        private final String email;
        private final String id;
        private final String nomeCognome;
        private final int position;
        private boolean showDelete;
        private final String statoDiAttivazione;

        public AderenteItem(String id, String nomeCognome, String dataDiNascita, String codiceFiscale, String email, String statoDiAttivazione, boolean showDelete, boolean deleteEnabled, int position) {
            this.id = id;
            this.nomeCognome = nomeCognome;
            this.dataDiNascita = dataDiNascita;
            this.codiceFiscale = codiceFiscale;
            this.email = email;
            this.statoDiAttivazione = statoDiAttivazione;
            this.showDelete = showDelete;
            this.deleteEnabled = deleteEnabled;
            this.position = position;
        }

        public final String getId() {
            return this.id;
        }

        public final String getNomeCognome() {
            return this.nomeCognome;
        }

        public final String getDataDiNascita() {
            return this.dataDiNascita;
        }

        public final String getCodiceFiscale() {
            return this.codiceFiscale;
        }

        public final String getEmail() {
            return this.email;
        }

        public final String getStatoDiAttivazione() {
            return this.statoDiAttivazione;
        }

        public final boolean getShowDelete() {
            return this.showDelete;
        }

        public final boolean getDeleteEnabled() {
            return this.deleteEnabled;
        }

        public final int getPosition() {
            return this.position;
        }
    }

    /**
     * Called from the adapter for each row shown; onDeleteAderente is reached only through the
     * delete icon's listener, and always with this same item.
     */
    public final void bind(final AderenteItem layout, final Function1<? super AderenteItem, Unit> onDeleteAderente, final Function1<? super AderenteItem, Unit> onEditAderente) {
        try {
            View root = this.binding.getRoot();
            Context context = root.getContext();
            AderentiListaAderenteItemBinding aderentiListaAderenteItemBinding = this.binding;
            aderentiListaAderenteItemBinding.setItem(layout);
            TextView cardTitleTv = aderentiListaAderenteItemBinding.impostazioniDatiAderenteCardTitleTv;
            // The title resource is formatted with the one-based position, so the first adherent
            // shows number 1.
            cardTitleTv.setText(context.getString(R.string.impostazioni_dati_aderente_card_title, new Object[]{layout.getPosition()}));
            // Hidden when delete is not shown, listener only when enabled, otherwise shown but
            // disabled; the icon is first reset so a recycled view starts from a visible, enabled state.
            aderentiListaAderenteItemBinding.impostazioniDatiAderenteEliminaIv.setVisibility(0);
            aderentiListaAderenteItemBinding.impostazioniDatiAderenteEliminaIv.setEnabled(true);
            if (!layout.getShowDelete()) {
                ImageView eliminaIv = aderentiListaAderenteItemBinding.impostazioniDatiAderenteEliminaIv;
                eliminaIv.setVisibility(8);
            } else if (layout.getDeleteEnabled()) {
                // A new listener is set on each bind so the callback gets the item of the current
                // row, not that of an item bound to this holder earlier.
                aderentiListaAderenteItemBinding.impostazioniDatiAderenteEliminaIv.setOnClickListener(new AderenteDeleteClickListener(onDeleteAderente, layout));
            } else {
                ImageView eliminaIv = aderentiListaAderenteItemBinding.impostazioniDatiAderenteEliminaIv;
                eliminaIv.setEnabled(false);
            }
            // Resend only reveals the invite message block; the adapter hides both the button and
            // the message when it creates the row.
            aderentiListaAderenteItemBinding.btnReinviaInvito.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    LinearLayout messaggioInvito = AderenteViewHolder.this.binding.messaggioInvito;
                    messaggioInvito.setVisibility(0);
                }
            });
            SimpleDateFormat dataDiNascitaSdf = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
            Calendar calNascita = Calendar.getInstance(Locale.getDefault());
            // Parsing uses the device locale; with "dd.MM.yyyy" the text 15.08.2006 parses to 15
            // August 2006.
            calNascita.setTime(dataDiNascitaSdf.parse(layout.getDataDiNascita()));
            Calendar calAdesso = Calendar.getInstance(Locale.getDefault());
            calAdesso.setTime(new Date());
            // Age in full years: one less if the birthday has not come yet this year
            int eta = calAdesso.get(1) - calNascita.get(1);
            // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. Example: born
            // 15.08.2006 and today 10.03.2024 gives 2024 - 2006 = 18, but August comes after
            // March, so the age drops to 17. On the birthday itself the day test is not greater,
            // so the full year counts.
            if (calNascita.get(2) > calAdesso.get(2) || (calNascita.get(2) == calAdesso.get(2) && calNascita.get(5) > calAdesso.get(5))) {
                eta--;
            }
            // The e-mail is shown only for adults
            TextView emailTv = aderentiListaAderenteItemBinding.emailTv;
            // 0 is VISIBLE and 8 is GONE; at exactly 18 both e-mail rows show, at 17 they take no
            // space.
            emailTv.setVisibility(eta >= 18 ? 0 : 8);
            TextView emailValueTv = aderentiListaAderenteItemBinding.emailValueTv;
            emailValueTv.setVisibility(eta >= 18 ? 0 : 8);
        } catch (ParseException e) {
            // The ParseException leaves bind unchanged, even though bind declares no checked
            // exception.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked exception unchanged, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
