/*
 * Replaces an adapter's backing list with new items and animates only the changes: it computes a
 * DiffUtil diff, copies the new items into the old list, then dispatches the updates.
 */
package it.melvaro.moonshotdev.extensions;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import it.melvaro.moonshotdev.navigation.common.diff.DiffItem;
import it.melvaro.moonshotdev.navigation.common.diff.ItemDiffCallback;

import java.util.List;

/**
 * Helper object for DiffUtil
 */
public final class AdapterDiffHelper {
    public static final <T extends RecyclerView.ViewHolder, I extends DiffItem> void swapItems(RecyclerView.Adapter<T> $this,
                                                                                               List<I> oldList,
                                                                                               List<? extends I> newList) {
        // Computed first, while oldList still holds the previous items.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ItemDiffCallback<>(oldList, newList));

        // oldList is modified in place, so it must be mutable.
        oldList.clear();
        oldList.addAll(newList);

        // Dispatched after the swap, so the adapter binds the new contents.
        diffResult.dispatchUpdatesTo($this);

    }
}
