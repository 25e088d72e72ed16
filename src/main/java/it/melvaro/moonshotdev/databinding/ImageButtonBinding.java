/*
 * Abstract binding that keeps an ImageView and a Button from one layout as public final fields,
 * each set once from the constructor arguments.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageButtonBinding extends ViewDataBinding {
  public final ImageView icon;

  public final Button actionButton;

  protected ImageButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.actionButton = actionButton;
  }
}
