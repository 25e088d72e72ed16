/*
 * Contract for a screen that receives result layouts to show; the element type is the one
 * LayoutAdapter binds.
 */
package it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.list;

import androidx.annotation.NonNull;

import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ordering.StrutturaItemViewHolder;

import java.util.List;

public interface LayoutsView {

    void showLayouts(@NonNull final List<StrutturaItemViewHolder.StrutturaItemLayout> layouts);
}
