/*
 * Shows a list of MedicoItem rows in a RecyclerView, inflating one CercaMedicoItemBinding per view
 * holder and letting each holder bind the item at its position. The list given at construction is
 * the only data source, and the no-argument constructor starts from an empty list. getItems
 * returns the very list the adapter reads, so changes made through it change what is bound and
 * counted.
 */
package it.melvaro.moonshotdev.ui.struttura.cercamedico;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import it.melvaro.moonshotdev.databinding.CercaMedicoItemBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CercaMedicoAdapter extends RecyclerView.Adapter<CercaMedicoViewHolder> {
    /**
     * Read on every bind and every count query; the constructor rejects null.
     */
    private List<CercaMedicoViewHolder.MedicoItem> medicoList;

    public CercaMedicoAdapter() {
        // Goes through the masked constructor with bit 1 set, so the list argument is ignored and
        // a new empty ArrayList is used.
        this(null, 1, null);
    }

    public CercaMedicoAdapter(List<CercaMedicoViewHolder.MedicoItem> medicoList) {
        super();
        Intrinsics.checkParameterIsNotNull(medicoList, "medicoList");
        this.medicoList = medicoList;
    }

    public final List<CercaMedicoViewHolder.MedicoItem> getItems() {
        return this.medicoList;
    }

    @Override
    public void onBindViewHolder(CercaMedicoViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        holder.bind(this.medicoList.get(position));
    }

    @Override
    public CercaMedicoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToParent is false because RecyclerView adds the row itself; the parent is still
        // passed so the root's layout params are built for it.
        CercaMedicoItemBinding binding = CercaMedicoItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "CercaMedicoItemBinding.i\u2026(inflater, parent, false)");
        return new CercaMedicoViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.medicoList.size();
    }

    /**
     * Bit 1 of mask picks the default: with mask 1 the list becomes a new ArrayList, with mask 0
     * the given list is passed on and must not be null.
     */
    public CercaMedicoAdapter(List list, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new ArrayList() : list);
    }
}
