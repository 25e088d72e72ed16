/*
 * Shows one row per service price-change entry in a RecyclerView, each drawn by a PriceViewHolder
 * over an inflated DettaglioPrestazioneItemBinding.
 */
package it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.databinding.DettaglioPrestazioneItemBinding;
import it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.items.PriceViewHolder;

import java.util.List;

public final class PrestazioniAdapter extends RecyclerView.Adapter<PriceViewHolder> {
    private List<PriceViewHolder.ServiceChange> prestazioni;

    public PrestazioniAdapter(List<PriceViewHolder.ServiceChange> prestazioni) {
        Intrinsics.checkNotNullParameter(prestazioni, "prestazioni");
        this.prestazioni = prestazioni;
    }

    @Override
    public void onBindViewHolder(PriceViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getOrNull returns null instead of throwing when the position is outside the list, for
        // example position 3 on a three-item list. The bind is then skipped, and the recycled
        // holder keeps whatever it showed last.
        PriceViewHolder.ServiceChange prestazione = CollectionsKt.getOrNull(this.prestazioni, position);
        if (prestazione != null) {
            holder.bind(prestazione);
        }
    }

    @Override
    public PriceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the inflated row to the parent itself.
        DettaglioPrestazioneItemBinding binding = DettaglioPrestazioneItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "DettaglioPrenotazioniPre…(inflater, parent, false)");
        return new PriceViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.prestazioni.size();
    }
}
