/*
 * Declares the binding of a drawer sub-entry: a content text, an icon and a bindable sub item that
 * a subclass receives through setItem.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.drawer.holder.DrawerSubItemHolder;

/**
 * Base of a drawer sub-entry, bound to its sub item.
 */
public abstract class DrawerMenuMainSubItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView drawerMenuSubItemContentTv;

  @NonNull
  public final ImageView iconIv;

  @Bindable
  protected DrawerSubItemHolder.SubItem item;

  protected DrawerMenuMainSubItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView drawerMenuSubItemContentTv,
      ImageView iconIv) {
    super(_bindingComponent, _root, _localFieldCount);
    // titleTv and the next field receive the same TextView, so either name reaches the one content
    // view.
    this.titleTv = drawerMenuSubItemContentTv;
    this.drawerMenuSubItemContentTv = drawerMenuSubItemContentTv;
    this.iconIv = iconIv;
  }

  public abstract void setItem(@Nullable DrawerSubItemHolder.SubItem item);
}
