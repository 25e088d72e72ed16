/*
 * Feeds phone-prefix items to a spinner-style list: the closed control shows each item's code and
 * the dropdown rows show its nation-and-code text. Both view methods inflate a layout only when no
 * view is passed in for reuse, then wrap the view in a new PrefissoViewHolder and bind the item at
 * that position. The list given to the constructor is the one read on every call.
 */
package it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.datititolare.modifica.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.databinding.PrefissoTelefonicoDropdownItemBinding;
import it.melvaro.moonshotdev.databinding.PrefissoTelefonicoItemBinding;

import java.util.List;

public final class PrefissoTelefonicoAdapter extends BaseAdapter {
    private List<PrefissoViewHolder.PrefissoItem> versions;

    @Override
    public int getCount() {
        return this.versions.size();
    }

    @Override
    public Object getItem(int position) {
        return this.versions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the item's hashCode; PrefissoItem defines none, so ids follow object
        // identity, not the text.
        return this.getItem(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // A reused view is bound as it is, so it must come from the item layout, since the holder
        // looks up that layout's text view by id.
        if (convertView == null) {
            ViewDataBinding binding = PrefissoTelefonicoItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "ImpostazioniModificaDati\u2026tInflater, parent, false)");
            convertView = binding.getRoot();
        }

        Intrinsics.checkNotNullExpressionValue(convertView, "if (convertView == null)\u2026    convertView\n        }");
        // A new holder is made on every call and the text view is found again by id; nothing is
        // cached in the view's tag.
        PrefissoViewHolder viewHolder = new PrefissoViewHolder(convertView);
        viewHolder.bindItem(this.versions.get(position));
        return viewHolder.getView();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (convertView == null) {
            // The dropdown uses its own layout with a different text view id, so item and dropdown
            // views cannot be swapped.
            ViewDataBinding binding = PrefissoTelefonicoDropdownItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "ImpostazioniModificaDati\u2026tInflater, parent, false)");
            convertView = binding.getRoot();
        }

        Intrinsics.checkNotNullExpressionValue(convertView, "if (convertView == null)\u2026    convertView\n        }");
        PrefissoViewHolder viewHolder = new PrefissoViewHolder(convertView);
        viewHolder.bindDropdownItem(this.versions.get(position));
        return viewHolder.getView();
    }

    /**
     * The list is stored as passed; the adapter keeps it and reads positions from it.
     */
    public PrefissoTelefonicoAdapter(List<PrefissoViewHolder.PrefissoItem> layouts) {
        Intrinsics.checkNotNullParameter(layouts, "layouts");
        this.versions = layouts;
    }

}
