/*
 * Abstract data-binding base for one drawer menu row. It holds the row's root, icon and divider
 * views, and its static inflate methods build a concrete binding from the drawer_menu_main_item
 * layout. A subclass must implement setViewModel, which is how a caller hands the link item to the
 * row after inflating it.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class DrawerMenuItemBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final ImageView iconImage;
    public final View dividerView;
    protected it.melvaro.moonshotdev.ui.drawer.holder.DrawerLinkHolder.LinkItem mViewModel;
    protected DrawerMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, ImageView iconImage, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.dividerView = dividerView;
    }
    public abstract void setViewModel(it.melvaro.moonshotdev.ui.drawer.holder.DrawerLinkHolder.LinkItem ViewModel);
    /**
     * Supplies the data-binding default component so callers need not pass one. The result comes
     * from the four-argument overload, whose cast depends on that layout producing a binding of
     * this type.
     */
    public static DrawerMenuItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DrawerMenuItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (DrawerMenuItemBinding)inflateInternal(inflater, it.melvaro.moonshotprod.R.layout.drawer_menu_main_item, root, attachToRoot, bindingComponent);
    }
    }
