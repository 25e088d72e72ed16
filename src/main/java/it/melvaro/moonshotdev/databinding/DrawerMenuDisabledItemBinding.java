/*
 * Declares the binding of a disabled drawer entry. Its root row, icon and divider are public
 * fields set once in the constructor, and a bindable icon item reaches a subclass through setItem.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.drawer.holder.DrawerIconHolder;

/**
 * Base of a disabled drawer entry, bound to its icon item.
 */
public abstract class DrawerMenuDisabledItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View divider;

  /**
   * Icon item held for binding; it is protected so the subclass's setItem can store it.
   */
  @Bindable
  protected DrawerIconHolder.IconItem mItem;

  protected DrawerMenuDisabledItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout,
      ImageView iconImage, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.divider = divider;
  }

  public abstract void setItem(@Nullable DrawerIconHolder.IconItem item);
}
