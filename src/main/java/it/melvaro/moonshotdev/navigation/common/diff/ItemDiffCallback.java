/*
 * Feeds DiffUtil an old and a new list of DiffItem values and compares entries only through
 * equals. The constructor's casts just drop the wildcard, and both lists are only read.
 */
package it.melvaro.moonshotdev.navigation.common.diff;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ItemDiffCallback<T extends DiffItem> extends DiffUtil.Callback {
    private final List<T> oldList;
    private final List<T> newList;

    @SuppressWarnings("unchecked")
    public ItemDiffCallback(List<? extends T> oldList, List<? extends T> newList) {
        this.oldList = (List<T>) oldList;
        this.newList = (List<T>) newList;
    }

    // Size of the old list
    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    // Size of the new list
    @Override
    public int getNewListSize() {
        return newList.size();
    }

    // Items are considered the same when their contents are equal
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Identity and content share one test, so an item whose fields changed is seen as one
        // removal plus one insertion, not as an update.
        return areContentsTheSame(oldItemPosition, newItemPosition);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        DiffItem oldItem = oldList.get(oldItemPosition);

        // areEqual is null-safe: two nulls match, a single null doesn't, and otherwise
        // newItem.equals(oldItem) decides.
        return Intrinsics.areEqual(newList.get(newItemPosition), oldItem);
    }

}
