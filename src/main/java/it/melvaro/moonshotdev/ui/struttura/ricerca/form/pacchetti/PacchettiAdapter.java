/*
 * RecyclerView adapter that turns a list of PacchettoLayout items into PacchettoViewHolder rows.
 * The selection and expand listeners are stored here and handed to each holder when it is created.
 * Binding a position just passes the matching list item to the holder.
 */
package it.melvaro.moonshotdev.ui.struttura.ricerca.form.pacchetti;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.databinding.PacchettoItemBinding;
import it.melvaro.moonshotdev.interfaces.PacchettiListener;
import it.melvaro.moonshotdev.interfaces.PacchettiSelectionListener;

import java.util.List;

public final class PacchettiAdapter extends RecyclerView.Adapter<PacchettoViewHolder> {
    /**
     * The list is held by reference, not copied, so the item count and the bound data follow
     * whatever this list contains.
     */
    private List<PacchettoViewHolder.PacchettoLayout> pacchetti;

    private PacchettiSelectionListener selectionListener;
    private PacchettiListener expandListener;

    public PacchettiAdapter(List<PacchettoViewHolder.PacchettoLayout> pacchettiList) {
        super();
        Intrinsics.checkNotNullParameter(pacchettiList, "pacchettiList");
        this.pacchetti = pacchettiList;
    }

    @Override
    public void onBindViewHolder(PacchettoViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(pacchetti.get(position));
    }

    @Override
    public PacchettoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        PacchettoItemBinding inflate = PacchettoItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "PacchettoItemBinding.inf…(inflater, parent, false)");
        PacchettoViewHolder pacchettoViewHolder = new PacchettoViewHolder(inflate);
        // Listeners are copied into a holder only when it is created, so they must be set before
        // the RecyclerView creates rows. A later setter call reaches only holders created after
        // it.
        pacchettoViewHolder.setSelectionListener(selectionListener);
        pacchettoViewHolder.setExpandListener(expandListener);
        return pacchettoViewHolder;
    }

    public final void setSelectionListener(PacchettiSelectionListener pacchettiSelectionListener) {
        this.selectionListener = pacchettiSelectionListener;
    }

    public final void setExpandListener(PacchettiListener pacchettiListener) {
        this.expandListener = pacchettiListener;
    }

    @Override
    public int getItemCount() {
        return this.pacchetti.size();
    }
}
