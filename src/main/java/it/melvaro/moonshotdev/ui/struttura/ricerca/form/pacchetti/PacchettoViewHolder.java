/*
 * Row for one health package: a title, a collapsible info section holding two HTML WebViews
 * (description and exams), a header that toggles that section, and a select button. The holder
 * itself is the click listener for the header and the button and the checked-change listener for
 * the toggle, so every interaction passes through onClick or onCheckedChanged. Expanding a row
 * reports its position to the expand listener, and selecting reports the displayed title to the
 * selection listener. Both listeners are optional and are skipped when null.
 */
package it.melvaro.moonshotdev.ui.struttura.ricerca.form.pacchetti;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.databinding.PacchettoItemBinding;
import it.melvaro.moonshotdev.interfaces.PacchettiListener;
import it.melvaro.moonshotdev.interfaces.PacchettiSelectionListener;
import it.melvaro.moonshotdev.navigation.common.diff.DiffItem;
import it.melvaro.moonshotprod.R;

import java.io.Serializable;

public final class PacchettoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private final PacchettoItemBinding binding;
    private PacchettiSelectionListener selectionListener;
    private PacchettiListener expandListener;

    public PacchettoViewHolder(PacchettoItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
        // Registering the listeners once here is enough, because the same views are reused across
        // binds and bind never registers them again.
        binding.headerContentRl.setOnClickListener(this);
        binding.selezionaPacchettoButton.setOnClickListener(this);
        binding.hideContentToggle.setOnCheckedChangeListener(this);
        // WebView binding.descrizionePacchetto
        WebView webView = binding.descrizionePacchetto;
        Intrinsics.checkNotNullExpressionValue(webView, "binding.descrizionePacchetto");
        webView.setScrollbarFadingEnabled(true);

        WebView webView2 = binding.descrizionePacchetto;
        Intrinsics.checkNotNullExpressionValue(webView2, "binding.descrizionePacchetto");
        WebSettings settings = webView2.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "binding.descrizionePacchetto.settings");
        // Both WebViews get a default font size of 13, so HTML without its own sizes renders the
        // same way in the description and the exams.
        settings.setDefaultFontSize(13);

        WebView webView3 = binding.esamiPacchetto;
        Intrinsics.checkNotNullExpressionValue(webView3, "binding.esamiPacchetto");
        WebSettings settings2 = webView3.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings2, "binding.esamiPacchetto.settings");
        settings2.setDefaultFontSize(13);

        // Both WebViews take the default_background colour resource in place of the WebView's own
        // background.
        binding.descrizionePacchetto.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.default_background));
        binding.esamiPacchetto.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.default_background));

    }

    public final void bind(PacchettoLayout layout) {
        Intrinsics.checkNotNullParameter(layout, "layout");
        TextView textView = binding.titoloPacchetto;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.titoloPacchetto");
        textView.setText(layout.getTitolo());
        // The HTML is loaded with a null base URL and about:blank as the history URL. It is
        // declared as UTF-8 so that accented text decodes correctly.
        binding.descrizionePacchetto.loadDataWithBaseURL(null, layout.getDescrizione(), "text/html; charset=utf-8", "UTF-8", "about:blank");
        binding.esamiPacchetto.loadDataWithBaseURL(null, layout.getEsami(), "text/html; charset=utf-8", "UTF-8", "about:blank");
        LinearLayout linearLayout = binding.infoPacchettoLl;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.infoPacchettoLl");
        // A recycled holder may still be expanded from its previous item, so each bind collapses
        // the section and unchecks the toggle. Unchecking a checked toggle fires onCheckedChanged
        // with false, which hides the section again without calling the expand listener.
        linearLayout.setVisibility(View.GONE);
        ToggleButton toggleButton = binding.hideContentToggle;
        Intrinsics.checkNotNullExpressionValue(toggleButton, "binding.hideContentToggle");
        toggleButton.setChecked(false);
    }

    public final PacchettoItemBinding getBinding() {
        return this.binding;
    }

    public final void setSelectionListener(PacchettiSelectionListener pacchettiSelectionListener) {
        this.selectionListener = pacchettiSelectionListener;
    }

    public final void setExpandListener(PacchettiListener pacchettiListener) {
        this.expandListener = pacchettiListener;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        LinearLayout linearLayout = this.binding.infoPacchettoLl;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "this.binding.infoPacchettoLl");
        // Visibility follows the toggle state, so expanding can come either from a direct tap on
        // the toggle or from the header clicking it.
        linearLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        if (isChecked) {
            PacchettiListener pacchettiListener = this.expandListener;
            if (pacchettiListener != null) {
                // Only expanding notifies the listener; collapsing is silent. getAdapterPosition
                // can be RecyclerView.NO_POSITION (-1) while the adapter has pending changes, and
                // that value is passed on unchanged.
                pacchettiListener.showOnly(getAdapterPosition());
            }
        }
    }

    @Override
    public void onClick(View view) {
        Integer intOrNull;
        if (view != null) {
            intOrNull = view.getId();
        } else {
            intOrNull = null;
        }
        // A header tap simulates a click on the toggle, which flips its checked state. On a
        // collapsed row, for example, it checks the toggle, shows the info section and reports the
        // position through showOnly. A null view or an unrelated id does nothing.
        if (intOrNull == null || intOrNull.intValue() != R.id.header_content_rl) {
            if (intOrNull != null && intOrNull.intValue() == R.id.seleziona_pacchetto_button) {
                PacchettiSelectionListener pacchettiSelectionListener = this.selectionListener;
                if (pacchettiSelectionListener != null) {
                    TextView textView = binding.titoloPacchetto;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.titoloPacchetto");
                    // The package is identified by the title text currently shown, so it reflects
                    // the most recently bound PacchettoLayout.
                    pacchettiSelectionListener.onPackageSelected(textView.getText().toString());
                }
            }
        } else {
            this.binding.hideContentToggle.performClick();
        }
    }

    /**
     * Immutable, serializable row data holding three non-null strings: a plain title and two HTML
     * fragments. Equality and hashing cover all three fields.
     */
    public static final class PacchettoLayout implements Serializable, DiffItem {
        private final String descrizione;
        private final String esami;
        private final String titolo;

        public PacchettoLayout(String titolo, String descrizione, String esami) {
            Intrinsics.checkNotNullParameter(titolo, "titolo");
            Intrinsics.checkNotNullParameter(descrizione, "descrizione");
            Intrinsics.checkNotNullParameter(esami, "esami");
            this.titolo = titolo;
            this.descrizione = descrizione;
            this.esami = esami;
        }

        public final String getDescrizione() {
            return this.descrizione;
        }

        public final String getEsami() {
            return this.esami;
        }

        public final String getTitolo() {
            return this.titolo;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PacchettoLayout)) {
                return false;
            }
            PacchettoLayout packettolayout = (PacchettoLayout) other;
            return Intrinsics.areEqual(this.titolo, packettolayout.titolo) && Intrinsics.areEqual(this.descrizione, packettolayout.descrizione) && Intrinsics.areEqual(this.esami, packettolayout.esami);
        }

        @Override
        public int hashCode() {
            String str = this.titolo;
            int i = 0;
            // The hash folds the fields in order with a factor of 31. For titolo "a", descrizione
            // "b" and esami "c" it is (97 * 31 + 98) * 31 + 99 = 96354.
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            String str2 = this.descrizione;
            int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
            String str3 = this.esami;
            if (str3 != null) {
                i = str3.hashCode();
            }
            return hashCode2 + i;
        }

        @Override
        public String toString() {
            return "Layout(titolo=" + this.titolo + ", descrizione=" + this.descrizione + ", esami=" + this.esami + ")";
        }
    }
}
