package it.melvaro.moonshotdev.archivio.documenti.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import it.melvaro.moonshotdev.archivio.layout.row.DocumentRowViewHolder;
import it.melvaro.moonshotdev.databinding.ArchivioDocumentiRowBinding;

import java.util.List;

/**
 * Binds the archive's document rows; a click reports the row's adapter position.
 */
public final class ArchivioDocumentiAdapter extends RecyclerView.Adapter<DocumentRowViewHolder> {
    private final Context context;
    private final List<DocumentRowViewHolder.RowLayout> items;
    private final Function1<? super Integer, Unit> onClick;

    /**
     * The list is held as given and must be mutable, since diff updates replace its content.
     */
    public ArchivioDocumentiAdapter(Context context, List<DocumentRowViewHolder.RowLayout> items, Function1<? super Integer, Unit> onClick) {
        this.context = context;
        this.items = items;
        this.onClick = onClick;
    }

    public final List<DocumentRowViewHolder.RowLayout> getItems() {
        return items;
    }

    @Override
    public DocumentRowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DocumentRowViewHolder(ArchivioDocumentiRowBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(final DocumentRowViewHolder holder, int position) {
        // The position is read at click time, so it stays right after rows move.
        holder.bind(items.get(position), () -> onClick.invoke(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
