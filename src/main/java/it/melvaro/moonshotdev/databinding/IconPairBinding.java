/*
 * Abstract binding that exposes a LinearLayout container, two ImageViews and a caption TextView.
 * It declares no variable setter and no inflate helper.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconPairBinding extends ViewDataBinding {
  @NonNull
  public final TextView caption;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  /**
   * The parameter order differs from the field order; assignments match by name, not by position.
   */
  protected IconPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView firstIcon, ImageView secondIcon, TextView caption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.caption = caption;
  }
}
