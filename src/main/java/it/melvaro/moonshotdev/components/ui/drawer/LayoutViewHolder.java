package it.melvaro.moonshotdev.components.ui.drawer;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.databinding.ItemTitleIconBinding;
import it.melvaro.moonshotprod.R;

/**
 * ViewHolder that displays a {@link LayoutItem}.
 */
public final class LayoutViewHolder extends RecyclerView.ViewHolder {
    /**
     * View binding of the item shown in the list
     */
    private final ItemTitleIconBinding binding;

    /**
     * Title colors the view had when the holder was created, used for enabled items
     */
    private final ColorStateList defaultTitleColors;

    public LayoutViewHolder(ItemTitleIconBinding binding) {
        // The root view of the binding becomes the holder's itemView, so it is the view that
        // receives clicks in bind.
        super(binding.getRoot());
        this.binding =  binding;
        this.defaultTitleColors = binding.titleView.getTextColors();
    }

    /**
     * Binds the {@link LayoutItem} with the view and sets on click listener function
     *
     * @param layout the layout to display
     * @param onItemClick Invoked with the adapter position when item is clicked
     */
    public final void bind(LayoutItem layout, Function1<? super Integer, Unit> onItemClick) {
        Intrinsics.checkNotNullParameter(layout, "layout");
        Context context = binding.getRoot().getContext();
        binding.setItem(layout);

        // Disabled items get a grey title, and enabled items get the original colors back, so a
        // recycled holder does not keep the grey color it was given before.
        if (layout.isDisabled()) {
            binding.titleView.setTextColor(ContextCompat.getColor(context, R.color.drawer_light_grey));
        } else {
            binding.titleView.setTextColor(defaultTitleColors);
        }

        // The listener is set on the root view again on every bind, replacing the previous one, so
        // only the latest callback is invoked.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // A null callback makes the item clickable but does nothing when it is tapped.
                if (onItemClick != null) {
                    // The position is read at click time rather than captured at bind time, so it
                    // reflects moves made after binding.
                    Unit unit = onItemClick.invoke(LayoutViewHolder.this.getAdapterPosition());
                }
            }
        });
    }

    public static final class LayoutItem {
        private final String title;
        private final int iconResId;
        private boolean disabled;

        public LayoutItem(String title, int iconResId, boolean disabled) {
            Intrinsics.checkNotNullParameter(title, "title");
            this.title = title;
            this.iconResId = iconResId;
            this.disabled = disabled;
        }

        public final boolean isDisabled() {
            return this.disabled;
        }

        public final int getIconResId() {
            return this.iconResId;
        }

        public final String getTitle() {
            return this.title;
        }

        /**
         * Two items are equal only when title, icon resource and disabled flag all match.
         */
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof LayoutItem) {
                    LayoutItem item = (LayoutItem)other;
                    if (Intrinsics.areEqual(this.title, item.title) && this.iconResId == item.iconResId && this.disabled == item.disabled) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            String title = this.title;
            // This combines the fields with a factor of 31, matching equals. For example, a title
            // hash of 10 and icon 5 give 10*31+5 = 315, and disabled adds 315*31+1 = 9766.
            int result = (title != null ? title.hashCode() : 0) * 31 + this.iconResId;
            int disabledHash = this.disabled ? 1 : 0;

            return result * 31 + disabledHash;
        }

        public String toString() {
            return "Layout(title=" + this.title + ", iconResId=" + this.iconResId + ", disabled=" + this.disabled + ")";
        }
    }
}
