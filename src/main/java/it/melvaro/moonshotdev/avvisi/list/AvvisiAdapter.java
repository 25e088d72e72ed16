/*
 * Adapts a list of AvvisoLayout rows for a RecyclerView. onCreateViewHolder inflates an
 * AvvisiRowBinding with the stored context's inflater. onBindViewHolder passes each row's layout
 * to AvvisoViewHolder.bind, together with a click action that forwards that row's avvisoId to the
 * optional selection callback. Clicks are therefore reported as notice ids, not positions. The
 * list is held by reference, and its size drives getItemCount.
 */
package it.melvaro.moonshotdev.avvisi.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import it.melvaro.moonshotdev.databinding.AvvisiRowBinding;
import it.melvaro.moonshotdev.avvisi.row.AvvisoViewHolder;

import java.util.List;

public final class AvvisiAdapter extends RecyclerView.Adapter<AvvisoViewHolder> {

    private final Context context;
    private final List<AvvisoViewHolder.AvvisoLayout> avvisi;
    /**
     * May be null; the click action then does nothing.
     */
    private final Function1<String, Unit> onSelection;

    public AvvisiAdapter(
            Context context,
            List<AvvisoViewHolder.AvvisoLayout> avvisiVhLayoutList,
            @Nullable Function1<? super String, Unit> onSelection
    ) {
        this.context = context;
        this.avvisi = avvisiVhLayoutList;
        // The unchecked cast narrows the wildcard so invoke can take a String; a null argument
        // stays null.
        this.onSelection = (Function1<String, Unit>) onSelection;
    }

    public final List<AvvisoViewHolder.AvvisoLayout> getAvvisi() {
        return avvisi;
    }

    @Override
    public void onBindViewHolder(AvvisoViewHolder holder, int position) {
        final AvvisoViewHolder.AvvisoLayout layout = avvisi.get(position);
        // Each bind installs a fresh action capturing this layout, so a recycled holder reports
        // the id of the item it now shows.
        holder.bind(layout, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                Function1<String, Unit> selection = AvvisiAdapter.this.onSelection;
                if (selection != null) {
                    selection.invoke(layout.getAvvisoId());
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public AvvisoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AvvisiRowBinding binding = AvvisiRowBinding.inflate(LayoutInflater.from(context), parent, false);
        return new AvvisoViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return avvisi.size();
    }
}
