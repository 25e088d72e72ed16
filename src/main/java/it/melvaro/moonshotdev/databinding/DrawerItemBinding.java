/*
 * Fills a drawer row from an IconItem: a title string resource, an icon, a divider whose
 * visibility follows the item, and a root height taken from the badge. setItem and invalidateAll
 * each set a dirty bit and request a rebind. executeBindings takes a snapshot of the bits and,
 * when bit 0x1 or 0x2 is set, reads the four getters of the item. It then pushes the results into
 * the views through the ViewBindings helpers and plain setters. mapBindings puts the views in
 * slots 0 to 3, and the superclass holds three of them.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.navigation.ViewBindings;
import it.melvaro.moonshotdev.ui.drawer.holder.DrawerIconHolder.IconItem;

public class DrawerItemBinding extends DrawerMenuDisabledItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final TextView titleView;

    public DrawerItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, in this order: root layout 0, icon 1, title 2, divider 3, matching the casts
        // in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DrawerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[1]
            , (View) bindings[3]
            );
        this.rootLayout.setTag(null);
        // titleView is kept in this class because the superclass constructor takes only the root,
        // the icon and the divider.
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.iconImage.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setItem(@Nullable IconItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notify that the bound item changed
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so an item set during the pass
            // raises a new bit and a new rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer itemBadgeGetValue = null;
        boolean itemVisibleAndroidDatabindingViewGONEItemVisibleInt0 = false;
        int itemTitleRes = 0;
        int itemIconRe = 0;
        int itemVisibleAndroidDatabindingViewVISIBLEViewGONE = 0;
        int itemBadgeGetValueGetValue = 0;
        it.melvaro.moonshotdev.ui.drawer.holder.DrawerIconHolder.IconItem item = mItem;

        // Bit 0x1 from setItem or bit 0x2 from invalidateAll triggers a full refresh. For example,
        // right after construction the flags are 0x2, so every view is set from the defaults.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the defaults in place: badge null, icon 0, title 0, visible
                // false.
                if (item != null) {
                    // read item.badge
                    itemBadgeGetValue = item.getBadge();
                    // read item.iconRe
                    itemIconRe = item.getIconRes();
                    // read item.titleRes
                    itemTitleRes = item.getTitleRes();
                    // read item.visible
                    itemVisibleAndroidDatabindingViewGONEItemVisibleInt0 = item.isVisible();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemVisibleAndroidDatabindingViewGONEItemVisibleInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // unbox item.badge, null becoming 0
                itemBadgeGetValueGetValue = ViewDataBinding.safeUnbox(itemBadgeGetValue);
                // read item.visible ? VISIBLE : GONE
                itemVisibleAndroidDatabindingViewVISIBLEViewGONE = ((itemVisibleAndroidDatabindingViewGONEItemVisibleInt0) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The unboxed badge number is the value passed here to set the row height.
            ViewBindings.setHeightFromDp(this.rootLayout, itemBadgeGetValueGetValue);
            // setText(int) treats itemTitleRes as a string resource id; the 0 of a null item is skipped.
            if (itemTitleRes != 0) this.titleView.setText(itemTitleRes);
            // A null item passes icon resource 0 to the helper.
            ViewBindings.setImageResourceOrNull(this.iconImage, itemIconRe);
            this.divider.setVisibility(itemVisibleAndroidDatabindingViewVISIBLEViewGONE);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (5 == variableId) {
            // variable must be an IconItem or null; any other type throws ClassCastException.
            setItem((IconItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields are bound
        return false;
    }
}
