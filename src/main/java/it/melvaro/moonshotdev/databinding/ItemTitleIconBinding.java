/*
 * Abstract data-binding base for a title-and-icon item built from the item_title_icon layout. A
 * caller inflates it through the static methods, then passes a drawer layout item to setItem,
 * which a subclass implements.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTitleIconBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final TextView titleView;
    /**
     * Holds the layout item for subclasses; its type is the same as the argument of setItem.
     */
    protected it.melvaro.moonshotdev.components.ui.drawer.LayoutViewHolder.LayoutItem mPresenter;
    protected ItemTitleIconBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleView = titleView;
    }
    public abstract void setItem(it.melvaro.moonshotdev.components.ui.drawer.LayoutViewHolder.LayoutItem Item);
    /**
     * Fills in the default binding component and returns the result of the four-argument overload.
     */
    public static ItemTitleIconBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTitleIconBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ItemTitleIconBinding)inflateInternal(inflater, it.melvaro.moonshotprod.R.layout.item_title_icon, root, attachToRoot, bindingComponent);
    }
    }
