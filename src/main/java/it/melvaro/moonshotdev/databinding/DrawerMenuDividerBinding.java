/*
 * Abstract binding for the drawer menu divider layout. It exposes a title TextView and a TextItem
 * variable set through setItem, and creates instances through static inflate methods that delegate
 * to ViewDataBinding.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

import it.melvaro.moonshotdev.ui.drawer.holder.DrawerItemHolder.TextItem;

public abstract class DrawerMenuDividerBinding extends ViewDataBinding {
  public final TextView titleText;

  protected TextItem mItem;

  protected DrawerMenuDividerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  /**
   * Implemented by the concrete subclass; the TextItem given here is what the layout's expressions
   * read on the next rebind.
   */
  public abstract void setItem(TextItem Item);

  public static DrawerMenuDividerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() may return null, and that null is passed on as the
    // binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrawerMenuDividerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // Inflates drawer_menu_divider. The cast assumes that this layout's binding class extends this
    // type.
    return (DrawerMenuDividerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.drawer_menu_divider, root, attachToRoot, _bindingComponent);
  }
}
