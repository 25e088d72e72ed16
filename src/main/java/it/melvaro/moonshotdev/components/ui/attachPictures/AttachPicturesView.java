/*
 * Callbacks through which the presenter drives the attach-pictures screen. List changes arrive
 * with the full list, the affected positions and the current selection. The show and set methods
 * update the title, subtitle, count, empty state and add button.
 */
package it.melvaro.moonshotdev.components.ui.attachPictures;

import it.melvaro.moonshotdev.model.appentity.Attachment;

import java.util.ArrayList;
import java.util.List;

public interface AttachPicturesView {
    /**
     * selectedPos is null when the removal left the list empty.
     */
    void onItemRemoved(List<Attachment> pictures, int removedPos, Integer selectedPos, Attachment selected);

    void showSubtitle(String str);

    void setAddEnabled(boolean z);

    void showTitle(String str);

    void updatePictures(ArrayList<Attachment> arrayList);

    void onItemMoved(List<Attachment> pictures, int newPos, int oldPos, Attachment selected);

    void showEmptyState();

    void hideEmptyState();

    void onItemInserted(List<Attachment> pictures, int newPos, int oldPos, Attachment selected);

    void showSelected(Attachment attachment);

    void showCount(int i);

    void onSelectionCleared();
}
