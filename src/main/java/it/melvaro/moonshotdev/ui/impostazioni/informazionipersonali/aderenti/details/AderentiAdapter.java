/*
 * Feeds the adherent items to a RecyclerView. Rows are inflated once per holder in
 * onCreateViewHolder, where the read-only flag and the starting hidden state of the invite
 * controls are applied. onBindViewHolder then passes each item and both callbacks to the holder's
 * bind. The item list is held by reference and can be swapped with setLayout.
 */
package it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.details;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import it.melvaro.moonshotdev.databinding.AderentiListaAderenteItemBinding;
import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.details.AderenteViewHolder.AderenteItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AderentiAdapter extends RecyclerView.Adapter<AderenteViewHolder> {
    private List<AderenteItem> layout;
    /**
     * A Boolean object: only TRUE counts as read-only; FALSE and null both take the editable
     * branch.
     */
    private final Boolean readOnly;
    private final Function1<? super AderenteItem, Unit> onDelete;
    private final Function1<? super AderenteItem, Unit> onEdit;

    /**
     * Only swaps the list reference; nothing here tells the RecyclerView that items changed.
     */
    public final void setLayout(List<AderenteItem> layout) {
        this.layout = layout;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // size() is called on the list directly, so the constructor and setLayout need a non-null
        // list.
        return this.layout.size();
    }

    public AderentiAdapter(List<AderenteItem> layouts, Boolean readOnly, Function1<? super AderenteItem, Unit> onDeleteAderente, Function1<? super AderenteItem, Unit> onEditAderente) {
        super();
        this.layout = layouts;
        this.readOnly = readOnly;
        this.onDelete = onDeleteAderente;
        this.onEdit = onEditAderente;
    }

    @Override
    public AderenteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AderentiListaAderenteItemBinding binding = AderentiListaAderenteItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Runs once per inflated row, not per bind, so a recycled holder keeps this visibility;
        // bind can still change the delete icon afterwards.
        if (Intrinsics.areEqual(this.readOnly, Boolean.TRUE)) {
            ImageView eliminaIv = binding.impostazioniDatiAderenteEliminaIv;
            eliminaIv.setVisibility(8);
            Button reinviaInvitoBtn = binding.btnReinviaInvito;
            reinviaInvitoBtn.setVisibility(8);
        } else {
            ImageView eliminaIv = binding.impostazioniDatiAderenteEliminaIv;
            eliminaIv.setVisibility(0);
            Button reinviaInvitoBtn = binding.btnReinviaInvito;
            reinviaInvitoBtn.setVisibility(0);
        }
        // The resend button and the invite message start hidden in every case
        Button reinviaInvitoBtn = binding.btnReinviaInvito;
        reinviaInvitoBtn.setVisibility(8);
        LinearLayout messaggioInvito = binding.messaggioInvito;
        messaggioInvito.setVisibility(8);
        return new AderenteViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(AderenteViewHolder holder, int position) {
        // The position comes straight from the RecyclerView and indexes the current list.
        AderenteItem item = this.layout.get(position);
        Function1<? super AderenteItem, Unit> onEdit = this.onEdit;
        holder.bind(item, this.onDelete, onEdit);
    }
}
