/*
 * Binds one drawer row through data binding. The holder keeps the generated binding for its row
 * view, and bind hands it an IconItem whose icon, title, visibility and optional badge the layout
 * reads. An IconItem cannot change after it is built.
 */
package it.melvaro.moonshotdev.ui.drawer.holder;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.databinding.DrawerMenuDisabledItemBinding;

public final class DrawerIconHolder extends RecyclerView.ViewHolder {
    private final DrawerMenuDisabledItemBinding binding;
    public DrawerIconHolder(DrawerMenuDisabledItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * A null item throws here before the binding sees it; after that, the layout's bindings read
     * the item through its getters.
     */
    public final void bind(DrawerIconHolder.IconItem layout) {
        Intrinsics.checkNotNullParameter(layout, "layout");
        this.binding.setItem(layout);
    }

    public static final class IconItem {
        private final int iconRes;
        private final int titleRes;
        private final boolean visible;
        private final Integer badge;

        public IconItem(int iconRes, int titleRes, boolean visible, Integer badge) {
            this.iconRes = iconRes;
            this.titleRes = titleRes;
            this.visible = visible;
            this.badge = badge;
        }


        public final int getTitleRes() {
            return this.titleRes;
        }

        public final Integer getBadge() {
            return this.badge;
        }

        public final int getIconRes() {
            return this.iconRes;
        }


        public final boolean isVisible() {
            return this.visible;
        }

        // the mask bits select the default values for visible and badge
        public IconItem(int icon, int title, boolean visible, Integer badge, int mask, DefaultConstructorMarker marker) {
            // Bit 4 replaces visible with false and bit 8 replaces badge with 46, and other bits
            // have no effect. For example, (a, b, true, 3, 12, null) builds an item with visible
            // false and badge 46, while mask 0 keeps true and 3.
            this(icon, title, (mask & 4) != 0 ? false : visible, (mask & 8) != 0 ? (Integer) 46 : badge);
        }
    }
}
