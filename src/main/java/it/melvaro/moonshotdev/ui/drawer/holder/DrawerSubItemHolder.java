/*
 * Binds a drawer sub-item row. bind hands the SubItem to the row binding and then, only when the
 * item carries a content-description resource id, resolves that string and sets it on the content
 * text view. SubItem holds an id, a position and that optional resource id, each fixed by its
 * constructor.
 */
package it.melvaro.moonshotdev.ui.drawer.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.databinding.DrawerMenuMainSubItemBinding;

public final class DrawerSubItemHolder extends RecyclerView.ViewHolder {

    private final DrawerMenuMainSubItemBinding binding;
    public DrawerSubItemHolder(DrawerMenuMainSubItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(DrawerSubItemHolder.SubItem layout) {
        Intrinsics.checkNotNullParameter(layout, "layout");
        this.binding.setItem(layout);
        // A null id skips the block, so the text view keeps whatever content description it
        // already had, including one left from an earlier item when the holder is reused.
        Number contentDesc = layout.getContentDescRes();
        if (contentDesc != null) {
            int contentDescRes = contentDesc.intValue();
            TextView contentTv = this.binding.drawerMenuSubItemContentTv;
            Intrinsics.checkNotNullExpressionValue(contentTv, "binding.drawerMenuSubItemContentTv");
            View root = this.binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            Context context = root.getContext();
            // The string is resolved through the row root's context each time bind runs, so it
            // follows that context's resources and locale.
            contentTv.setContentDescription((CharSequence)context.getString(contentDescRes));
        }
    }

    public static final class SubItem {
        private final Integer contentDescRes;
        private int position;
        private int subItemId;


        // the mask bit selects the default value for contentRes
        public SubItem(int subItemId, int position, Integer contentRes, int mask, DefaultConstructorMarker marker) {
            // Bit 4 forces contentDescRes to null. For example, SubItem(1, 0, 5, 4, null) carries
            // no description even though 5 was passed, while mask 0 keeps 5.
            this(subItemId, position, (mask & 4) != 0 ? (Integer) null : contentRes);
        }

        public SubItem(int subItemId, int position, Integer contentDescRes) {
            this.subItemId = subItemId;
            this.position = position;
            this.contentDescRes = contentDescRes;
        }

        public final Integer getContentDescRes() {
            return this.contentDescRes;
        }

        public final int getPosition() {
            return position;
        }

        public final int getSubItemId() {
            return subItemId;
        }


    }
}
