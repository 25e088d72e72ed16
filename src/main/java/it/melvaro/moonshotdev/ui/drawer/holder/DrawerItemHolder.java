/*
 * Holds the binding for a drawer divider row and passes it a TextItem on bind; TextItem exposes
 * one text resource id.
 */
package it.melvaro.moonshotdev.ui.drawer.holder;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.databinding.DrawerMenuDividerBinding;

public final class DrawerItemHolder extends RecyclerView.ViewHolder {

    private final DrawerMenuDividerBinding binding;
    public DrawerItemHolder(DrawerMenuDividerBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(DrawerItemHolder.TextItem layout) {
        // A null item throws before the binding is touched.
        Intrinsics.checkNotNullParameter(layout, "layout");
        this.binding.setItem(layout);
    }

    public static final class TextItem {
        private int textRes;

        public final int getTextRes() {
            return this.textRes;
        }
    }
}
