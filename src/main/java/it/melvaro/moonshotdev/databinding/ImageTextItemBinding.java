/*
 * Abstract binding that exposes an icon ImageView and a label TextView and holds a ValueWrapper in
 * mItem. It declares no setItem or inflate method, so filling mItem is left to subclasses.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.components.ui.h.ValueWrapper;

public abstract class ImageTextItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  protected ValueWrapper mItem;

  protected ImageTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon2, ImageView icon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }
}
