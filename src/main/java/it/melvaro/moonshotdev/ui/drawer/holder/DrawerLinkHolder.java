/*
 * Binds a drawer menu item row. bind passes a LinkItem to the row binding as its view model, and
 * the layout reads the item's icon, title, visibility and optional badge. LinkItem has the same
 * fields as IconItem but reaches the binding through setViewModel instead of setItem.
 */
package it.melvaro.moonshotdev.ui.drawer.holder;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.databinding.DrawerMenuItemBinding;

public final class DrawerLinkHolder extends RecyclerView.ViewHolder {
    private final DrawerMenuItemBinding binding;
    public DrawerLinkHolder(DrawerMenuItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(DrawerLinkHolder.LinkItem layout) {
        Intrinsics.checkNotNullParameter(layout, "layout");
        this.binding.setViewModel(layout);
    }

    public static final class LinkItem {
        private final int iconRes;
        private final int titleRes;
        private final boolean visible;
        /**
         * Nullable; a null passed to the four-argument constructor stays null unless mask bit 8 is
         * set.
         */
        private final Integer badge;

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
        public LinkItem(int iconRes, int titleRes, boolean visible, Integer badge, int mask, DefaultConstructorMarker marker) {
            // With (i, t, true, null, 4, null), visible becomes false and badge stays null; with
            // mask 8 instead, visible stays true and badge becomes 46.
            this(iconRes, titleRes, (mask & 4) != 0 ? false : visible, (mask & 8) != 0 ? (Integer) 46 : badge);
        }

        public LinkItem(int iconRes, int titleRes, boolean visible, Integer badge) {
            this.iconRes = iconRes;
            this.titleRes = titleRes;
            this.visible = visible;
            this.badge = badge;
        }
    }
}
