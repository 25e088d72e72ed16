/*
 * Draws a horizontal divider drawable under the visible rows of a RecyclerView and reserves room
 * for it. getItemOffsets adds the drawable's intrinsic height below every item, and onDraw paints
 * the drawable into the bottom of each child's decorated bounds. That bottom strip is the space
 * getItemOffsets reserved. Both methods read the same divider field, so a null divider means no
 * offset and no drawing.
 */
package it.melvaro.moonshotdev.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import timber.log.Timber;

public final class DividerItemDecoration2 extends RecyclerView.ItemDecoration {
    private final Rect bounds;
    private Drawable divider;
    private final boolean drawLastDivider;
    private int marginResId;

    /**
     * Chains to the two-argument constructor first for the margin, the last-divider flag and the
     * bounds rect, then fills in the divider.
     */
    public DividerItemDecoration2(Context context, Drawable divider, int marginResId, boolean drawLastDivider) {
        this(marginResId, drawLastDivider);
        if (divider != null) {
            this.divider = divider;
        } else {
            // Falls back to the theme's list divider
            int[] attrs = new int[]{android.R.attr.listDivider};
            TypedArray a = context.obtainStyledAttributes(attrs);
            this.divider = a.getDrawable(0);
            a.recycle();
        }
    }

    // Default arguments: divider = null, marginResId = -1, drawLastDivider = true
    public DividerItemDecoration2(Context context, Drawable divider, int marginResId, boolean drawLastDivider,
            int defaultsMask, DefaultConstructorMarker marker) {
        // Each bit of defaultsMask replaces one argument with its default: bit 2 is the divider,
        // bit 4 the margin and bit 8 the flag. For example, mask 12 keeps the given divider but
        // uses margin -1 and draws the last divider.
        this(context,
                (defaultsMask & 2) != 0 ? null : divider,
                (defaultsMask & 4) != 0 ? -1 : marginResId,
                (defaultsMask & 8) != 0 ? true : drawLastDivider);
    }

    /**
     * Used on its own, this leaves divider null, so the decoration adds no offsets and draws
     * nothing.
     */
    public DividerItemDecoration2(int marginResId, boolean drawLastDivider) {
        this.marginResId = marginResId;
        this.drawLastDivider = drawLastDivider;
        this.bounds = new Rect();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Drawable divider = this.divider;
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Only the bottom gets space. An intrinsic height of 2 adds 2px under every item, the last
        // included, whatever drawLastDivider says.
        outRect.set(0, 0, 0, divider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() == null || divider == null) return;

        // save and restore bracket the optional clip, so later drawing on the same canvas is not
        // clipped.
        c.save();
        int left;
        int right;

        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            // With clipToPadding on, dividers are kept out of the parent's padding area.
            c.clipRect(
                    left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom()
            );
        } else {
            left = 0;
            right = parent.getWidth();
        }

        // -1 means no margin. The margin only insets the left edge, and the float dimension is
        // truncated, so 16.7px becomes 16. If the id cannot be found, the divider spans the full
        // width.
        if (marginResId != -1) {
            try {
                left += (int) parent.getContext().getResources().getDimension(marginResId);
            } catch (Resources.NotFoundException e) {
                Timber.d("Divider margin resources id not found, nothing to do");
            }
        }

        // With the flag off, the last attached child gets no divider. With no children the count
        // is -1, and the loop doesn't run.
        int childCount = drawLastDivider ? parent.getChildCount() : parent.getChildCount() - 1;
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);

            // Adding the rounded translation makes the divider follow animated rows: bounds.bottom
            // 200 with translationY 10.4 gives bottom 210, and a 2px divider then has top 208.
            int bottom = bounds.bottom + Math.round(child.getTranslationY());
            int top = bottom - divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }

        c.restore();
    }

}
