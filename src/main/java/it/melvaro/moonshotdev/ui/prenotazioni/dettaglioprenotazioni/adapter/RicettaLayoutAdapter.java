/*
 * Lists ServiceLayout entries in a RecyclerView, with one ServiceViewHolder per entry over an
 * inflated DettaglioBaseBinding. Each bound row gets a no-argument click handler that forwards to
 * the single item action supplied at construction. The row's current position and its preview
 * ImageView are passed as arguments, so the caller can locate both the entry and the view it was
 * drawn in.
 */
package it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.databinding.DettaglioBaseBinding;
import it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.items.ServiceViewHolder;

import java.util.List;

public final class RicettaLayoutAdapter extends RecyclerView.Adapter<ServiceViewHolder> {
    private Function2<? super Integer, ? super ImageView, Unit> itemAction;
    private List<ServiceViewHolder.ServiceLayout> ricettaLayoutList;

    public RicettaLayoutAdapter(List<ServiceViewHolder.ServiceLayout> ricettaLayoutList, Function2<? super Integer, ? super ImageView, Unit> itemAction) {
        Intrinsics.checkNotNullParameter(ricettaLayoutList, "ricettaLayoutList");
        Intrinsics.checkNotNullParameter(itemAction, "itemAction");
        this.ricettaLayoutList = ricettaLayoutList;
        this.itemAction = itemAction;
    }

    /**
     * Narrows the stored wildcard-typed action to concrete parameter types so the click wrapper
     * can invoke it. The cast holds because only an Integer and an ImageView are ever passed in.
     */
    public final Function2<Integer, ImageView, Unit> getItemAction() {
        return (Function2<Integer, ImageView, Unit>) this.itemAction;
    }

    @Override
    public void onBindViewHolder(final ServiceViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(this.ricettaLayoutList.get(position), new Function0<Unit>() {
            // Passes the item position and its preview image to the item action
            @Override
            public Unit invoke() {
                // The position is read at click time, so it stays current after items shift. It is
                // NO_POSITION (-1) if the holder has been detached from its item.
                RicettaLayoutAdapter.this.getItemAction().invoke(Integer.valueOf(holder.getAdapterPosition()), holder.getBinding().dettaglioPrenotazioniRicettaItemAnteprimaIv);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView itself places the row in the parent.
        DettaglioBaseBinding binding = DettaglioBaseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "DettaglioPrenotazioniAll…(inflater, parent, false)");
        return new ServiceViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.ricettaLayoutList.size();
    }
}
